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
     * first argument and spring_map are always sent empty.
     */
    fun addCustomer(bean: CustomerDetailBean){
        customerApi.addCustomer("",
            customer_id = bean.customer_id,sale_id = bean.sale_id.toString(),name = bean.name,age = bean.age,gender = bean.gender.toInt(),
            mobile = bean.mobile,wechat_account = bean.wechat_account,qq_account = bean.qq_account,role_id = bean.role_id,customer_type = bean.customer_type,
            intent_level = bean.intent_level,referrer = bean.referrer,refer_id = bean.refer_id,province_id = bean.province_id,
            city_id = bean.city_id,

            district_id = bean.district_id,address_info = bean.address_info,remark = bean.remark,spring_map = "",estate_name = bean.estate_name,
            deliver_time = bean.deliver_time,lat = bean.lat,lon = bean.lon)
            .tag(this).execute(object : JsonCallBackHttp<Any>(this,true){
                // Success toast ("edit succeeded"), then the activity is told so it can react.
                override fun onNext(data: Any) {
                    ToastUtils.show("编辑成功")
                    mView.addSuccess()
                }
            })
    }
}
