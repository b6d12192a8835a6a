/*
 * Fetches customer trend data for a shop, period type and date through HomeApi, then hands the
 * list carried inside the HttpResult2 to the attached CustomerFlowFragment through
 * getCustomerTrendSuccess.
 */
package com.wm.home.flow

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.HomeCustomerTrendBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class CustomerFlowPresenter : BasePresenter<CustomerFlowFragment>() {

    private val homeApi = HomeApi()

    fun getCustomerTrend(shop_id: Int, type: String, date: String) {
        homeApi.getCustomerTrend(shop_id, type, date)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<MutableList<HomeCustomerTrendBean>>>() {
                override fun onNext(result: HttpResult2<MutableList<HomeCustomerTrendBean>>?) {
                    // When the result itself is null, the view receives null instead of a list.
                    mView.getCustomerTrendSuccess(result?.getData())
                }
            })
    }
}
