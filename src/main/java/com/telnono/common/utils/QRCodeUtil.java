/*
 * Turns text into a black-on-white QR code bitmap with ZXing. createImage starts a new thread for
 * each call, runs encode there and posts the result to the main looper, so the callback runs on
 * the main thread and gets exactly one of onAnalyzeSuccess or onAnalyzeFailed.
 */
package com.telnono.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code (ZXing) on a worker thread and hands the bitmap back on the main thread.
 */
public class QRCodeUtil {

    public interface OnEncodeQRCodeCallback {
        void onAnalyzeSuccess(Bitmap bitmap);

        void onAnalyzeFailed();
    }

    public static void createImage(String text, int size, OnEncodeQRCodeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = encode(text, size);
            main.post(() -> {
                if (bitmap != null) {
                    callback.onAnalyzeSuccess(bitmap);
                } else {
                    callback.onAnalyzeFailed();
                }
            });
        }).start();
    }

    /**
     * The QR code of the text as a size × size bitmap, or null when it can't be encoded.
     */
    public static Bitmap encode(String text, int size) {
        // Null or empty text and a non-positive size fail before ZXing is called; through
        // createImage they reach onAnalyzeFailed.
        if (text == null || text.isEmpty() || size <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A quiet zone of one module instead of ZXing's default four, so the code fills more
            // of the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major fill matching setPixels with stride size: for size 200, point (3,
                    // 2) lands at index 403.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
