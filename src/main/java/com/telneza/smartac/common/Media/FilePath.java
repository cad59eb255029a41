package com.telneza.smartac.common.Media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

/**
 * Turns a picked image's Uri into a path whose file name can be checked. A content Uri gives the
 * media store's file path, or else the document's display name; anything else gives the Uri's own
 * path. Never null.
 */
public class FilePath {

    public static String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index < 0 || cursor.getString(index) == null) {
                        index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    }
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.getPath() != null ? uri.getPath() : uri.toString();
    }
}
