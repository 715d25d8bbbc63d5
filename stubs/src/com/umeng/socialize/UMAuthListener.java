/*
 * Stand-in for the umeng share SDK's UMAuthListener (com.umeng.socialize, not served by any
 * registry): told how a platform sign-in or profile request ended.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    /** action value of a sign-in (doOauthVerify). */
    int ACTION_AUTHORIZE = 0;
    /** action value of a profile request (getPlatformInfo). */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
