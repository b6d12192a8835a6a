/*
 * Sends the staff screen's network requests through WorkApi and passes the results back to
 * AddStaffActivity. Each call is tagged with this presenter and runs through JsonCallBackHttp,
 * whose onNext hands the result to mView.
 */
package com.wm.work.yuangong

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class AddStaffPresenter : BasePresenter<AddStaffActivity>() {
    private val workApi = WorkApi()

    fun getStaffInfo(user_id: Int) {
        workApi
            .getStaffInfo(user_id)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<ShopClerkListBean>>(this, true) {
                override fun onNext(data: HttpResult2<ShopClerkListBean>?) {
                    // Passes null when the response has no data.
                    mView.getStaffInfo(data?.data)
                }
            })

    }

    fun addClerk(type: Int, username: String, password: String, real_name: String,mobile: String) {
        workApi
            .createShopClerk(type,username,password,real_name,mobile)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(data: Any?) {
                    ToastUtils.show("添加成功")
                    mView.addSuccess()
                }
            })
    }

    fun editClerk(user_id: Int, type:Int,username: String, password: String, real_name: String, mobile: String) {
        workApi
            .editShopClerk(user_id,type,username,password,real_name,mobile)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                // Add and edit both finish through addSuccess, so the activity refreshes the list
                // and closes in either case.
                override fun onNext(data: Any?) {
                    ToastUtils.show("编辑成功")
                    mView.addSuccess()
                }
            })
    }
}
