package com.selmetix.utils;

import android.util.Log;

import com.selmetix.base.BaseContent;

/**
 * Debug log; silent when BaseContent.DEBUG is false.
 */
public class L {

    private static final String TAG = "selmetix";

    public static void e(String msg) {
        if (BaseContent.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (BaseContent.DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (BaseContent.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
