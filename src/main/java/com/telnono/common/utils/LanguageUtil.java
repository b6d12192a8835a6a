package com.telnono.common.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.telnono.common.language.LanguageSPUtil;
import com.telnono.common.language.LocalManageUtil;

/**
 * Wraps a context so that its resources resolve in the language the user picked.
 */
public class LanguageUtil {

    /**
     * The context itself when no language is picked (the system's applies).
     */
    public static Context applyLanguage(Context context) {
        if (LanguageSPUtil.getInstance(context).getSelectLanguage() == 0) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(LocalManageUtil.getSetLanguageLocale(context));
        return context.createConfigurationContext(config);
    }
}
