/*
 * Runs a face-capture screen: once the texture view is laid out it opens camera "1" into it, and a
 * delayed runnable asks the camera helper for a photo one second after each (re)start. Frames that
 * arrive in onPreview either pass through a token-based face verification request on the presenter
 * first, when a token has been stored, or go straight to uploadFace. uploadFace saves the view's
 * current bitmap, compresses it and hands it to the presenter. The presenter then calls
 * updateFaceSuccess to finish, or updateFaceFile to show a message and queue another capture, so
 * the screen loops until an upload succeeds.
 */
package com.wm.work.user

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.exifinterface.media.ExifInterface

import com.alibaba.sdk.android.ams.common.util.Base64Util
import com.telnono.common.base.BaseActivity
import com.telnono.common.camera.helper.CameraHelper
import com.telnono.common.camera.helper.CameraListener
import com.telnono.common.data.work.baiduface.BaiDuFaceVerifyBean
import com.telnono.common.utils.ImgUtil
import com.telnono.common.widget.RoundTextureView
import com.wm.work.R

import java.io.File

import kotlinx.android.synthetic.main.work_activity_user_icon.*

import top.zibin.luban.OnCompressListener

class UserIconActivity : BaseActivity<UserIconPresenter>(), CameraListener {

    companion object {
        private const val TAG = "UserIconActivity"
        private const val CAMERA_ID = "1"
        fun start(context: Context) {
            context.startActivity(Intent(context, UserIconActivity::class.java))
        }
    }

    private var mCameraHelper: CameraHelper? = null
    /**
     * Set true when the delayed capture fires, and cleared whenever preview restarts or an upload
     * attempt fails.
     */
    private var mIsTakingPhoto = false
    /**
     * Starts empty, so onPreview uploads directly until getBaiDuFaceTokenSuccess stores a
     * non-empty token.
     */
    private var baiDuToken: String? = ""
    override fun getLayoutId() = R.layout.work_activity_user_icon

    override fun getPresenter() = UserIconPresenter()

