/*
 * Drives CustomerActivity3 with the same request-and-notify pattern as CustomerActivityPresenter2
 * but without the label calls. It covers customer detail, delete, the relation list and link
 * edits, sea list membership, ignore, and name and mobile edits. CustomerApi carries all of these
 * except addIgnore, which goes through WorkApi. Each request is tagged with this presenter and
 * reaches the view only from onNext, and seven of the ten show a toast first.
 */
package com.wm.customer.info

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerRelateListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class CustomerActivityPresenter3 : BasePresenter<CustomerActivity3>() {
    private val api = CustomerApi()
    /**
     * Kept only for addIgnore.
     */
    private val workApi = WorkApi()

    fun getDetail(customerId: String) {
        api.customerDetail(customerId).tag(this).execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: HttpResult2<CustomerDetailBean>?) {
                // When result is null, onDetail receives null, so the view must accept a missing
                // bean.
                mView.onDetail(result?.data)
            }
        })
    }

    fun deleteCustomer(customerId: String) {
        api.deleteCustomer(customerId).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: Any?) {
                // deleteSuccess is called without reading the body, so any reply that reaches
                // onNext counts as success.
                mView.deleteSuccess()
            }
        })
    }

    fun getCustomerRelateList(customerId: String) {
        api.getCustomerRelateList(customerId).tag(this).execute(object : JsonCallBackHttp<HttpResult2<List<CustomerRelateListBean>>>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: HttpResult2<List<CustomerRelateListBean>>?) {
                // The relation list is forwarded as it arrives, null included.
                mView.getRelateListSuccess(result?.data)
            }
        })
    }

    /**
     * customer_target_id is the customer linked to customerId, and relation_name labels that link.
     */
    fun addRelate(customerId: String, customer_target_id: String, relation_name: String) {
        api.addRelation(customerId, customer_target_id, relation_name).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("关联成功")
                mView.addRelateSuccess()
            }
        })
    }

    fun deleteRelation(customerId: String, customer_target_id: String) {
        api.deleteRelation(customerId, customer_target_id).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("取消关联成功")
                // This method shares addRelateSuccess with addRelate, so the view cannot tell from
                // the callback whether a link was added or removed.
                mView.addRelateSuccess()
            }
        })
    }


    fun deleteSeaList(customer_id: String) {
        // The API method is deleteCustomerList, while the view is told through
        // deleteSeaListSuccess.
        api.deleteCustomerList(customer_id).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter3, true) {

            override fun onNext(result: Any?) {
                ToastUtils.show("移除公海成功")
                mView.deleteSeaListSuccess()
            }

        })
    }

    fun joinSeaList(customer_id: String) {
        api.joinSeaList(customer_id).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("加入公海成功")
                // Joining and leaving the sea list have separate view callbacks, unlike the two
                // relation calls.
                mView.joinSeaListSuccess()
            }

        })
    }

    fun addIgnore(customer_id: String) {
        workApi.addIgnore(customer_id).tag(this).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("加入忽略成功")
                mView.addIgnoreSuccess()
            }

        })
    }

    fun customerSetName(customer_id: String, name: String) {
        api.customerSetName(customer_id, name).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("修改成功")
                // Name and mobile edits both end in setSuccess, so the callback alone does not
                // tell the view which field changed.
                mView.setSuccess()
            }

        })
    }

    fun customerSetMobile(customer_id: String, mobile: String) {
        api.customerSetMobile(customer_id, mobile).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter3, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("修改成功")
                // This uses the same toast and the same setSuccess callback as customerSetName.
                mView.setSuccess()
            }
        })
    }


}
