/*
 * Stand-in for the Twitter kit's DefaultLogger (not served by any registry): writes the kit's
 * messages to Logcat from the given level (android.util.Log constants) up.
 */
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger {

    private static final String TAG = "Twitter";

    private final int mLogLevel;

    public DefaultLogger(int logLevel) {
        mLogLevel = logLevel;
    }

    void log(int priority, String message) {
        if (priority >= mLogLevel) {
            Log.println(priority, TAG, message);
        }
    }
}
