package com.selmetix.version;

import android.content.Context;
import android.os.PowerManager;

import com.selmetix.utils.AppUMS;

/**
 * 点亮屏幕：turns the screen on for a few seconds when a push notification arrives.
 */
public class WakeAndLock {

    /**
     * How long the screen is kept on, in milliseconds.
     */
    private static final long SCREEN_ON_TIME = 10 * 1000L;

    private final PowerManager.WakeLock mWakeLock;

    public WakeAndLock() {
        Context context = AppUMS.getmContext();
        PowerManager pm = context == null ? null
                : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "selmetix:WakeAndLock");
        } else {
            mWakeLock = null;
        }
    }

    /**
     * Lights the screen; the lock releases itself after {@link #SCREEN_ON_TIME}.
     */
    public void screenOn() {
        if (mWakeLock != null) {
            try {
                mWakeLock.acquire(SCREEN_ON_TIME);
            } catch (SecurityException e) {
                // without the WAKE_LOCK permission the screen stays as it is
                e.printStackTrace();
            }
        }
    }
}