    override fun initView() {
        rotate()
        // Tapping the preview restarts the camera and queues a fresh capture, the same as
        // returning to the screen.
        mTextureView.setOnClickListener {
            setResumePreview()
        }
        // Camera setup waits for the first layout pass, and the listener removes itself so
        // initCamera runs only once.
        mTextureView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mTextureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                initCamera()
            }
        })
    }

    /**
     * Stops then starts the helper and queues a capture; before initCamera has built the helper,
     * only the capture is queued and its runnable does nothing.
     */
    private fun setResumePreview() {
        mIsTakingPhoto = false
        mCameraHelper?.stop()
        mCameraHelper?.start()
        takePhoto()
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, the
     * main thread, so the capture runnable runs on the UI thread.
     */
    private val handler = Handler()

    private fun takePhoto() {
        // Each call posts the same runnable again; onPause's removeCallbacks clears every pending
        // post of it.
        handler.postDelayed(runnable, 1000)
    }

    private val runnable = Runnable {
        mIsTakingPhoto = true
        mCameraHelper?.takePhoto()
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        Log.e("UserIconActivity", "main currentThread = ${Thread.currentThread().name}")
        setResumePreview()
    }

    override fun onPause() {
        super.onPause()
        // Pending captures are cancelled before the camera stops, so no photo is requested while
        // paused.
        handler.removeCallbacks(runnable)
        mCameraHelper?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraHelper?.release()
    }

    private fun initCamera() {
        if (mTextureView != null) {
            mCameraHelper = CameraHelper.Companion.Builder()
                .cameraListener(this)
                .specificCameraId(CAMERA_ID)
                .mContext(applicationContext)
                .previewOn(mTextureView)
                .previewViewSize(Point(mTextureView.layoutParams.width, mTextureView.layoutParams.height))
                .rotation(windowManager?.defaultDisplay?.rotation ?: 0)
                .build()
            mCameraHelper?.start()
            takePhoto()
        }
    }

    override fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int,
        isMirror: Boolean
    ) {
        Log.i(TAG, "onCameraOpened:  previewSize = ${previewSize.width}  x  ${previewSize.height}")
        // Layout params are changed on the UI thread, so the resize is posted there.
        runOnUiThread {
            val lp = mTextureView.layoutParams
            // Keeps the preview's aspect ratio using integer math: width 720 with preview 1280x720
            // gives height 720*720/1280 = 405 at orientation 0, and 720*1280/720 = 1280 at
            // orientation 90.
            if (displayOrientation % 180 == 0) {
                lp.height = lp.width * previewSize.height / previewSize.width
            } else {
                lp.height = lp.width * previewSize.width / previewSize.height
            }
            mTextureView.layoutParams = lp
        }
    }

    override fun onCameraClosed() {
    }

    override fun onCameraError(e: Exception) {
    }

    override fun onPreview(byteArray: ByteArray) {
        Log.i(TAG, "onPreview: ")
        // A non-empty token routes the frame through verification first; the presenter hands the
        // bytes back through faceVerifySuccess, which then uploads.
        if (!TextUtils.isEmpty(baiDuToken)) {//百度人脸验证
            //byte数组转成base64
            val base64 = Base64Util.encode(byteArray)
            mPresenter.baiDuFaceVerify(baiDuToken!!,base64,byteArray)
        } else {
            uploadFace(byteArray)
        }

    }

    /**
     * True from compression start until updateFaceFile resets it; on the success path the activity
     * finishes instead.
     */
    private var isCompressIng = false

    private fun uploadFace(byteArray:ByteArray) {
        if (isCompressIng) return
        //获取人脸
        val bitmap = mTextureView.bitmap
        val tempFile = ImgUtil.saveImageToGallery(this, bitmap, "face.jpeg")
        // A missing file or one under 300 bytes counts as a failed capture and triggers a retry
        // through updateFaceFile.
        if (tempFile == null || tempFile.length() < 300) {
            Log.i("UserIconActivityTAG", "temp face is null")
            updateFaceFile("temp face is null")
            return
        }
        ImgUtil.lubanCompress(this, tempFile.path, object : OnCompressListener {
            override fun onStart() {
                isCompressIng = true
            }

            override fun onSuccess(file: File?) {
                if (file != null && file.length() >= 300) {
                    mPresenter.updateFace(file)
                }else {
                    Log.i("UserIconActivityTAG", "face is null")
                    updateFaceFile("face is null")
                }
            }

            // When compression fails, the uncompressed temp file is uploaded instead.
            override fun onError(e: Throwable?) {
                Log.i("UserIconActivityTAG", "luban compress error")
                mPresenter.updateFace(tempFile)
            }
        })
    }


    private fun rotate() {
        // Spins the indicator a full turn around its own center every 5 seconds at a constant
        // speed, repeating without end.
        val animation = RotateAnimation(
            0f,
            360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.fillAfter = true
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator()
        animation.duration = 5000
        iv_anim.startAnimation(animation)
    }

    fun updateFaceSuccess() {
        // Refreshes the shared user data before closing the screen.
        userViewModel.update()
        finish()
    }

    /**
     * Called on each failed capture or upload: it clears the upload guard, shows the message and
     * queues the next capture.
     */
    fun updateFaceFile(failMsg : String?) {
        isCompressIng = false
        // A null or empty message shows blank text.
        tv_fail?.text = if (failMsg.isNullOrEmpty()) {
            ""
        } else {
            failMsg
        }
        mIsTakingPhoto = false
        takePhoto()
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270; a normal or other tag, or an unreadable
     * file, yields 0.
     */
    private fun readPictureDegree(context: Context, file: File): Int {
        var exifInterface: ExifInterface? = null
        var degree = 0
        try {
            exifInterface = ExifInterface(file.absoluteFile)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            Log.e("UserIconActivity", "orientation: $orientation")
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return degree
    }

    fun getBaiDuFaceTokenSuccess(accessToken: String?) {
        baiDuToken = accessToken
    }

    fun faceVerifySuccess(result: BaiDuFaceVerifyBean?, byteArray: ByteArray) {
        // Liveness is only logged when error_code is 0, but the frame is uploaded whatever the
        // result, including a null one.
        if (result?.error_code == 0) {
            Log.e("TAG", "face_liveness:${result.result.face_liveness}")
        }
        uploadFace(byteArray)
    }
}
