/*
 * Stand-in for the Twitter kit's TweetComposer (not served by any registry): builds an Intent
 * that shares the tweet text and link through the system share sheet, where a Twitter app, if
 * installed, is one of the choices.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

import java.net.URL;

public class TweetComposer {

    private TweetComposer() {
    }

    public static class Builder {

        private final Context mContext;
        private String mText;
        private URL mUrl;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder text(String text) {
            mText = text;
            return this;
        }

        public Builder url(URL url) {
            mUrl = url;
            return this;
        }

        /** A share-sheet Intent carrying "text url" as plain text. */
        public Intent createIntent() {
            StringBuilder message = new StringBuilder();
            if (mText != null) {
                message.append(mText);
            }
            if (mUrl != null) {
                if (message.length() > 0) {
                    message.append(' ');
                }
                message.append(mUrl.toString());
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, message.toString());
            return Intent.createChooser(send, null);
        }
    }
}
