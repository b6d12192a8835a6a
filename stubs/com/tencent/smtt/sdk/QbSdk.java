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

    /** Answers whether the document reader takes the file, by its extension. */
    public static void canOpenFile(Context context, String path, ValueCallback<Boolean> callback) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String type = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        callback.onReceiveValue(TbsReaderView.TYPES.contains(type));
    }
}
