/*
 * Runs a repeating face-capture loop. Once the texture view is laid out, it builds a camera helper
 * for the selected camera, starts preview, and schedules a photo one second later. When the helper
 * calls onPreview, the current TextureView bitmap is saved, compressed with Luban and sent to the
 * presenter. The presenter then calls back: a match opens the customer screen and finishes, and a
 * failure shows the message and schedules another capture. The flags mIsTakingPhoto and
 * mCapturePending are shared with the lifecycle callbacks, so pausing neither stops a capture in
 * flight nor loses a scheduled one.
 */
package com.telnono.common.scanIcon

import android.graphics.Point
import android.hardware.Camera
import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.TextureView
import android.view.ViewTreeObserver
import android.view.animation.Animation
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

import java.io.File

import kotlinx.android.synthetic.main.common_activity_scan_icon.*

import top.zibin.luban.OnCompressListener

class ScanIconActivity : BaseActivity<ScanIconPresenter>(), CameraListener {
    private val TAG = "UserIconActivity"
    private var mCameraHelper: CameraHelper? = null
    /**
     * True from the moment the delayed capture fires until the upload callback answers; while it
     * is true, onPause and onResume leave the camera running or stopped as it is.
     */
    private var mIsTakingPhoto = false
    private var isFront = false
    private var CAMERA_ID = (Camera.CameraInfo.CAMERA_FACING_BACK).toString()
    private val mHandler = Handler()
    /**
     * True while a delayed capture is queued but has not run yet, so onResume can queue it again
     * after onPause cancelled it.
     */
    private var mCapturePending = false


    override fun getLayoutId(): Int {
        return R.layout.common_activity_scan_icon
    }

    override fun getPresenter(): ScanIconPresenter {
        return ScanIconPresenter()
    }

