/*
 * Sends the edited profile fields through WorkApi and, on a successful reply, shows a toast and
 * calls the activity's updateUserInfoSuccess.
 */
package com.wm.work.user

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.http.JsonCallBackHttp

class ModifyUserInfoPresenter : BasePresenter<ModifyUserInfoActivity>() {
    private val workApi = WorkApi()

    fun updateUserInfo( mobile:String, wechat:String, real_name:String, email:String, avatar:String){
        workApi.updateUserInfo(mobile, wechat, real_name, email, avatar)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(t: Any?) {
                    ToastUtils.show("更新成功")
                    mView.updateUserInfoSuccess()
                }
            })
    }

}
