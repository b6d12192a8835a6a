/*
 * Stand-in for ToastUtils (com.hjq.toast), which no registry here serves: shows the text in a
 * plain Android Toast. Only the members the app calls are present.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static IToastStyle style;

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    /** Empty text shows nothing; a call off the main thread is posted to it. */
    public static void show(CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
