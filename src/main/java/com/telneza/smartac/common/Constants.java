package com.telneza.smartac.common;

import android.location.Location;

@SuppressWarnings("deprecation")
public class Constants {
	public static final String BROADCAST_LOCATION_UPLOAD_ACTION = "com.telneza.smartac.actionBROADCAST";
	public static final int LOC_UPLD_STATUS_SUCCESS = 1000;
	public static final int LOC_UPLD_STATUS_FAILURE = 1001;
	public static final String LOCATION_UPLOAD_STATUS = "location_upload_status";
	
	/**
	 * Shared mutable last known location; being static, it lives as long as the process.
	 */
	public static Location lastLoc;
	// For logging.
	public static final String TAG = "PEL_LOGIX";
	// Preference key of the logged-in flag, the same as AppManager.IS_LOGIN.
	public static final String IS_LOGIN = "isLogin";

}
