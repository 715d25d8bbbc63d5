package com.selmetix.utils;

import android.content.Context;

/**
 * 退出登录（本地）：the login screen is only shown to a user who is not logged in, so it drops the
 * user id kept on the device and in memory and marks the login invalid for the login gate.
 */
public class AppOut {

    private AppOut() {
        throw new AssertionError();
    }

    public static void out(Context context) {
        PrefUtils.setString(context, "userid", "");
        AppUMS.setUserId("");
        AppUMS.setIsInvalid(true);
    }
}
