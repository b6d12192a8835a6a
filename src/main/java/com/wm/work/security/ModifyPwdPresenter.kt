/*
 * Sends the old password and both new entries through WorkApi, and on success shows a toast and
 * calls the screen back to close.
 */
package com.wm.work.security

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.http.JsonCallBackHttp

class ModifyPwdPresenter : BasePresenter<ModifyPwdActivity>() {
    private val workApi = WorkApi()

    fun modifyPwd(old: String, new1: String, new2: String) {
        workApi.modifyPwd(old, new1, new2)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                // Only success is handled here; any other outcome is left to JsonCallBackHttp.
                override fun onNext(result: Any?) {
                    ToastUtils.show("修改成功")
                    mView.modifySuccess()
                }
            })
    }
}
