/*
 * Stand-in for the Aliyun push SDK's Base64 helper (com.alibaba.sdk.android.ams), which no
 * registry here serves: plain Base64 through Android's own encoder.
 */
package com.alibaba.sdk.android.ams.common.util;

import android.util.Base64;

public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
