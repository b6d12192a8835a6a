/*
 * Bridges UserIconActivity to WorkApi: each method sends one request tagged with this presenter
 * and passes the parsed response to a matching view callback. updateFace reports either success or
 * a failure message, so the view can finish or retry. The two face-service calls pass back the
 * access token and the verification result, the latter together with the original frame bytes.
 */
package com.wm.work.user

import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.baiduface.BaiDuFaceTokenBean
import com.telnono.common.data.work.baiduface.BaiDuFaceVerifyBean
import com.telnono.common.http.ApiException
import com.telnono.common.http.JsonCallBackHttp

import java.io.File

class UserIconPresenter : BasePresenter<UserIconActivity>() {

    private val workApi = WorkApi()

    fun updateFace(file: File) {
        workApi.updateFace(file).tag(this).execute(object : JsonCallBackHttp<Any>(false) {
            override fun onNext(t: Any?) {
                // A successful upload shows a toast and lets the view refresh and finish.
                ToastUtils.show("采集人脸成功")
                mView.updateFaceSuccess()
            }

            override fun onError(response: Response<Any>?) {
                super.onError(response)
                // The cast throws when the exception is null or not an ApiException; the catch
                // then sends a generic failure message, so the view queues another capture either
                // way.
                try {
                    mView?.updateFaceFile((response?.exception as ApiException).msg)
                }catch (e : Exception) {
                    mView?.updateFaceFile("识别人脸失败")
                }
            }
        })
    }

    fun getBaiDuFaceToken() {
        workApi.getBaiDuFaceToken().tag(this).tag(this).execute(object : JsonCallBackHttp<BaiDuFaceTokenBean>() {
            override fun onNext(bean: BaiDuFaceTokenBean?) {
                // A null bean gives a null token, which the view stores and treats as empty.
                mView.getBaiDuFaceTokenSuccess(bean?.access_token)
            }
        })
    }

    fun baiDuFaceVerify(baiduToken: String,base64: String,byteArray:ByteArray) {
        // The API takes the image first and the token second, the reverse of this method's
        // parameters.
        workApi.baiDuFaceVerify(base64,baiduToken).tag(this).execute(object : JsonCallBackHttp<BaiDuFaceVerifyBean>() {
            override fun onNext(bean: BaiDuFaceVerifyBean?) {
                mView.faceVerifySuccess(bean,byteArray)
            }
        })
    }
}
