/*
 * Connects a customer-relation screen to the customer API. Each method sends one request for a
 * customer id and passes the result to the attached PeopleRelateFragment through mView. The detail
 * and relate-list results are handed over as data that may be null, so the fragment has to accept
 * null. Adding and removing a relation both show a toast and then call the same addRelateSuccess
 * callback on the view.
 */
package com.wm.customer.people

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.CustomerRelateListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class PeopleRelatePresenter : BasePresenter<PeopleRelateFragment>() {

    /**
     * One API instance per presenter, shared by all four requests.
     */
    private val api = CustomerApi()

    fun getDetail(customerId:String){
        api.customerDetail(customerId)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>(){
                override fun onNext(result: HttpResult2<CustomerDetailBean>?) {
                    // If the response object is null, result?.data passes null straight on to the
                    // view.
                    mView.getDetailSuccess(result?.data)
                }
            })
    }

    fun getCustomerRelateList(customerId: String){
        api.getCustomerRelateList(customerId)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<List<CustomerRelateListBean>>>(){
                override fun onNext(result: HttpResult2<List<CustomerRelateListBean>>?) {
                    mView.getRelateListSuccess(result?.data)
                }
            })
    }
    fun addRelate(customerId:String,customer_target_id:String,relation_name:String){
        api.addRelation(customerId, customer_target_id,relation_name)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this,true){
                override fun onNext(result: Any) {
                    ToastUtils.show("关联成功")
                    mView.addRelateSuccess()
                }
            })
    }
    /**
     * Removal also finishes through addRelateSuccess, so the view handles both kinds of change
     * with one callback.
     */
    fun deleteRelation(customerId:String,customer_target_id:String){
        api.deleteRelation(customerId, customer_target_id)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this,true){
                override fun onNext(result: Any) {
                    ToastUtils.show("取消关联成功")
                    mView.addRelateSuccess()
                }
            })
    }

}
