/*
 * Stand-in for the umeng share SDK's ShareAction (com.umeng.socialize, not served by any
 * registry): collects what to share and where. No platform app can be reached here, so share()
 * and open() end in the callback's onError saying the app is not installed.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity mActivity;
    private String mText;
    private UMWeb mMedia;
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    /** Platforms offered by open(). */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    /** Shares to the platform set with setPlatform. */
    public void share() {
        if (mCallback != null) {
            mCallback.onError(mPlatform, UMShareAPI.notInstalled(mPlatform));
        }
    }

    /** Offers the display list; none of its platforms is installed. */
    public void open() {
        if (mCallback != null) {
            SHARE_MEDIA first = mDisplayList != null && mDisplayList.length > 0 ? mDisplayList[0] : null;
            mCallback.onError(first, new Throwable("No share app is installed"));
        }
    }
}
