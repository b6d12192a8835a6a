/*
 * Shows a live camera preview with an animated scan line and, about a second after each camera
 * start, fires a capture through CameraHelper. When onPreview is called, it saves and compresses
 * the TextureView's current bitmap and hands the file to ScanIcon2Presenter for a customer lookup.
 * A failed capture or lookup comes back through updateFaceFile, which arms the next capture. The
 * screen keeps retrying until updateFaceSuccess either returns the customer id to the caller (type
 * 2) or opens the customer screen. One Handler and one Runnable drive the timing, and the
 * mIsTakingPhoto and isCompressIng flags keep the lifecycle from stopping the camera mid-capture
 * and block a second upload while compression runs.
 */
package com.telnono.common.scanIcon

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.R
import com.telnono.common.base.BaseActivity
import com.telnono.common.camera.helper.CameraHelper
import com.telnono.common.camera.helper.CameraListener
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImgUtil
import com.telnono.common.utils.ScreenUtil
import kotlinx.android.synthetic.main.common_activity_scan_icon2.*
import top.zibin.luban.OnCompressListener
import java.io.File

class ScanIcon2Activity : BaseActivity<ScanIcon2Presenter>(),
    CameraListener {
    private val TAG: String = "UserIconActivity"
    private var mCameraHelper: CameraHelper? = null
    /**
     * Camera id passed to CameraHelper: "0" for the rear camera, "1" once switchCamera selects the
     * front one.
     */
    private var CAMERA_ID = "0" // 后置
    private var isFront = false // 是否前置
    /**
     * Created on the main thread during construction, so the delayed capture runnable runs on the
     * main thread.
     */
    private val handler = Handler()
    /**
     * Set when Luban compression starts and cleared only in updateFaceFile; while set, onPreview
     * drops incoming frames.
     */
    private var isCompressIng = false
    /**
     * True from the moment a capture fires until a retry resets it; while true, onResume and
     * onPause leave the camera alone.
     */
    private var mIsTakingPhoto = false
    /**
     * Read from the "type" extra; 2 sends the result back to the caller and flags the upload as
     * H5, while any other value opens the customer screen.
     */
    private var type = 0 // 2 为 H5

    override fun getLayoutId(): Int {
        return R.layout.common_activity_scan_icon2
    }

    override fun getPresenter(): ScanIcon2Presenter {
        return ScanIcon2Presenter()
    }

    override fun initView() {
        intent?.let {
            it.extras?.let {
                type = it.getInt("type", 0)
            }
        }

        initBar()
        translate();

        // 点击拍摄下一个
        mTextureView.setOnClickListener {
            setResumePreview()
        }

        // 布局完成后再初始化相机
        mTextureView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes initCamera run once; otherwise each later
                // layout pass would rebuild the camera.
                mTextureView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                initCamera()
            }
        })
    }

    /**
     * 重新开始预览并拍照
     */
    fun setResumePreview() {
        // Clearing the flag lets onPause and onResume manage the camera again, and removeCallbacks
        // below drops any capture still pending so only one stays queued.
        mIsTakingPhoto = false
        mCameraHelper?.stop()
        mCameraHelper?.start()
        handler.removeCallbacks(runnable)
        takePhoto()
    }

    private fun takePhoto() {
        // Waits 1000 ms after the preview (re)starts before firing the capture.
        handler.postDelayed(runnable, 1000)
    }

    private val runnable = Runnable {
        // The flag is raised before the capture call, so pause or resume arriving during the
        // capture does not stop or restart the camera.
        mIsTakingPhoto = true
        mCameraHelper?.takePhoto()
    }

    override fun initEvent() {
        ClickUtil.click(iv_back) {
            finish()
            overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
        }

        ClickUtil.click(iv_switch) {
            switchCamera()
        }
    }

    private fun switchCamera() {
        // Toggling decides which guide layout and scan line are visible and which camera id is
        // used; the old helper is stopped and its pending capture cancelled before initCamera
        // builds a new one with the new id.
        isFront = !isFront
        layout1.setVisibility(if (isFront) View.VISIBLE else View.GONE)
        layout2.setVisibility(if (isFront) View.GONE else View.VISIBLE)
        translate();
        CAMERA_ID = if (isFront) {
            "1"
        } else {
            "0"
        }
        Log.e("TAG", "isfront:" + isFront + "cameraId:" + CAMERA_ID);
        mCameraHelper?.stop()
        handler.removeCallbacks(runnable)
        initCamera()
    }

    override fun onResume() {
        super.onResume()
        initBar()

        if (!mIsTakingPhoto) mCameraHelper?.start()
    }

    override fun onPause() {
        super.onPause()
        if (!mIsTakingPhoto) mCameraHelper?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
        mCameraHelper?.release()
    }

    private fun initCamera() {
        if (mTextureView != null) {
            Log.e("TAG", "width:" + mTextureView.getLayoutParams().width);
            Log.e("TAG", "height:" + mTextureView.getLayoutParams().height);
            // Preview size is the screen minus the status bar, e.g. a 1080 x 2340 screen with an
            // 80 px status bar gives Point(1080, 2260); rotation falls back to 0 when there is no
            // window manager.
            mCameraHelper = CameraHelper.Companion.Builder()
                .cameraListener(this)
                .specificCameraId(CAMERA_ID)
                .mContext(applicationContext)
                .previewOn(mTextureView)
                .previewViewSize(
                    Point(
                        ScreenUtil.getScreenWidth(this),
                        ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusHeight(this)
                    )
                )
                .rotation(windowManager?.defaultDisplay?.rotation ?: 0)
                .build()
            mCameraHelper?.start();

            // Each camera start arms exactly one delayed capture.
            takePhoto()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
    }

    private fun initBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
            init()
        }
    }

    override fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int,
        isMirror: Boolean
    ) {
        Log.i(
            TAG,
            "onCameraOpened:  previewSize = " + previewSize.width + "  x  " + previewSize.height
        );
    }


    override fun onPreview(byteArray: ByteArray) {
        // While compression is running, later frames are ignored, so one image is uploaded at a
        // time.
        if (isCompressIng) {
            return
        }
        // The byte array is not used; the image comes from the TextureView's current bitmap, saved
        // as "face.jpeg".
        val temp: File? = ImgUtil.saveImageToGallery(
            this,
            mTextureView.bitmap,
            "face.jpeg"
        );

        // Files under 300 bytes count as no image: a 299-byte save, for example, goes to
        // updateFaceFile, which shows the message and retries a second later.
        if (temp != null && temp.length() >= 300) {
            ImgUtil.lubanCompress(this, temp.path, object : OnCompressListener {
                override fun onStart() {
                    isCompressIng = true;
                }

                override fun onSuccess(file: File?) {
                    if (file == null || file.length() < 300) {
                        Log.i("ScanIcon2ActivityTAG", "file is null")
                        updateFaceFile("face is null");
                        return;
                    }
                    var url: File = file
                    mPresenter.scanCustomerIcon(url, 2 == type)
                }

                override fun onError(e: Throwable?) {
                    Log.i("ScanIcon2ActivityTAG", "luban compress error")
                    // If compression fails, the uncompressed saved file is uploaded instead.
                    var url: File = temp
                    mPresenter.scanCustomerIcon(url, 2 == type)
                }
            })
        } else {
            Log.i("ScanIcon2ActivityTAG", "temp face is null")
            updateFaceFile("temp face is null");
        }
    }

    override fun onCameraClosed() {
    }

    override fun onCameraError(e: Exception) {
    }

    private fun translate() {
        // The scan line travels 393 dp on the front-camera layout and 338 dp on the rear one, over
        // 2500 ms, repeating without end; only the line of the visible layout moves.
        val startY = ScreenUtil.dp2px(if (isFront) 393f else 338f)
        // 创建平移动画
        val translate: TranslateAnimation = TranslateAnimation(0F, 0F, 0F, startY.toFloat())
        translate.duration = 2500
        translate.fillAfter = true
        translate.repeatCount = -1
        translate.interpolator = DecelerateInterpolator()
        if (isFront) {
            scan_line.startAnimation(translate); // 开始移动
            scan_line1.clearAnimation()
        } else {
            scan_line1.startAnimation(translate); // 开始移动
            scan_line.clearAnimation()
        }
    }

    fun updateFaceSuccess(bean: CustomerDetailBean?) {
        // Both branches end by finishing with the fade transition; bean may be null, which sends a
        // null customer_id.
        if (type == 2) {
            val intent =
                Intent()//创建Intent对象
            intent.putExtra("customer_id", bean?.customer_id);
            // The H5 caller receives customer_id.
            setResult(Activity.RESULT_OK, intent)
        } else {
            ARouter.getInstance().build("/customer/CustomerActivity3")
                .withString("customer_id", bean?.customer_id).navigation();
        }
        finish();
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
    }

    fun updateFaceFile(failMsg: String?) {
        isCompressIng = false
        // A null or empty message clears the tip text.
        tv_tip?.text = if (TextUtils.isEmpty(failMsg)) "" else failMsg;
        mIsTakingPhoto = false
        // With both flags cleared, rearming the capture starts the next attempt one second later.
        takePhoto()
    }
}
