package com.selmetix.utils;

/**
 * Whether the app was started from its launcher. SplashActivity sets STATUS_NORMAL; a process
 * that Android killed and restored directly at an inner screen still holds STATUS_FORCE_KILLED,
 * and BaseActivity then restarts the app.
 */
public class AppStatusManager {

    private static AppStatusManager instance;

    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
