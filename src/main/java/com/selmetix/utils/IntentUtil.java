/*
 * Static helpers that each build an explicit Intent for a target Activity class, add
 * FLAG_ACTIVITY_NEW_TASK, copy an optional Bundle's extras, sometimes add one more extra under a
 * fixed key, and start it from the given Context. The variants differ only in the extra key and in
 * whether CLEAR_TOP and SINGLE_TOP are added. The target must read the same key names, such as
 * "app_message" or "imageUrls".
 */
package com.selmetix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 跳转工具类
 */
public class IntentUtil {

    /**
     * Throwing here stops instantiation even through reflection, so only the static methods are
     * usable.
     */
    private IntentUtil() {
        throw new AssertionError();
    }
    /**
     * 不忽略其他activity
     *
     * @param context
     * @param cls
     * @param bundle
     */
    public static void getIntent(Context context, Class<?> cls, Bundle bundle) {

        Intent intent = new Intent(context, cls);
        // NEW_TASK lets startActivity work when context is not an Activity, such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null bundle is skipped rather than passed to putExtras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
    /**
     * 推送专用
     *
     * @param context
     * @param cls
     * @param bundle
     */
    public static void getIntentWithPush(Context context, Class<?> cls, Bundle bundle) {

        Intent intent = new Intent(context, cls);
        // CLEAR_TOP without SINGLE_TOP finishes the activities above an existing instance of cls
        // and, for a standard launch mode, recreates that instance as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 忽略其他activity
     *
     * @param context
     * @param cls
     * @param bundle
     */
    public static void getIntentWithDestoryActivity(Context context, Class<?> cls, Bundle bundle) {

        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With SINGLE_TOP added, an existing instance of cls is kept and gets the intent through
        // onNewIntent after the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param cls
     * @param bundle
     * @param list
     */
    public static void getIntentWithList(Context context, Class<?> cls, Bundle bundle, List<?> list) {

        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // The cast throws ClassCastException if the list type is not Serializable; a null list is
        // stored as a null extra.
        intent.putExtra("app_object_message", (Serializable) list);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param cls
     * @param bundle
     * @param list    获取记录详情并跳转
     */
    public static void getIntentWithListForMsg(Context context, Class<?> cls, Bundle bundle, ArrayList<String> list) {

        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("app_message", list);
        context.startActivity(intent);
    }

    /**
     * 获取数组
     *
     * @param context
     * @param cls
     * @param bundle
     * @param urls
     */
    public static void getIntentWithArray(Context context, Class<?> cls, Bundle bundle, String[] urls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("imageUrls", urls);
        context.startActivity(intent);

    }

    /**
     * 拨打电话
     *
     * @param context
     * @param phoneNumber
     */
    public static void phone(Context context, String phoneNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // The string is parsed unchanged, so any scheme prefix must come from the caller;
        // ACTION_DIAL only opens the dialer and places no call.
        intent.setData(Uri.parse(phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 携带字符串跳转
     *
     * @param context
     * @param cls
     * @param bundle
     * @param urls
     */
    public static void getIntentWithStringForMsg(Context context, Class<?> cls, Bundle bundle, String urls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("searchByClassify", urls);
        context.startActivity(intent);

    }
}
