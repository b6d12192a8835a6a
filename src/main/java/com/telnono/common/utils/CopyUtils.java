/*
 * Copies text to the system clipboard as a plain-text clip labelled "text"; does nothing when the
 * clipboard service is unavailable.
 */
package com.telnono.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard.
 */
public class CopyUtils {
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
