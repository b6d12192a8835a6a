/*
 * Stand-in for RichText (com.zzhoujay.richtext:richtext, not served here): shows HTML in a
 * TextView through Android's own Html parser; images are left out. Only the members the app calls
 * are present.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public class RichText {
    private static File cacheDir;
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    /**
     * The folder the library keeps fetched images in.
     */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText into(TextView textView) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(source));
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
