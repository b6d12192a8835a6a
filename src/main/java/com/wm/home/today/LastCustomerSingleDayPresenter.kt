/*
 * Fetches one page of customers for a given date from HomeApi and turns the JSON reply into a
 * Flowable of items for the activity's data source.
 */
package com.wm.home.today

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.LastCustomerBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonConvert

import io.reactivex.Flowable

class LastCustomerSingleDayPresenter : BasePresenter<LastCustomerSingleDayActivity>() {
    private val homeApi: HomeApi = HomeApi()


    /**
     * The reply is parsed as HttpResult2 and reduced to data.items. Any error, including a parse
     * failure, emits an empty ArrayList instead, so callers never receive onError.
     */
    fun getSingleDayList(start_date: String, page: Int): Flowable<MutableList<LastCustomerBean.ItemsBean>> {
        return homeApi.getSingleDayCustomerInfo(start_date, page)
            .tag(this)
            .converter(object : JsonConvert<HttpResult2<LastCustomerBean>>() {})
            .adapt(FlowableBody<HttpResult2<LastCustomerBean>>())
            .map { t -> t.data.items }
            .onErrorReturnItem(ArrayList())
    }
}
