/*
 * Stand-in for Tencent X5 / TBS (com.tencent.tbs:tbssdk): the served SDK downloads its web core
 * from an outside host. Here no core is downloaded: initialisation reports at once that the X5
 * view is not available, so the system WebView is the one in use. Only called members are present.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Whether the reader opens the file: here any file that exists and has an extension. */
    public static boolean canOpenFile(Context context, String filePath, ValueCallback<Boolean> callback) {
        java.io.File file = new java.io.File(filePath);
        boolean can = file.isFile() && file.getName().lastIndexOf('.') > 0;
        if (callback != null) callback.onReceiveValue(can);
        return can;
    }
}
