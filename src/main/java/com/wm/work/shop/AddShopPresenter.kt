/*
 * Runs the shop-creation and image-upload requests for AddShopActivity and passes each success
 * back to it. Each request is tagged with this presenter and executed with a JsonCallBackHttp
 * bound to it; only the onNext path is handled here.
 */
package com.wm.work.shop

import com.hjq.toast.ToastUtils
import com.telnono.common.api.CommonApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.UploadResult
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class AddShopPresenter: BasePresenter<AddShopActivity>() {

    private val workApi = WorkApi()
    private val commonApi = CommonApi()

    fun createShop(
        username: String,
        mobile: String,
        password: String,
        shop_name: String,
        cover_map: String,
        address: String,
        lat: String,
        lon: String
    ) {
        workApi.createShop(username, mobile, password, shop_name, cover_map, address, lat, lon).tag(this)
            .execute(object : JsonCallBackHttp<Any>(this@AddShopPresenter, true) {
                // The response body is ignored; any onNext shows a toast and then lets the
                // activity finish.
                override fun onNext(data: Any?) {
                    ToastUtils.show("创建成功")
                    mView.createShopSuccess()
                }
            })
    }

    fun uploadImg(path: String) {
        commonApi.uploadImg(path).tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<UploadResult>>(this@AddShopPresenter, true) {
                override fun onNext(data: HttpResult2<UploadResult>?) {
                    // The inner data can be null, which uploadImgSuccess ignores.
                    mView.uploadImgSuccess(data?.data)
                }
            })
    }
}
