/*
 * Loads a customer's spread data for PromotionActivity. getCustomerSpread sends one request and
 * forwards the response's data to the activity's getCustomerSpreadSuccess, which returns early on
 * null. The data is null when the response is null.
 */
package com.wm.customer.promotion

import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerSpreadBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class PromotionPresenter2 : BasePresenter<PromotionActivity>() {

    private val customerApi = CustomerApi()

    fun getCustomerSpread(customer_id: String) {
        customerApi.getCustomerSpread(customer_id)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<CustomerSpreadBean>>() {
                override fun onNext(result: HttpResult2<CustomerSpreadBean>?) {
                    mView.getCustomerSpreadSuccess(result?.data)
                }
            })
    }


}
