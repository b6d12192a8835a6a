/*
 * Turns the intent screen's add, edit and delete actions into WorkApi requests. Each success shows
 * a toast and calls mView.addSuccess, so the activity handles all three results the same way.
 */
package com.wm.work.setting

import com.hjq.toast.ToastUtils
import com.lzy.okgo.request.PostRequest
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.http.JsonCallBackHttp

class AddYiXiangPresenter : BasePresenter<AddYiXiangActivity>() {
    private val workApi = WorkApi()

    /**
     * Only this request is tagged with the presenter before it runs; OkGo can cancel requests by
     * such a tag.
     */
    fun addYiXiang(role_name: String) {
        (workApi.addYiXiang(role_name).tag(this) as PostRequest<Any>)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(data: Any) {
                    ToastUtils.show("添加成功")
                    mView.addSuccess()
                }
            })
    }

    fun editYiXiang(role_id: String, name: String) {
        workApi.editYiXiang(role_id, name)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(data: Any) {
                    ToastUtils.show("编辑成功")
                    mView.addSuccess()
                }
            })
    }

    fun deleteYiXiang(role_id: String) {
        workApi.deleteYiXiang(role_id)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(data: Any) {
                    ToastUtils.show("删除成功")
                    mView.addSuccess()
                }
            })
    }

}
