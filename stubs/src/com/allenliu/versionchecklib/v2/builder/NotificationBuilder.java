/*
 * Stand-in for versionchecklib v2's NotificationBuilder (not served by any registry): how the
 * download progress notification looks.
 */
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {

    boolean mRingtone;
    int mIcon;
    String mTicker;
    String mContentTitle;
    String mContentText;

    private NotificationBuilder() {
    }

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    /** Plays the default notification sound when the download starts. */
    public NotificationBuilder setRingtone(boolean ringtone) {
        mRingtone = ringtone;
        return this;
    }

    /** Small icon, a drawable resource id. */
    public NotificationBuilder setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        mTicker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        mContentText = contentText;
        return this;
    }
}
