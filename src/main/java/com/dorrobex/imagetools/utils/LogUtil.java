/*
 * Debug logging to Logcat under the one fixed tag.
 */
package com.dorrobex.imagetools.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "imageTools";

    public static void logd(String msg) {
        Log.d(TAG, msg);
    }
}
