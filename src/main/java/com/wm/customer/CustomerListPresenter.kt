/*
 * Requests a filtered, paged customer list for CustomerListActivity, passing the keyword, the
 * seven filter ids and the page number to CustomerApi.customerList in the given order.
 */
package com.wm.customer

import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.http.JsonCallBackHttp

class CustomerListPresenter : BasePresenter<CustomerListActivity>() {
    private val api = CustomerApi()

    fun  customerList(keyword:String,type: String,role_id:String,intent_id:String,sex_id:String,age_id:String,user_id:String,label_id:String,page:Int){
        api.customerList(keyword,type,role_id,intent_id,sex_id,age_id,user_id,label_id,page)
                .tag(this)
                .execute(object : JsonCallBackHttp<CustomerListBean>() {
                    // Only the data list is passed on to the view, and a null response passes
                    // null.
                    override fun onNext(success: CustomerListBean?) {
                        mView.getCustomerListAllSuccess(success?.data)
                    }

                })
    }
}
