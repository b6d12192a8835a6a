/*
 * Runs one camera through camera2 on its own HandlerThread. It streams a preview to a TextureView
 * and takes JPEG stills into an ImageReader. start() creates the thread, then opens the camera
 * either now or when the view's surface appears. On open, a capture session feeds a repeating
 * preview request. takePhoto() sends one still request whose bytes go to the listener's onPreview
 * on the main thread. The fields device, session and reader are shared by these steps and cleared
 * by stop(). release() also quits the thread, and a later start() creates a new one.
 */
package com.telnono.common.camera.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView

/**
 * Shows one camera's preview on a TextureView with Android's camera2 API and takes still pictures,
 * reporting to a [CameraListener]. Built with [Builder]; start() opens the camera once the
 * TextureView has its surface, stop() closes it, release() also ends the camera thread.
 */
class CameraHelper private constructor(
    private val context: Context,
    private val listener: CameraListener?,
    private val cameraId: String,
    private val textureView: TextureView,
    private val previewViewSize: Point?,
    private val rotation: Int
) {
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var device: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var reader: ImageReader? = null
    private var previewSize: Size? = null
    /** The still picture's rotation, from the opened camera's sensor mounting and facing. */
    private var jpegOrientation = 0

    fun start() {
        // Does nothing while a camera is already open. After stop() clears device, start() reopens
        // the camera on the existing thread.
        if (device != null) return
        if (thread == null) {
            thread = HandlerThread("CameraHelper").also { it.start() }
            handler = Handler(thread!!.looper)
        }
        if (textureView.isAvailable) {
            open()
        } else {
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = open()
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun open() {
        try {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val characteristics = manager.getCameraCharacteristics(cameraId)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            previewSize = bestSize(map.getOutputSizes(SurfaceTexture::class.java))
            // Stills use the largest JPEG size by pixel count, not the preview size.
            val still = map.getOutputSizes(ImageFormat.JPEG).maxByOrNull { it.width * it.height }!!
            // Up to two images are buffered. acquireLatestImage skips older ones, and it gives
            // null when none is ready.
            reader = ImageReader.newInstance(still.width, still.height, ImageFormat.JPEG, 2).also {
                it.setOnImageAvailableListener({ r ->
                    val image = r.acquireLatestImage() ?: return@setOnImageAvailableListener
                    try {
                        val buffer = image.planes[0].buffer
                        // The bytes are copied before image.close(), because the plane's buffer is
                        // invalid after close. The copy is handed to the listener on the main
                        // thread.
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)
                        textureView.post { listener?.onPreview(bytes) }
                    } finally {
                        image.close()
                    }
                }, handler)
            }
            val sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            val front = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            // rotation counts quarter turns. Back camera, sensor 90: rotation 0 gives 90, rotation
            // 1 gives (90−90+360)%360 = 0. Front camera, sensor 270, rotation 1: (270+90)%360 = 0.
            jpegOrientation = if (front) (sensor + rotation * 90) % 360 else (sensor - rotation * 90 + 360) % 360
            val current = reader
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    // If stop() ran, or open() ran again before the camera opened, reader is no
                    // longer the same object. This late camera is then closed and not kept.
                    if (reader !== current) {
                        camera.close()
                        return
                    }
                    device = camera
                    preview(camera)
                    // Example: sensor 90 and rotation 0 give 90.
                    val orientation = (sensor - rotation * 90 + 360) % 360
                    textureView.post { listener?.onCameraOpened(camera, cameraId, previewSize!!, orientation, front) }
                }

                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    device = null
                    textureView.post { listener?.onCameraClosed() }
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    device = null
                    textureView.post { listener?.onCameraError(IllegalStateException("camera error $error")) }
                }
            }, handler)
        } catch (e: Exception) {
            // Errors raised while setting up are reported at once on the caller's thread, not
            // posted like the callback errors.
            listener?.onCameraError(e)
        }
    }

    /** The preview size closest to the view's aspect, no larger than the view. */
    private fun bestSize(sizes: Array<Size>): Size {
        // Without a view size, the first size the camera lists is used.
        val view = previewViewSize ?: return sizes[0]
        // For a 1080×2340 view the target is about 0.46. Between 1920×1080 (0.5625) and 1440×1080
        // (0.75), 1920×1080 is the closer one.
        val want = view.x.toFloat() / view.y.coerceAtLeast(1)
        // Sizes wider than the view's longer side are dropped. If none remain, the first listed
        // size is used.
        return sizes.filter { it.width <= view.y.coerceAtLeast(view.x) }
            .minByOrNull { Math.abs(it.height.toFloat() / it.width - want) } ?: sizes[0]
    }

    private fun preview(camera: CameraDevice) {
        // With no surface texture, no session is made; session stays null and takePhoto returns
        // early.
        val texture = textureView.surfaceTexture ?: return
        previewSize?.let { texture.setDefaultBufferSize(it.width, it.height) }
        val surface = Surface(texture)
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
        @Suppress("DEPRECATION")
        camera.createCaptureSession(listOf(surface, reader!!.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                session = s
                // The repeating request targets only the preview surface, so the reader receives
                // images only from takePhoto.
                s.setRepeatingRequest(request.build(), null, handler)
            }

            override fun onConfigureFailed(s: CameraCaptureSession) {
                textureView.post { listener?.onCameraError(IllegalStateException("preview not configured")) }
            }
        }, handler)
    }

    /** Takes a still picture; its JPEG bytes reach the listener's onPreview. */
    fun takePhoto() {
        val camera = device ?: return
        val s = session ?: return
        try {
            // The still request targets the reader alone, so the picture goes to onPreview and not
            // to the preview.
            val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(reader!!.surface)
                set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)
            }
            s.capture(request.build(), null, handler)
        } catch (e: Exception) {
            listener?.onCameraError(e)
        }
    }

    fun stop() {
        // The session is closed before its camera, and the reader is cleared last. A camera still
        // opening then sees the changed reader and closes itself.
        session?.close()
        session = null
        device?.let {
            it.close()
            // Unlike the camera callbacks, this close is reported directly on the caller's thread.
            listener?.onCameraClosed()
        }
        device = null
        reader?.close()
        reader = null
    }

    fun release() {
        stop()
        // quitSafely lets messages already due on the camera thread run before it ends.
        thread?.quitSafely()
        thread = null
        handler = null
    }

    companion object {
        class Builder {
            private var listener: CameraListener? = null
            private var cameraId = "0"
            private var context: Context? = null
            private var textureView: TextureView? = null
            private var previewViewSize: Point? = null
            private var rotation = 0

            fun cameraListener(listener: CameraListener) = apply { this.listener = listener }
            fun specificCameraId(id: String) = apply { cameraId = id }
            fun mContext(context: Context) = apply { this.context = context }
            fun previewOn(view: TextureView) = apply { textureView = view }
            fun previewViewSize(size: Point) = apply { previewViewSize = size }
            fun rotation(rotation: Int) = apply { this.rotation = rotation }
            /**
             * context and textureView must be set, or build throws a NullPointerException.
             * cameraId defaults to "0" and rotation to 0.
             */
            fun build() = CameraHelper(context!!, listener, cameraId, textureView!!, previewViewSize, rotation)
        }
    }
}
