/*
 * Enables or disables the push agent and stores the inverse flag under "user_push", so a saved
 * true means push is off.
 */
package com.selmetix.utils;

import android.app.Activity;

import com.umeng.message.PushAgent;

public class PushUtil {
    public static void initPush(Activity context, Boolean push) {
        PrefUtils.setBoolean(context,"user_push",!push);
        if (push) {
            PushAgent.getInstance(context).enable(null);
        } else {
            PushAgent.getInstance(context).disable(null);
        }
    }
}
