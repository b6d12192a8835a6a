/*
 * Implements AssNineGridView's loader by having Glide load each url into the given view with the
 * caller's context.
 */
package com.telnono.common.preview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the grid's pictures with Glide.
 */
public class GlideImageLoader implements AssNineGridView.ImageLoader {
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