    override fun initView() {
        initBar()
        translate()
        mTextureView.setOnClickListener {
            setResumePreview()
        }

        // Camera setup waits for the first layout pass so the view's layout size is known; the
        // listener removes itself, so this path builds the helper only once.
        mTextureView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mTextureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                initCamera()
            }
        })
    }

    /**
     * Tapping the preview restarts the camera and schedules a fresh capture, clearing the
     * in-flight flag so lifecycle callbacks manage the camera again.
     */
    fun setResumePreview() {
        mIsTakingPhoto = false
        mCameraHelper?.stop()
        mCameraHelper?.start()
        takePhoto()
    }
    private fun takePhoto() {
        // Drops any capture already queued, so at most one delayed capture is pending at a time.
        mHandler.removeCallbacksAndMessages(null)
        mCapturePending = true
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // take the photo one second later
                mCapturePending = false
                mIsTakingPhoto = true
                if (mCameraHelper != null) {
                    mCameraHelper!!.takePhoto()
                }
            }
        }, 1000)
    }


    override fun initData() {
    }

    override fun initEvent() {
        ClickUtil.click(iv_back) {
            this@ScanIconActivity.finish()
            this@ScanIconActivity.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
        }
         ClickUtil.click(iv_switch) {
             switchCamera()
         }
    }
    /**
     * Toggles between the back and front camera ids, stops the current helper, then builds a new
     * one through initCamera, which also schedules a capture.
     */
    private fun switchCamera() {
        isFront = !isFront
        CAMERA_ID = if (isFront)(Camera.CameraInfo.CAMERA_FACING_FRONT).toString() else (Camera.CameraInfo.CAMERA_FACING_BACK).toString()
        Log.e("TAG","isfront:"+isFront+"cameraId:"+CAMERA_ID)
        mCameraHelper?.stop()
        initCamera()
    }

    override fun onResume() {
        super.onResume()
        initBar()
        if (!mIsTakingPhoto) {
            mCameraHelper?.start()
        }
        if (mCapturePending) {
            takePhoto()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a queued capture but leaves mCapturePending set, so onResume schedules it again.
        mHandler.removeCallbacksAndMessages(null)
        if (!mIsTakingPhoto) {
            mCameraHelper?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraHelper?.release()
    }

    /**
     * Builds the helper from the current CAMERA_ID, the view's layout size and the display
     * rotation (0 when no display is available), then starts preview and queues a capture.
     */
    private fun initCamera() {
        if (mTextureView == null) return

        Log.e("TAG", "width:" + mTextureView.layoutParams.width)
        Log.e("TAG", "height:" + mTextureView.layoutParams.height)
        //这里一定要建立CameraHelper
        mCameraHelper = CameraHelper.Companion.Builder()
            .cameraListener(this)
            .specificCameraId(CAMERA_ID)
            .mContext(applicationContext)
            .previewOn(mTextureView as TextureView)
            .previewViewSize(Point(
                mTextureView.layoutParams.width,
                mTextureView.layoutParams.height
            ))
            .rotation(if (windowManager?.getDefaultDisplay() == null) 0 else windowManager?.getDefaultDisplay()?.getRotation()?:0)
            .build()
        mCameraHelper?.start()
        takePhoto()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
    }


    override fun onCameraOpened(cameraDevice: CameraDevice, cameraId: String, previewSize: Size,
                                displayOrientation: Int, isMirror: Boolean) {
        Log.i(TAG, "onCameraOpened:  previewSize = " + previewSize.width + "  x  " + previewSize.height)

        runOnUiThread {
            val layoutParams = mTextureView.layoutParams
            //Here you can resize the corresponding frame ratio as you wish
            if (displayOrientation % 180 != 0) {
                layoutParams.height = layoutParams.width * previewSize.width / previewSize.height
            } else {
                layoutParams.height = layoutParams.width * previewSize.height / previewSize.width
            }
            mTextureView.layoutParams = layoutParams
        }
    }


    /**
     * The byte array is not used; the image comes from the TextureView bitmap, saved as face.jpeg.
     * Both compression outcomes upload a file and clear the in-flight flag: the compressed file,
     * or the original when the result is null or compression fails.
     */
    override fun onPreview(byteArray: ByteArray) {
        //每次拍照更新一次图片
        Log.i(TAG, "onPreview: ")
        val temp = ImgUtil.saveImageToGallery(this,mTextureView.bitmap,"face.jpeg")
        ImgUtil.lubanCompress(this,temp.path,object :OnCompressListener{
            override fun onSuccess(file: File?) {
                mPresenter.scanCustomerIcon(file?:temp)
                mIsTakingPhoto = false
                Log.e(TAG," TAG :文件路径 ${file?.absolutePath} temp:${temp.absolutePath}")

            }

            override fun onStart(){

            }

            override fun onError(e: Throwable?) {
                mPresenter.scanCustomerIcon(temp)
                mIsTakingPhoto = false
                Log.e(TAG," TAG :文件路径 ${temp.absolutePath}")

            }

        })
    }








    override fun onCameraClosed() {
    }

    override fun onCameraError(e: Exception) {
    }
    private fun translate(){
        // The scan line slides 200dp downward over 2.5 seconds and restarts without end.
        val animation = TranslateAnimation(0f,0f,0f,ScreenUtil.dp2px(200f).toFloat())//第四个值为负数往上移动,正数往下移动
        animation.duration = 2500//动画周期
        animation.fillAfter = true// 停留在该位置
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = DecelerateInterpolator()// 开始快,后面慢
        scan_line.startAnimation(animation)
    }

    /**
     * Called by the presenter on a match; opens the customer screen with the returned customer id,
     * which is null when the bean is null, and closes this screen.
     */
    fun updateFaceSuccess(bean: CustomerDetailBean?) {
        Log.e("TAG","sssssssss")
        ARouter.getInstance().build("/customer/CustomerActivity3")
            .withString("customer_id",bean?.customer_id)
            .navigation()
        finish()
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
    }

    /**
     * Called by the presenter on failure; an empty or null message clears the tip, and the capture
     * queued here keeps the loop going until a match.
     */
    fun updateFaceFile(failMsg:String?) {
        tv_tip?.text = if(TextUtils.isEmpty(failMsg)) "" else failMsg
        mIsTakingPhoto = false
        takePhoto()
    }
}
