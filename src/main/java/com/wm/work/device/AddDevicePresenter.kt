/*
 * Sends the add-device screen's requests through WorkApi and CommonApi, and hands each successful
 * result back to the AddDeviceActivity held in mView. Each request is tagged with this presenter,
 * and only the onNext path is handled here.
 */
package com.wm.work.device

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CommonApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.UploadResult
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

/**
 * The activity creates one instance through getPresenter and calls these methods from its click
 * handlers and result callbacks.
 */
class AddDevicePresenter : BasePresenter<AddDeviceActivity>() {
    private val workApi = WorkApi()
    private val commonApi = CommonApi()
    fun addDevice(shop_id: Int, device_info: String, device_name: String, device_id: String, cover_img: String) {
        workApi.addDevice(shop_id, device_info, device_name, device_id, cover_img)
                .tag(this)
                .execute(object : JsonCallBackHttp<Any>() {
                    // The response body is ignored; a success just shows a toast and lets the view
                    // refresh and close.
                    override fun onNext(result: Any?) {
                        ToastUtils.show("添加成功")
                        mView.addSuccess()
                    }
                })
    }

    fun updateDevice(id: String, shop_id: Int, device_info: String, device_name: String, device_id: String, cover_img: String) {
        workApi.updateDevice(id, shop_id, device_info, device_name, device_id, cover_img)
                .tag(this)
                .execute(object : JsonCallBackHttp<Any>() {
                    // Update success goes to the same addSuccess callback as add, so both refresh
                    // the list and finish.
                    override fun onNext(result: Any?) {
                        ToastUtils.show("更改成功")
                        mView.addSuccess()
                    }
                })
    }

    fun getShopList() {
        workApi.shopList
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<MutableList<ShopBean>>>(this, false) {
                    override fun onNext(result: HttpResult2<MutableList<ShopBean>>?) {
                        // data may be null here, and getShopListSuccess handles that case.
                        mView.getShopListSuccess(result?.data)
                    }
                })
    }

    fun uploadImg(path: String) {
        commonApi.uploadImg(path)
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<UploadResult>>(this, true) {
                    override fun onNext(result: HttpResult2<UploadResult>?) {
                        // A null response body passes null, which leaves the view's image
                        // unchanged.
                        mView.uploadImgSuccess(result?.data)
                    }
                })
    }

}
