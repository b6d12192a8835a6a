/*
 * Stand-in for the Baidu map SDK (com.baidu.lbsyun, not served here; it carries native code): the
 * SDK's start-up, which here only keeps the coordinate type chosen.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
