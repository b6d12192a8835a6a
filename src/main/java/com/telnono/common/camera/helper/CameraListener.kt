package com.telnono.common.camera.helper

import android.hardware.camera2.CameraDevice
import android.util.Size

/**
 * What a [CameraHelper] reports: the camera opened (with its preview size), a taken picture's
 * JPEG bytes, the camera closed, or a failure.
 */
interface CameraListener {
    fun onCameraOpened(cameraDevice: CameraDevice, cameraId: String, previewSize: Size, displayOrientation: Int, isMirror: Boolean)

    fun onPreview(byteArray: ByteArray)

    fun onCameraClosed()

    fun onCameraError(e: Exception)
}
