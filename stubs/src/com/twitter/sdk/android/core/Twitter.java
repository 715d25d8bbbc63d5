/*
 * Stand-in for the Twitter kit's Twitter (not served by any registry): keeps the configuration
 * the app initializes it with. No Twitter service can be reached here; sharing goes through
 * TweetComposer's system share sheet.
 */
package com.twitter.sdk.android.core;

import android.content.Context;
import android.util.Log;

public class Twitter {

    private static TwitterConfig sConfig;

    private Twitter() {
    }

    /** Initializes with default settings (no consumer key). */
    public static void initialize(Context context) {
        initialize(new TwitterConfig.Builder(context).build());
    }

    public static void initialize(TwitterConfig config) {
        sConfig = config;
        if (config.mDebug && config.mLogger != null) {
            config.mLogger.log(Log.DEBUG, "initialized, consumer key "
                    + (config.mAuthConfig != null ? "set" : "not set"));
        }
    }
}
