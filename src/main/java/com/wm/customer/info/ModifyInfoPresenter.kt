package com.wm.customer.info

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.http.JsonCallBackHttp

class ModifyInfoPresenter:BasePresenter<ModifyInfoActivity>() {
    private val customerApi = CustomerApi()
    /**
     * Saves an edit through addCustomer, telling it apart from a new customer by customer_id. The
     * first argument (avatar) and relations are always sent empty.
     */
    fun addCustomer(bean: CustomerDetailBean){
        customerApi.addCustomer("",
            bean.customer_id,bean.sale_id.toString(),bean.name,bean.age,bean.gender.toInt(),
            bean.mobile,bean.wechat_account,bean.qq_account,bean.role_id,bean.customer_type,
            bean.intent_level,bean.referrer,bean.refer_id,bean.province_id,
            bean.city_id,

            bean.district_id,bean.address_info,bean.remark,"",bean.estate_name,
            bean.deliver_time,bean.lat,bean.lon)
            .tag(this).execute(object : JsonCallBackHttp<Any>(this,true){
                // Success toast ("edit succeeded"), then the activity is told so it can react.
                override fun onNext(data: Any) {
                    ToastUtils.show("编辑成功")
                    mView.addSuccess()
                }
            })
    }
}
