/*
 * Follows the same request flow as CustomerPresenter but is bound to CustomerFragment2: it loads
 * paged customers, loads filter options and deletes customers through one CustomerApi. Each
 * request is tagged with this presenter, and the response data, or null when the result is null,
 * goes to the view's success methods.
 */
package com.wm.customer

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.customer.SearchCustomerFilterBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class CustomerPresenter2 : BasePresenter<CustomerFragment2>() {
    private val api = CustomerApi()
    /**
     * Unlike CustomerPresenter.customerList, the caller supplies label_id, which goes to the API
     * in the eighth position, just before page.
     */
    fun customerList(
        keyword: String,
        type: String,
        role_id: String,
        intent_id: String,
        sex_id: String,
        age_id: String,
        user_id: String,
        label_id: String,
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
            label_id,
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
     * Sends the ids as one string with a comma after each, so ["3", "7"] becomes "3,7,"; the view
     * hears back only on success, after the toast.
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
