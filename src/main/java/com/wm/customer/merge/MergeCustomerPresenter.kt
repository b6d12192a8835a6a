/*
 * Fetches customer details and submits a merge of two customers, reporting both results back to
 * the view. getDetail hands the reply's data to onDetail together with the caller's type string,
 * untouched, so the view can match the reply to the request that asked for it. mergeCustomer only
 * forwards its twenty arguments to CustomerApi.mergeCustomer. Once onNext runs, it tells the view
 * and then shows a toast.
 */
package com.wm.customer.merge

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class MergeCustomerPresenter : BasePresenter<MergeCustomerActivity>() {

    private val api = CustomerApi()

    /**
     * Unlike the merge request, this call is not tagged with the presenter. A null reply reaches
     * onDetail as null data.
     */
    fun getDetail(customerId: String, type: String) {
        api.customerDetail(customerId)
                .execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>(this, true) {
                    override fun onNext(t: HttpResult2<CustomerDetailBean>?) {
                        mView.onDetail(t?.data, type)
                    }
                })
    }

    fun mergeCustomer(
            customer_id_first: String?,
            customer_id_second: String?,
            avatar: String?,
            name: String?,
            age: String?,
            gender: String?,
            role_id: Int,
            customer_type: Int,
            province_id: Int,
            city_id: Int,
            district_id: Int,
            address_info: String?,
            mobile: String?,
            qq: String?,
            wechat_account: String?,
            refer_id: Int,
            referrer: String?,
            remark: String?,
            estate_name: String?,
            deliver_time: String?
    ) {
        // Arguments are passed by position in the declared order. Several neighbours share a type
        // (the Int ids, the String fields), so swapping two of them would still compile.
        api.mergeCustomer(
                customer_id_first,
                customer_id_second,
                avatar,
                name,
                age,
                gender,
                role_id,
                customer_type,
                province_id,
                city_id,
                district_id,
                address_info,
                mobile,
                qq,
                wechat_account,
                refer_id,
                referrer,
                remark,
                estate_name,
                deliver_time
        )
                .tag(this)
                .execute(object : JsonCallBackHttp<Any>(this, true) {
                    override fun onNext(t: Any?) {
                        mView.mergeCustomerSuccess()
                        ToastUtils.show("合并成功")
                    }
                })
    }
}
