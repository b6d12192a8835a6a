/*
 * Stand-in for Tencent Bugly crash reporting (com.tencent.bugly:crashreport): the served SDK uploads
 * reports to an outside host. Here nothing is uploaded: initCrashReport only logs that it ran.
 * Only the members the app calls are present.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.i("CrashReport", "crash reporting on this machine only (no upload), app id " + appId
                + ", channel " + strategy.appChannel + ", version " + strategy.appVersion);
    }

    public static class UserStrategy {
        private String appChannel;
        private String appVersion;
        private String appPackageName;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }
    }
}
