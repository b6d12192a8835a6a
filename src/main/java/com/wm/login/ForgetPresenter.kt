/*
 * Sends the password-reset screen's network requests through LoginApi and passes the results back
 * to ForgetActivity. Each request is tagged with this presenter and handled by a JsonCallBackHttp.
 * Its onNext shows a toast where needed and calls the matching view method: captcha data goes to
 * imgCheck, SMS success to sendSuccess, and a successful password change to modifySuccess.
 */
package com.wm.login

import com.hjq.toast.ToastUtils
import com.telnono.common.api.LoginApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.ImgVerifyBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class ForgetPresenter : BasePresenter<ForgetActivity>() {
    private val loginApi = LoginApi()


    /**
     * The response body is ignored; reaching onNext counts as success.
     */
    fun modifyPwd(mobile: String, code: String, pwd: String) {
        loginApi.modifyPwd(mobile, code, pwd)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>() {
                override fun onNext(result: Any?) {
                    ToastUtils.show("修改密码成功")
                    mView.modifySuccess()
                }
            })
    }


    /**
     * captcha_code is the text the user read from the image dialog.
     */
    fun sendSms(phone: String, captcha_code: String) {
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
        loginApi.getImgVerify(mobile)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<ImgVerifyBean>>() {
                override fun onNext(result: HttpResult2<ImgVerifyBean>?) {
                    // A null result or null data is reported here and never reaches imgCheck.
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
