/*
 * Static helpers over a single SharedPreferences file, with every setter committing synchronously.
 * When a key is missing, the getters return fixed defaults: -1 for int and long, an empty string,
 * and false.
 */
package com.telneza.smartac.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

	public static SharedPreferences getPrefs(Context c) {
		// Mode 0 is Context.MODE_PRIVATE.
		return c.getSharedPreferences("PelAppPrefs", 0);
	}

	public static int getMyIntPref(Context c, String key) {
		return getPrefs(c).getInt(key, -1);
	}
	public static void setMyIntPref(Context c, String key, int value) {
		// commit blocks until the value is written, and its boolean result is not passed back to
		// the caller.
		getPrefs(c).edit().putInt(key, value).commit();
	}
	
	public static String getMyStringPref(Context c, String key) {
		return getPrefs(c).getString(key, "");
	}
	public static void setMyStringPref(Context c, String key, String value) {
		getPrefs(c).edit().putString(key, value).commit();
	}
	
	public static boolean getMyBooleanPref(Context c, String key) {
		return getPrefs(c).getBoolean(key, false);
	}
	public static void setMyBooleanPref(Context c, String key, boolean value) {
		getPrefs(c).edit().putBoolean(key, value).commit();
	}
	
	public static long getMyLongPref(Context c, String key) {
		return getPrefs(c).getLong(key, -1);
	}
	public static void setMyLongPref(Context c, String key, long value) {
		getPrefs(c).edit().putLong(key, value).commit();
	}
	
	public static void removePref(Context c, String key) {
		getPrefs(c).edit().remove(key).commit();
	}
}
