package com.telnono.common.utils;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a url into an ImageView with Glide, the placeholder showing while it loads or when it
 * fails; optionally with rounded corners (px) and centre-cropped.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(ImageView imageView, @DrawableRes int placeholder, String url) {
        load(imageView, placeholder, url, 0, false);
    }

    public void load(ImageView imageView, @DrawableRes int placeholder, String url, int radius) {
        load(imageView, placeholder, url, radius, false);
    }

    /**
     * Shows a drawable resource.
     */
    public void load(ImageView imageView, @DrawableRes int res) {
        load(imageView, (Object) res, 0);
    }

    /**
     * Loads a url or a drawable resource id, with rounded corners when radius is above 0.
     */
    public void load(ImageView imageView, Object model, int radius) {
        if (imageView == null) return;
        RequestOptions options = radius > 0 ? new RequestOptions().transform(new RoundedCorners(radius)) : new RequestOptions();
        Glide.with(imageView.getContext()).load(model).apply(options).into(imageView);
    }

    /**
     * Shows a drawable resource, with the placeholder while it loads.
     */
    public void load(ImageView imageView, @DrawableRes int placeholder, @DrawableRes int resId, int radius) {
        if (imageView == null) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (radius > 0) options = options.transform(new RoundedCorners(radius));
        Glide.with(imageView.getContext()).load(resId).apply(options).into(imageView);
    }

    public void load(ImageView imageView, @DrawableRes int placeholder, String url, int radius, boolean centerCrop) {
        if (imageView == null) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (radius > 0 && centerCrop) {
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        } else if (centerCrop) {
            options = options.centerCrop();
        }
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }
}
