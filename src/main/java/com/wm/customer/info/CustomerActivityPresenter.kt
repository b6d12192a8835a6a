/*
 * Sends two network calls for a customer id, a detail fetch and a delete, and reports each success
 * to the attached CustomerActivity through mView. Only onNext is overridden, so these methods
 * notify the view only on success.
 */
package com.wm.customer.info

import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class CustomerActivityPresenter : BasePresenter<CustomerActivity>() {
    private val api = CustomerApi()
    fun getDetail(customerId: String) {
        // When result is null, onDetail receives null, so the view must accept a missing bean.
        api.customerDetail(customerId).execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>(this@CustomerActivityPresenter, true) {
            override fun onNext(result: HttpResult2<CustomerDetailBean>?) {
                mView.onDetail(result?.data)
            }
        })
    }

    fun deleteCustomer(customerId: String) {
        api.deleteCustomer(customerId).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter, true) {
            override fun onNext(result: Any?) {
                mView.deleteSuccess()
            }
        })
    }
}
