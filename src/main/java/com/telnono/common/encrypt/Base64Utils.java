package com.telnono.common.encrypt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Images to and from Base64 text.
 */
public class Base64Utils {

    /**
     * The file's bytes as Base64, or null when the file can't be read.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes Base64 image text, with or without a "data:image/…;base64," prefix; null when it is
     * no image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) return null;
        int comma = base64.indexOf("base64,");
        if (comma >= 0) base64 = base64.substring(comma + 7);
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
