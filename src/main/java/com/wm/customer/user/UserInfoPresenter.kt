/*
 * Sends the customer requests for UserInfoFragment and passes each parsed result to the matching
 * fragment callback. getDetail feeds getDetailSuccess, and getCustomerRelateList feeds
 * getRelateListSuccess. addRelate shows a toast and calls addRelateSuccess, which calls getDetail
 * again. Every request is tagged with this presenter instance.
 */
package com.wm.customer.user

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerRelateListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class UserInfoPresenter : BasePresenter<UserInfoFragment>() {
    private val api = CustomerApi()

    fun getDetail(customerId: String) {
        api.customerDetail(customerId)
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>() {
                    override fun onNext(result: HttpResult2<CustomerDetailBean>?) {
                        // A missing result or missing data is passed on as null, and the fragment
                        // ignores it.
                        mView.getDetailSuccess(result?.data)
                    }
                })
    }

    fun getCustomerRelateList(customerId: String) {
        api.getCustomerRelateList(customerId)
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<List<CustomerRelateListBean>>>() {
                    override fun onNext(result: HttpResult2<List<CustomerRelateListBean>>?) {
                        mView.getRelateListSuccess(result?.data)
                    }
                })
    }

    fun addRelate(customerId: String, customer_target_id: String, relation_name: String) {
        api.addRelation(customerId, customer_target_id, relation_name)
                .tag(this)
                .execute(object : JsonCallBackHttp<Any>(this, true) {
                    // The response body is not read; reaching onNext alone counts as success, so
                    // the toast is shown and the fragment reloads.
                    override fun onNext(result: Any) {
                        ToastUtils.show("关联成功")
                        mView.addRelateSuccess()
                    }
                })
    }
}
