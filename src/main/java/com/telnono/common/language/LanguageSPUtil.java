package com.telnono.common.language;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnono.common.CommonConfig;

/**
 * The language the user picked, kept in its own preferences file: it is read while the app's base
 * context is attached, before the MMKV store opens. 0 follows the system; 1 simplified Chinese,
 * 2 traditional Chinese, 3 English, 4 Korean.
 */
public class LanguageSPUtil {
    private static LanguageSPUtil instance;
    private final SharedPreferences prefs;

    private LanguageSPUtil(Context context) {
        prefs = context.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public static LanguageSPUtil getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new LanguageSPUtil(app != null ? app : context);
        }
        return instance;
    }

    public int getSelectLanguage() {
        return prefs.getInt(CommonConfig.LOCALE, 0);
    }
}
