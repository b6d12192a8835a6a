package com.telnono.common.utils;

import android.content.SharedPreferences;

/**
 * The app's saved settings, kept in the MMKV store that MmkvUtil opens at start.
 */
public class SpUtil {

    private static SharedPreferences prefs() {
        return MmkvUtil.getInstance();
    }

    /**
     * Saves a String, Integer, Long, Float or Boolean under the key; any other value is saved as
     * its text, and null removes the key.
     */
    public static <T> void put(String key, T value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
