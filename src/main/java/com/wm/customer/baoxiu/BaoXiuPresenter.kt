/*
 * Fetches one page of a customer's home-work records as a Flowable, unwrapping the response's data
 * list and emitting an empty list instead of an error when the request fails.
 */
package com.wm.customer.baoxiu

import com.lzy.okgo.request.GetRequest
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.http.JsonConvert

import io.reactivex.Flowable

class BaoXiuPresenter : BasePresenter<BaoXiuRecordFragment>() {

    private val customerApi = CustomerApi()
    fun getHomeWorkList(page: Int,customer_id:String): Flowable<List<HomeWorkListBean.DataBean>?> {
        // The cast to a typed GetRequest lets JsonConvert parse the body as HomeWorkListBean.
        return (customerApi.getHomeWorkList(page, -1, customer_id, "", "all").tag(this) as GetRequest<HomeWorkListBean>)
                .converter(object : JsonConvert<HomeWorkListBean>() {})
                .adapt(FlowableBody())
                .map { list ->
                    list.data
                }
                .onErrorReturnItem(ArrayList())
    }

}
