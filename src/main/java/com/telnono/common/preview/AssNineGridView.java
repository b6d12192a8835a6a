package com.telnono.common.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A grid of pictures; every grid loads its pictures through the one loader set at start.
 */
public class AssNineGridView extends FrameLayout {
    private static ImageLoader imageLoader;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    public AssNineGridView(Context context) {
        super(context);
    }

    public AssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }
}
