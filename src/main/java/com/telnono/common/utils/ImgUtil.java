package com.telnono.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Saving a captured bitmap to a picture file, and compressing a picture (Luban) before upload.
 */
public class ImgUtil {

    /**
     * Writes the bitmap as a JPEG named fileName into the app's pictures folder; the file, or
     * null when there is no bitmap or it can't be written.
     */
    public static File saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) return null;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Compresses the picture at path into the app's cache; files under 100 KB are passed on as
     * they are. The listener hears onStart, then onSuccess(file) or onError.
     */
    public static void lubanCompress(Context context, String path, OnCompressListener listener) {
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(context.getCacheDir().getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }
}
