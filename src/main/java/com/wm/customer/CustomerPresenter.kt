/*
 * Fetches the paged customer list and the search filter options for CustomerFragment, and deletes
 * selected customers, all through one CustomerApi. Each request is tagged with this presenter, and
 * its onNext passes the response data to a matching success method on mView, or null when the
 * result itself is null.
 */
package com.wm.customer

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.customer.SearchCustomerFilterBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class CustomerPresenter : BasePresenter<CustomerFragment>() {
    private val api = CustomerApi()
    /**
     * Forwards the filters and page unchanged, passing an empty string in the eighth position,
     * where CustomerPresenter2 passes label_id.
     */
    fun customerList(
        keyword: String,
        type: String,
        role_id: String,
        intent_id: String,
        sex_id: String,
        age_id: String,
        user_id: String,
        page: Int
    ) {
        api.customerList(
            keyword,
            type,
            role_id,
            intent_id,
            sex_id,
            age_id,
            user_id,
            "",
            page
        ).tag(this).execute(object : JsonCallBackHttp<CustomerListBean>() {
            override fun onNext(result: CustomerListBean?) {
                mView.getCustomerListSuccess(result?.data)
            }
        })
    }


    fun getSearchCustomerFilter() {
        api.searchCustomerFilter.tag(this).execute(object : JsonCallBackHttp<HttpResult2<SearchCustomerFilterBean>>() {
            override fun onNext(result: HttpResult2<SearchCustomerFilterBean>?) {
                mView.getSearchCustomerFilterSuccess(result?.data)
            }
        })
    }

    /**
     * Joins the ids with a comma after each one, so ["3", "7"] is sent as "3,7,"; on success it
     * shows a toast and then tells the view.
     */
    fun deleteCustomerList(list: List<String>) {
        val buffer = StringBuffer()
        for (d in list) {
            buffer.append(d).append(",")
        }

        api.deleteCustomerList(
            buffer.toString()
        ).tag(this).execute(object : JsonCallBackHttp<Any>(this, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("删除成功")
                mView.deleteCustomerListSuccess()
            }
        })

    }
}
