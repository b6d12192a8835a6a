package com.telnono.common.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Opens the app's MMKV store once per process.
 */
public class MmkvUtil {

    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static MMKV getInstance() {
        return MMKV.defaultMMKV();
    }
}
