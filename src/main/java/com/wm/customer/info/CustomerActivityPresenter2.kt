/*
 * Drives CustomerActivity2 by sending customer and label requests through two API objects and
 * passing each successful reply to the view. CustomerApi handles detail, delete, relations, sea
 * list membership and name and mobile edits, while WorkApi handles labels and addIgnore. Every
 * request is tagged with this presenter before execute, and each callback is built with this
 * presenter and true. Only onNext is overridden, so any failure handling lies in JsonCallBackHttp.
 * Most success paths show a toast before notifying the view.
 */
package com.wm.customer.info

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerRelateListBean
import com.telnono.common.data.work.label.LabelBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class CustomerActivityPresenter2 : BasePresenter<CustomerActivity2>() {
    /**
     * Used by the detail, delete, relation, sea list and edit calls.
     */
    private val api = CustomerApi()
    /**
     * Used by the four label calls and by addIgnore.
     */
    private val workApi = WorkApi()

    fun getDetail(customerId: String) {
        // tag(this) marks each request with this presenter, which the calls in
        // CustomerActivityPresenter do not do.
        api.customerDetail(customerId).tag(this).execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: HttpResult2<CustomerDetailBean>?) {
                // When result is null, onDetail receives null, so the view must accept a missing
                // bean.
                mView.onDetail(result?.data)
            }
        })
    }

    fun deleteCustomer(customerId: String) {
        api.deleteCustomer(customerId).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                mView.deleteSuccess()
            }
        })
    }

    fun getCustomerRelateList(customerId: String) {
        api.getCustomerRelateList(customerId).tag(this).execute(object : JsonCallBackHttp<HttpResult2<List<CustomerRelateListBean>>>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: HttpResult2<List<CustomerRelateListBean>>?) {
                // The list is forwarded as it arrives, null included, with no empty check here.
                mView.getRelateListSuccess(result?.data)
            }
        })
    }

    /**
     * customer_target_id is the customer linked to customerId, and relation_name labels that link.
     */
    fun addRelate(customerId: String, customer_target_id: String, relation_name: String) {
        api.addRelation(customerId, customer_target_id, relation_name).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("关联成功")
                mView.addRelateSuccess()
            }
        })
    }

    fun deleteRelation(customerId: String, customer_target_id: String) {
        api.deleteRelation(customerId, customer_target_id).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("取消关联成功")
                // This method shares addRelateSuccess with addRelate, so the view reacts the same
                // way to linking and unlinking.
                mView.addRelateSuccess()
            }
        })
    }


    /**
     * labelBean is changed in place, not copied, and pos is never read here but is handed back to
     * the view. For example, a successful bind of the label at pos 3 ends with is_use = 1 and a
     * call to bindLabelSuccess(labelBean, 3).
     */
    fun bindLabel(customer_id: String, labelBean: LabelBean, pos: Int) {
        workApi.bindLabel(customer_id, labelBean.id).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("添加成功")
                // is_use is set only inside onNext, so a failed request leaves the flag as it was.
                labelBean.is_use = 1
                mView.bindLabelSuccess(labelBean, pos)
            }
        })
    }

    fun unbindLabel(customer_id: String, labelBean: LabelBean, pos: Int) {
        workApi.unbindLabel(customer_id, labelBean.id).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("移除成功")
                // This mirrors bindLabel: is_use drops to 0 only after the server accepts the
                // unbind.
                labelBean.is_use = 0
                mView.unbindLabelSuccess(labelBean, pos)
            }
        })
    }

    fun addLabel(name: String) {
        workApi.addLabel(name).tag(this).execute(object : JsonCallBackHttp<HttpResult2<LabelBean>>(this@CustomerActivityPresenter2, true) {
            // Here result is declared non-null, and result.data goes to addLabelSuccess without a
            // null check.
            override fun onNext(result: HttpResult2<LabelBean>) {
                ToastUtils.show("添加标签成功")
                mView.addLabelSuccess(result.data)
            }

        })
    }

    fun getLabelList(customer_id: String) {
        workApi.getLabelList(customer_id).tag(this).execute(object : JsonCallBackHttp<HttpResult2<List<LabelBean>>>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: HttpResult2<List<LabelBean>>?) {
                // The labels for this customer_id reach the view as they arrive, null included.
                mView.getLabelListSuccess(result?.data)
            }
        })
    }

    fun deleteSeaList(customer_id: String) {
        // The API method is deleteCustomerList even though this presenter method is deleteSeaList.
        // On success the view gets deleteSeaListSuccess.
        api.deleteCustomerList(customer_id).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {

            override fun onNext(result: Any?) {
                ToastUtils.show("移除公海成功")
                mView.deleteSeaListSuccess()
            }

        })
    }

    fun joinSeaList(customer_id: String) {
        api.joinSeaList(customer_id).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("加入公海成功")
                mView.joinSeaListSuccess()
            }

        })
    }

    fun addIgnore(customer_id: String) {
        workApi.addIgnore(customer_id).tag(this).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("加入忽略成功")
                mView.addIgnoreSuccess()
            }

        })
    }

    fun customerSetName(customer_id: String, name: String) {
        api.customerSetName(customer_id, name).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("修改成功")
                // Name and mobile edits both end in setSuccess, so the callback alone does not
                // tell the view which field changed.
                mView.setSuccess()
            }

        })
    }

    fun customerSetMobile(customer_id: String, mobile: String) {
        api.customerSetMobile(customer_id, mobile).tag(this).execute(object : JsonCallBackHttp<Any>(this@CustomerActivityPresenter2, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("修改成功")
                // This uses the same toast and the same setSuccess callback as customerSetName.
                mView.setSuccess()
            }
        })
    }


}
