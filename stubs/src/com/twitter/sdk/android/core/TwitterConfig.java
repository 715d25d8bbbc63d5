/*
 * Stand-in for the Twitter kit's TwitterConfig (not served by any registry): the settings given
 * to Twitter.initialize.
 */
package com.twitter.sdk.android.core;

import android.content.Context;
import android.util.Log;

public class TwitterConfig {

    final Context mContext;
    final DefaultLogger mLogger;
    final TwitterAuthConfig mAuthConfig;
    final boolean mDebug;

    private TwitterConfig(Builder builder) {
        mContext = builder.mContext;
        mLogger = builder.mLogger;
        mAuthConfig = builder.mAuthConfig;
        mDebug = builder.mDebug;
    }

    public static class Builder {

        private final Context mContext;
        private DefaultLogger mLogger = new DefaultLogger(Log.INFO);
        private TwitterAuthConfig mAuthConfig;
        private boolean mDebug;

        public Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder logger(DefaultLogger logger) {
            mLogger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            mAuthConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
