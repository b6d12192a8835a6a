/*
 * Maps the stored choice 1 to 4 onto a fixed Locale and falls back to the system locale. It writes
 * that locale into the application's resource configuration and the process default. getLanguage
 * gives the same choice as a language tag.
 */
package com.telnono.common.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language picked in LanguageSPUtil to the application's resources.
 */
public class LocalManageUtil {

    /**
     * The picked language's locale, or the system's when none is picked.
     */
    public static Locale getSetLanguageLocale(Context context) {
        switch (LanguageSPUtil.getInstance(context).getSelectLanguage()) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.ENGLISH;
            case 4:
                return Locale.KOREAN;
            default:
                // Any other value, including 0, takes the device locale from the system resources,
                // not from the app's resources, which setApplicationLanguage may have changed.
                return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * The language tag sent as Accept-Language, e.g. "zh-CN".
     */
    public static String getLanguage(Context context) {
        // Example: choice 2 gives Locale.TRADITIONAL_CHINESE, tagged "zh-TW".
        return getSetLanguageLocale(context).toLanguageTag();
    }

    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = getSetLanguageLocale(context);
        config.setLocale(locale);
        // The default is set as well, so Locale-dependent formatting outside the resources uses
        // the same language.
        Locale.setDefault(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void onConfigurationChanged(Context context) {
        // Reapplies the stored choice after the system's configuration has been brought in.
        setApplicationLanguage(context);
    }
}
