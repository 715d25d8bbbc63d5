/*
 * Shared int and string constants for app status and home-screen actions; status values and action
 * values are separate sets compared as plain ints.
 */
package com.selmetix.utils;

public class AppStatusConstant {

    public static final String KEY_HOME_ACTION = "key_home_action";

    //表示被踢了
    public static final int ACTION_KICK_OUT = 10;

    //用于表示APP的状态
    public static final int STATUS_NORMAL = 2;
    public static final int STATUS_KICK_OUT = 1;
    public static final int STATUS_FORCE_KILLED = -1;

    //返回刚刚进入应用时的页面
    public static final int ACTION_BACK_TO_HOME = 6;

    public static final int ACTION_RESTART_APP = 9;
}
