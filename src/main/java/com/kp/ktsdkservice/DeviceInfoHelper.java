/*
 * Reads device values such as IMEI and SN from a content provider table of key/value rows. init
 * stores the application context, then each getter queries the whole table and scans it for the
 * wanted key. Calling a getter before init throws IllegalStateException.
 */
package com.kp.ktsdkservice;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class DeviceInfoHelper {
    private static final Uri CONTENT_URI = Uri.parse("content://com.example.myprovider/device_info");
    private static final String TAG = "DeviceInfoHelper";

    private static Context appContext;

    // 调用一次初始化即可
    public static void init(Context context) {
        // Only the first non-null context is kept, and later calls change nothing.
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    private static String getValue(String keyName) {
        if (appContext == null) {
            throw new IllegalStateException("DeviceInfoHelper not initialized. Call init(context) first.");
        }

        Cursor cursor = null;
        try {
            ContentResolver resolver = appContext.getContentResolver();
            // Null projection and selection fetch every row, and the loop scans them in order.
            // With duplicate keys the first match wins. A null cursor or an absent key gives null.
            cursor = resolver.query(CONTENT_URI, null, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    if (keyName.equals(key)) {
                        return cursor.getString(cursor.getColumnIndex("value"));
                    }
                }
            }
        } finally {
            // Runs on the early return from inside the loop too, so the cursor is closed on every
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** 获取 IMEI */
    public static String getImei() {
        return getValue("IMEI");
    }

    /** 获取 SN */
    public static String getSn() {
        return getValue("SN");
    }
}
