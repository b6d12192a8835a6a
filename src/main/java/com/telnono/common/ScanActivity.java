/*
 * Scans a QR or bar code from the back camera and returns its text. Once the preview view is laid
 * out, a CameraHelper is built and started, and a capture is queued for one second later.
 * CameraHelper passes each picture's JPEG bytes to onPreview on the main thread. A picture with no
 * code queues the next capture a second later, so the loop goes on until a code is decoded, the
 * result is set and the screen finishes. onDestroy drops any queued capture and releases the
 * camera.
 */
package com.telnono.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.TextureView;
import android.view.ViewTreeObserver;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.telnono.common.base.BaseActivity;
import com.telnono.common.camera.helper.CameraHelper;
import com.telnono.common.camera.helper.CameraListener;
import com.telnono.common.utils.ScreenUtil;

/**
 * Scans a QR or bar code with the back camera: a picture is taken every second and decoded with
 * ZXing; the first code found is returned to the caller under "result".
 */
public class ScanActivity extends BaseActivity<ScanPresenter> implements CameraListener {
    /**
     * Bound to the main looper, so capture and its reschedules run on the UI thread, the same
     * thread onPreview is called on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One reader serves every picture; decode resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private CameraHelper cameraHelper;
    private TextureView textureView;
    /**
     * Does nothing while the camera helper is not yet built; takePhoto itself returns early until
     * the camera and session are open.
     */
    private final Runnable capture = () -> {
        if (cameraHelper != null) cameraHelper.takePhoto();
    };

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_scan;
    }

    @Override
    protected ScanPresenter getPresenter() {
        return new ScanPresenter();
    }

    @Override
    public void initView() {
        mToolBarLayout.mTextTitle.setText("扫一扫");
        textureView = findViewById(R.id.common_scan_preview);
        // Waits for layout so the TextureView exists at its real size before the camera is set up.
        textureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so a later layout pass does not build and start a
                // second camera helper.
                textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                cameraHelper = new CameraHelper.Companion.Builder()
                        .cameraListener(ScanActivity.this)
                        .specificCameraId("0")
                        .mContext(getApplicationContext())
                        .previewOn(textureView)
                        .previewViewSize(new Point(ScreenUtil.getScreenWidth(ScanActivity.this),
                                ScreenUtil.getScreenHeight(ScanActivity.this)))
                        .rotation(getWindowManager().getDefaultDisplay().getRotation())
                        .build();
                cameraHelper.start();
                // Only the first capture is queued here; every later one is queued by onPreview
                // when a picture holds no code.
                handler.postDelayed(capture, 1000);
            }
        });
    }

    @Override
    public void onPreview(byte[] jpeg) {
        // Each picture queues at most one new capture, so only one capture is pending at a time.
        String code = decode(jpeg);
        if (code == null) {
            handler.postDelayed(capture, 1000);
            return;
        }
        Intent data = new Intent();
        data.putExtra("result", code);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The text of the code in a JPEG picture, or null when it shows none. */
    private String decode(byte[] jpeg) {
        // decodeByteArray gives null when the bytes are not a decodable image, which counts as "no
        // code".
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) return null;
        // ZXing's RGBLuminanceSource takes packed ARGB ints, one per pixel in row order, so the
        // buffer holds width × height values.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            // HybridBinarizer turns the luminance into black and white; NotFoundException means no
            // code was located, and that picture yields null.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Runs whether or not a code was found, so no state from one picture carries into the
            // next.
            reader.reset();
        }
    }

    /**
     * Camera open, close and error events are not acted on; scanning depends only on pictures
     * reaching onPreview.
     */
    @Override
    public void onCameraOpened(CameraDevice cameraDevice, String cameraId, Size previewSize, int displayOrientation, boolean isMirror) {
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onCameraError(Exception e) {
    }

    @Override
    protected void onDestroy() {
        // Removing the pending capture first keeps takePhoto from running on a released helper
        // after the screen is gone.
        handler.removeCallbacks(capture);
        if (cameraHelper != null) cameraHelper.release();
        super.onDestroy();
    }
}
