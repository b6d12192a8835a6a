/*
 * Sends the label list, add and delete requests for LabelManageActivity and hands each successful
 * result back to that view. Every request is tagged with the presenter and runs through a
 * JsonCallBackHttp whose onNext calls the matching view method.
 */
package com.wm.work.label

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.label.LabelBean
import com.telnono.common.data.work.label.LabelListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.view.FlowLayout

class LabelManagePresenter : BasePresenter<LabelManageActivity>() {

    private val workApi = WorkApi()

    fun getLabelList() {
        workApi.labelList
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<LabelListBean>>(this, true) {
                override fun onNext(result: HttpResult2<LabelListBean>?) {
                    // A null result or null data reaches getLabelSuccess as null, which adds no
                    // chips.
                    mView.getLabelSuccess(result?.data)
                }
            })
    }

    fun addLabel(name:String) {
        workApi.addLabel(name)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<LabelBean>>(this, true) {
                override fun onNext(result: HttpResult2<LabelBean>) {
                    // Shows a toast, then appends the returned label, whose server id is later
                    // used for deletion.
                    ToastUtils.show("添加标签成功")
                    mView.addSuccess(result.data)
                }
            })
    }

    fun deleteLabel(name:String,label_id:Int,flowLayout: FlowLayout) {
        workApi.deleteLabel(label_id)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(result: Any?) {
                    // The response body is ignored; name and flowLayout come from the caller so
                    // the view can locate the chip to remove.
                    ToastUtils.show("删除标签成功")
                    mView.deleteSuccess(name,flowLayout)
                }
            })
    }

}
