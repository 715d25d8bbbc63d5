package com.selmetix.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.cci.topDetail.TopCciDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailActivity;
import com.selmetix.activity.login.LoginActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * The app's session and user state: application context, language, login state, own user id.
 */
public class AppUMS {

    private static final String PREF_LANGUAGE = "language";
    private static final String PREF_USER_ID = "userid";
    /**
     * Language used until the user picks one.
     */
    private static final String DEFAULT_LANGUAGE = "zh";

    private static Context mContext;
    private static String mLanguage;
    private static String mUserId = "";
    /**
     * True while there is no valid login.
     */
    private static boolean isInvalid = true;
    /**
     * Set on each login; screens showing user-dependent data reload once when they see it.
     */
    private static boolean isFirstLogin = false;
    private static boolean isChina = true;

    /**
     * Called by MyApplication: keeps the application context, restores language and user id,
     * and sets up the share SDK.
     */
    public static void initUMS(Application application) {
        mContext = application.getApplicationContext();
        mLanguage = PrefUtils.getString(mContext, PREF_LANGUAGE, DEFAULT_LANGUAGE);
        mUserId = PrefUtils.getString(mContext, PREF_USER_ID, "");
        isInvalid = TextUtils.isEmpty(mUserId);
        UMShareAPI.get(application);
    }

    public static Context getmContext() {
        return mContext;
    }

    /**
     * "zh" or "en".
     */
    public static String getmLanguage() {
        if (mLanguage == null) {
            mLanguage = mContext == null ? DEFAULT_LANGUAGE
                    : PrefUtils.getString(mContext, PREF_LANGUAGE, DEFAULT_LANGUAGE);
        }
        return mLanguage;
    }

    /**
     * Stores the language; ChangeLanguageHelper calls it.
     */
    public static void setmLanguage(String language) {
        mLanguage = language;
        if (mContext != null) {
            PrefUtils.setString(mContext, PREF_LANGUAGE, language);
        }
    }

    /**
     * Login gate: when there is no valid login, opens LoginActivity (which returns to the caller
     * after logging in) and returns true; the caller then does nothing. Returns false when logged
     * in.
     */
    public static boolean initInvalid(Context context) {
        if (isInvalid) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("app_type", true);
            IntentUtil.getIntent(context, LoginActivity.class, bundle);
            return true;
        }
        return false;
    }

    public static void setIsInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public static boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public static void setIsFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public static String getUserId() {
        return mUserId == null ? "" : mUserId;
    }

    public static void setUserId(String userId) {
        mUserId = userId;
    }

    public static void setIsChina(boolean china) {
        isChina = china;
    }

    /**
     * Opens the screen a web page link points at. The link names the item kind as its last path
     * segment, as the share pages do (express, help, info, yellow_page, market, cci), and the item as its "id"
     * query parameter, e.g. ".../express?id=7" (an express link may add "block_id"; a CCI top article
     * link, ".../ccitopinfo?type=1&date=...", names it as "type" and adds its date). A launch intent (first) and a new intent for the
     * running app are handled alike; the link is consumed so it opens only once.
     */
    public static void initH5ToApp(Context context, Intent intent, boolean first) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        Uri uri = intent.getData();
        String kind = uri.getLastPathSegment();
        if (TextUtils.isEmpty(kind)) {
            kind = uri.getHost();
        }
        String id = uri.getQueryParameter("ccitopinfo".equals(kind) ? "type" : "id");
        intent.setData(null);
        if (TextUtils.isEmpty(kind) || TextUtils.isEmpty(id)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", id);
        switch (kind) {
            case "express":
                String blockId = uri.getQueryParameter("block_id");
                bundle.putString("app_object_message", blockId == null ? "" : blockId);
                IntentUtil.getIntent(context, ExpressDetailsActivity.class, bundle);
                break;
            case "help":
                IntentUtil.getIntent(context, SeekHelpDetailActivity.class, bundle);
                break;
            case "info":
                IntentUtil.getIntent(context, CoalForDetailActivity.class, bundle);
                break;
            case "yellow_page":
                IntentUtil.getIntent(context, YellowPageDetailActivity.class, bundle);
                break;
            case "market":
                IntentUtil.getIntent(context, MarketDiscussionDetailsActivity.class, bundle);
                break;
            case "cci":
                bundle.putInt("app_come_from", 0);
                IntentUtil.getIntent(context, CciDetailActivity.class, bundle);
                break;
            case "ccitopinfo":
                bundle.putString("app_come_from", uri.getQueryParameter("date"));
                bundle.putString("app_type", "");
                bundle.putString("app_message", context.getString(R.string.app_top_cci));
                IntentUtil.getIntent(context, TopCciDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
