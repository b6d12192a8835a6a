/*
 * Sends label requests for one customer and reports each success back to the view. bindLabel and
 * unbindLabel each send one WorkApi call tagged with this presenter. When onNext runs, they set
 * the given LabelBean's is_use to 1 or 0 and hand that same bean back with the caller's pos and
 * flag unchanged, so the view can redraw that row. getLabelList passes the reply's data to the
 * view as it is.
 */
package com.wm.customer.info

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.label.LabelBean
import com.telnono.common.data.work.label.LabelListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class SetCustomerLabelPresenter : BasePresenter<SetCustomerLabelActivity>() {

    private val workApi = WorkApi()

    fun unbindLabel(customer_id: String, labelBean: LabelBean, pos: Int, flag: Boolean) {
        workApi.unbindLabel(customer_id, labelBean.id)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(t: Any?) {
                    ToastUtils.show("移除成功")
                    // is_use is set only inside onNext, so the caller's bean keeps its old value
                    // unless this callback runs.
                    labelBean.is_use = 0
                    mView.unbindLabelSuccess(labelBean, pos, flag)
                }
            })
    }

    fun bindLabel(customer_id: String, labelBean: LabelBean, pos: Int, flag: Boolean) {
        workApi.bindLabel(customer_id, labelBean.id)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(t: Any?) {
                    ToastUtils.show("添加成功")
                    labelBean.is_use = 1
                    mView.bindLabelSuccess(labelBean, pos, flag)
                }
            })
    }

    fun getLabelList(customer_id: String) {
        workApi.getLabelListNew(customer_id)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<LabelListBean>>(this, true) {
                override fun onNext(t: HttpResult2<LabelListBean>?) {

                    // A null reply, or a reply with no data, reaches the view as null.
                    mView.getLabelListSuccess(t?.data)

                }
            })


    }

}
