package com.selmetix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * An id of this device, sent with detail views so the server counts one view per device.
 */
public class DeviceIdUtil {

    private static final String PREF_DEVICE_ID = "device_id";

    /**
     * The system's ANDROID_ID; where there is none, an id made once and kept in the preferences.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceInfo(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PrefUtils.getString(context, PREF_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PrefUtils.setString(context, PREF_DEVICE_ID, id);
        }
        return id;
    }
}
