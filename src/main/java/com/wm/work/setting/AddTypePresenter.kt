/*
 * Sends customer-type add, edit and delete requests through a WorkApi instance and reports success
 * to the bound AddTypeActivity. Each method builds its request and runs it with a JsonCallBackHttp
 * tied to this presenter. Only onNext shows a toast and calls mView.addKeHuTypeSuccess, so all
 * three actions share one view callback, and the view hears nothing when a request does not reach
 * onNext.
 */
package com.wm.work.setting

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.http.JsonCallBackHttp

class AddTypePresenter : BasePresenter<AddTypeActivity>() {

    private val workApi = WorkApi()

    fun addKeHuType(role_name: String) {
        workApi.addKeHuType(role_name)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(data: Any) {
                    ToastUtils.show("添加成功")
                    mView.addKeHuTypeSuccess()
                }
            })
    }

    fun editKeHuType(role_id: String, role_name: String) {
        workApi.editKeHuType(role_id, role_name)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(result: Any) {
                    ToastUtils.show("编辑成功")
                    mView.addKeHuTypeSuccess()
                }
            })
    }

    fun deleteKeHuType(role_id: String) {
        workApi.deleteKeHuType(role_id)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(result: Any) {
                    ToastUtils.show("删除成功")
                    mView.addKeHuTypeSuccess()
                }
            })
    }
}
