/*
 * Gives PictureSelector a local path for a remote url by having Glide download the file into its
 * cache. One shared instance is created on first request.
 */
package com.telnono.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * PictureSelector's preview of a remote image: the file Glide caches for the url.
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static GlideCacheEngine instance;

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) instance = new GlideCacheEngine();
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // submit().get() blocks the calling thread until the download ends; any exception
            // becomes an empty path instead of propagating.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
