/*
 * Stand-in for the umeng share SDK's SHARE_MEDIA (com.umeng.socialize, not served by any
 * registry): the share and sign-in platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE,
    FACEBOOK,
    FACEBOOK_MESSAGER,
    TWITTER,
    LINKEDIN
}
