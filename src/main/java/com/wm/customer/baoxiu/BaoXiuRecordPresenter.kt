/*
 * Builds the GET request for one page of a customer's work orders and turns the response into a
 * Flowable that emits the list from its data field. Errors are replaced with an empty list, so
 * callers never see a failed stream.
 */
package com.wm.customer.baoxiu

import com.lzy.okgo.request.GetRequest
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class BaoXiuRecordPresenter : BasePresenter<BaoXiuRecordActivity>() {
    private val customerApi = CustomerApi()
    fun getHomeWorkList(page: Int, customer_id: String ):
            Flowable<MutableList<HomeWorkListBean.DataBean>> {
        // Only page and customer_id vary between calls; the other three arguments are fixed. The
        // request is tagged with this presenter before it is converted.
        return (customerApi.getHomeWorkList(
            page,
            -1,
            customer_id,
            "",
            "all"
        ).tag(this) as GetRequest<HomeWorkListBean>)
            .converter(object : JsonConvert<HomeWorkListBean>() {})
            .adapt(FlowableBody()).map { it.data }
            .onErrorReturnItem(ArrayList());
    }
}
