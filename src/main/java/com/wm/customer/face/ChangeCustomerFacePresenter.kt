/*
 * Wraps CustomerApi for the face-change screen. It turns the paged face request into a Flowable of
 * face lists and sends the chosen face id, reporting success through the view's changeSuccess.
 */
package com.wm.customer.face

import com.hjq.toast.ToastUtils
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.face.CustomerAllFace
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert

import io.reactivex.Flowable

class ChangeCustomerFacePresenter : BasePresenter<ChangeCustomerFaceActivity>() {
    private val customerApi = CustomerApi()
    fun getCustomerAllFace(customer_id:String, page: Int): Flowable<List<CustomerAllFace.DataBean>> {
        return customerApi.getCustomerAllFace(customer_id,page)
                .tag(this)
                .converter(object : JsonConvert<CustomerAllFace>() {})
                .adapt(FlowableBody<CustomerAllFace>())
                .map { it.data }
                .onErrorReturnItem(ArrayList<CustomerAllFace.DataBean>())
    }

    fun changeCustomerFace(customer_id:String,face_id:Int){
        customerApi.changeCustomerFace(customer_id,face_id)
                .tag(this)
                .execute(object : JsonCallBackHttp<Any>(this, true) {

                    // On success the view posts the refresh event and finishes.
                    override fun onNext(result: Any?) {
                        ToastUtils.show("更换头像成功")
                        mView.changeSuccess()
                    }
                })

    }
}
