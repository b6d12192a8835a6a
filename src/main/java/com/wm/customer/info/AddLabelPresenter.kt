/*
 * Posts a new label name through WorkApi, tagged with this presenter. On success it shows a toast
 * and passes the returned LabelBean, which may be null, to AddLabelActivity.addLabelSuccess.
 */
package com.wm.customer.info

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.label.LabelBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class AddLabelPresenter : BasePresenter<AddLabelActivity>() {

    private val workApi = WorkApi()

    fun addLabel(name: String) {
        workApi.addLabel(name)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<LabelBean>>(this, true) {
                override fun onNext(t: HttpResult2<LabelBean>) {
                    ToastUtils.show("添加标签成功")
                    mView.addLabelSuccess(t.data)
                }
            })
    }

}
