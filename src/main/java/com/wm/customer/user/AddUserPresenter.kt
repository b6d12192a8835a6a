/*
 * Sends customer requests through one CustomerApi and hands the results to the AddUserActivity
 * view held in mView. Each method builds a request, runs it with a JsonCallBackHttp callback, and
 * in onNext passes the response data (or nothing) to a matching view method. addCustomer edits an
 * existing customer by its customer_id, and createCustomer sends the same fields without an id;
 * both end in addSuccess.
 */
package com.wm.customer.user

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.data.customer.UploadImgBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp
import java.io.File

class AddUserPresenter : BasePresenter<AddUserActivity>() {
    /**
     * One API instance is shared by all four requests of this presenter.
     */
    private val customerApi = CustomerApi()

    fun getCustomerInfo(customer_id: String) {
        customerApi.customerDetail(customer_id).execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>() {
            override fun onNext(result: HttpResult2<CustomerDetailBean>?) {
                // Both result and its data may be null here, so getCustomerInfoSuccess must accept
                // a null bean.
                mView.getCustomerInfoSuccess(result?.data)
            }
        })
    }

    fun addFace(file: File) {
        customerApi.addFace(file).execute(object : JsonCallBackHttp<HttpResult2<UploadImgBean>>() {
            override fun onNext(result: HttpResult2<UploadImgBean>?) {
                // The uploaded image data reaches the view through addFaceSuccess, possibly as
                // null.
                mView.addFaceSuccess(result?.data)
            }
        })
    }

    fun addCustomer(
        avatar: String?,
        customer_id: String,
        sale_id: String,
        name: String,
        age: String,
        gender: Int,
        mobile: String,
        wechat_account: String,
        qq_account: String,
        role_id: Int,
        customer_type: Int,
        intent_level: Int,
        referrer: String,
        refer_id: Int,
        province_id: Int,
        city_id: Int,
        district_id: Int,
        address_info: String,
        remark: String,
        estate_name: String,
        deliver_time: String,
        lat: String,
        lon: String
    ) {
        // Arguments are positional, so their order must match customerApi.addCustomer exactly,
        // including the empty string placed between remark and estate_name.
        customerApi.addCustomer(
            avatar, customer_id, sale_id, name, age, gender, mobile, wechat_account, qq_account, role_id, customer_type,
            intent_level, referrer, refer_id, province_id, city_id, district_id, address_info, remark, "", estate_name, deliver_time,lat,
            lon
        ).tag(this).execute(object : JsonCallBackHttp<Any>(this, true) {
            override fun onNext(result: Any?) {
                // Unlike createCustomer, this shows the edit-success text before notifying the
                // view.
                ToastUtils.show("编辑成功")
                mView.addSuccess()
            }
        })
    }

    fun createCustomer(
        avatar: String?,
        sale_id: String,
        name: String,
        age: String,
        gender: Int,
        mobile: String,
        wechat_account: String,
        qq_account: String,
        role_id: Int,
        customer_type: Int,
        intent_level: Int,
        referrer: String,
        refer_id: Int,
        province_id: Int,
        city_id: Int,
        district_id: Int,
        address_info: String,
        remark: String,
        estate_name: String,
        deliver_time: String,
        lat: String,
        lon: String
    ) {
        // This mirrors addCustomer without customer_id, with the same fixed positional order and
        // the empty string after remark.
        customerApi.createCustomer(
            avatar, sale_id, name, age, gender, mobile, wechat_account, qq_account, role_id, customer_type, intent_level,
            referrer, refer_id, province_id, city_id, district_id, address_info, remark, "", estate_name, deliver_time,lat,
            lon
        ).tag(this).execute(object : JsonCallBackHttp<Any>(this, true) {
            override fun onNext(result: Any?) {
                ToastUtils.show("添加成功")
                mView.addSuccess()
            }
        })
    }
}
