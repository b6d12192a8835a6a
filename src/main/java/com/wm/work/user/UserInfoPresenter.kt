/*
 * Connects UserInfoActivity to the network. uploadImg sends a local image file through CommonApi
 * and passes the result to uploadImgSuccess. updateUserInfo posts profile fields through WorkApi,
 * shows a success toast and calls updateUserInfoSuccess. Both responses arrive through
 * JsonCallBackHttp.onNext and reach the activity via mView.
 */
package com.wm.work.user

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CommonApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.UploadResult
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class UserInfoPresenter : BasePresenter<UserInfoActivity>() {
    private val workApi = WorkApi()
    private val commonApi = CommonApi()

    fun updateUserInfo(mobile: String, wechat: String, real_name: String, email: String, avatar: String) {
        workApi.updateUserInfo(mobile, wechat, real_name, email, avatar)
                .execute(object : JsonCallBackHttp<Any>(this, true) {
                    override fun onNext(result: Any?) {
                        ToastUtils.show("更新成功")
                        mView.updateUserInfoSuccess()
                    }
                })
    }


    fun uploadImg(path: String) {
        commonApi.uploadImg(path)
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<UploadResult>>(this@UserInfoPresenter, true) {
                    override fun onNext(result: HttpResult2<UploadResult>?) {
                        // A null response passes null on, and uploadImgSuccess then returns
                        // without changes.
                        mView.uploadImgSuccess(result?.data)
                    }
                })
    }

}
