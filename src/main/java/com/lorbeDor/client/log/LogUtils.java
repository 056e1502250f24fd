/*
 * Writes error-level lines to Android's log under a fixed or given tag; a null message prints as
 * "null".
 */
package com.lorbeDor.client.log;

import android.util.Log;

/**
 * Error-level logging under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "lorbeDor";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
