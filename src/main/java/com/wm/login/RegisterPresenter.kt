/*
 * Sends the registration requests for RegisterActivity and turns replies into toasts and view
 * calls. getImgVerify feeds imgCheck, and the dialog's confirm calls sendSms, which leads to
 * sendSuccess. register ends with registerSuccess closing the screen. Each request is tagged with
 * this presenter.
 */
package com.wm.login

import com.hjq.toast.ToastUtils
import com.telnono.common.api.LoginApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.ImgVerifyBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class RegisterPresenter : BasePresenter<RegisterActivity>() {
    private val loginApi = LoginApi()
    fun register(username: String, code: String, password: String) {
        loginApi.register(username, code, password)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<Any>>() {
                // The reply body is not read, and any onNext counts as success. The toast is shown
                // before the view is told to finish.
                override fun onNext(result: HttpResult2<Any>?) {
                    ToastUtils.show("注册成功")
                    mView.registerSuccess()
                }
            })
    }

    fun sendSms(phone: String, captcha_code: String) {
        // captcha_code is the text the user typed into the image dialog. The returned String is
        // not used.
        loginApi.sendSms(phone, captcha_code)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<String>>() {
                override fun onNext(result: HttpResult2<String>?) {
                    ToastUtils.show("发送验证码成功")
                    mView.sendSuccess()
                }
            })
    }

    fun getImgVerify(mobile: String) {
        // Every call sends a new request with the phone passed in, and no earlier image is cached
        // here.
        loginApi.getImgVerify(mobile)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<ImgVerifyBean>>() {
                override fun onNext(result: HttpResult2<ImgVerifyBean>?) {
                    // This runs again on every refresh, and the activity updates its existing
                    // dialog with the new image and key. A null result or null data is reported
                    // here and never reaches imgCheck.
                    val data = result?.data
                    if (data == null) {
                        ToastUtils.show("获取图片验证码失败")
                        return
                    }
                    mView.imgCheck(data)
                }
            })
    }
}
