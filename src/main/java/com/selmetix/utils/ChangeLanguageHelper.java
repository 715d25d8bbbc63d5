package com.selmetix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.selmetix.activity.MainActivity;

import java.util.Locale;

/**
 * Switches the app language ("zh" or "en").
 */
public class ChangeLanguageHelper {

    /**
     * Applies the language to the resources. When it differs from the current one it is also
     * stored, and the app starts again at MainActivity, whose tabs depend on the language.
     */
    public static void setLanguage(Context context, String language) {
        boolean changed = !language.equals(AppUMS.getmLanguage());
        Locale locale = "zh".equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        if (AppUMS.getmContext() != null && AppUMS.getmContext() != context) {
            Resources appResources = AppUMS.getmContext().getResources();
            Configuration appConfig = appResources.getConfiguration();
            appConfig.setLocale(locale);
            appResources.updateConfiguration(appConfig, appResources.getDisplayMetrics());
        }
        if (changed) {
            AppUMS.setmLanguage(language);
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
