/*
 * Loads one page of all customers for CustomerListAllActivity. It passes the keyword and page to
 * CustomerApi and sends the response's data list to getCustomerListAllSuccess, or null when the
 * response is null.
 */
package com.wm.customer

import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.http.JsonCallBackHttp

class CustomerListAllPresenter : BasePresenter<CustomerListAllActivity>() {
    private val customerApi = CustomerApi()

    fun getCustomerListAll(  keyword: String,   page: Int) {
        customerApi.getCustomerAllList( keyword,page)
                .tag(this)
                .execute(object : JsonCallBackHttp<CustomerListBean>() {
                    override fun onNext(success: CustomerListBean?) {
                        mView.getCustomerListAllSuccess(success?.data)
                    }

                })
    }
}
