/*
 * Stand-in for the umeng share SDK's UMShareAPI (com.umeng.socialize, not served by any
 * registry). No platform app or share service can be reached here, so every platform counts as
 * not installed: isInstall returns false and sign-in and profile requests end in the listener's
 * onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Sign-in with the platform: ends in onError, the platform app is not installed. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE, notInstalled(platform));
        }
    }

    /** The user's profile on the platform: ends in onError, the platform app is not installed. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, notInstalled(platform));
        }
    }

    /** No platform screen is ever started, so there is no result to handle. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable((platform == null ? "The share" : platform.name()) + " app is not installed");
    }
}
