/*
 * Sends the two requests behind shop creation through one LoginApi and passes each reply back to
 * the LoginCreateShopActivity held in mView, only through the onNext callbacks.
 */
package com.wm.login

import com.telnono.common.api.LoginApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.UploadResult
import com.telnono.common.http.HttpResult
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class LoginCreateShopPresenter : BasePresenter<LoginCreateShopActivity>() {

    private val loginApi = LoginApi()

    //商家创店铺
    fun bossCreateShop(
        shop_name: String,
        mobile: String,
        address: String,
        cover_map: String,
        lon: String,
        lat: String
    ) {
        // All six values go to LoginApi as given, with no checks here. The reply body is never
        // read, so any call to onNext leads to createShopSuccess.
        loginApi.bossCreateShop(shop_name, mobile, address, cover_map, lon, lat)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult<Any>>() {
                override fun onNext(result: HttpResult<Any>?) {
                    mView.createShopSuccess()
                }
            })
    }

    //上传图片
    fun uploadImg(path: String) {
        loginApi.uploadImg(path)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<UploadResult>>(this, true) {
                override fun onNext(result: HttpResult2<UploadResult>?) {
                    // A null result or null data is passed on as null, so uploadImgSuccess has to
                    // handle a missing UploadResult.
                    mView.uploadImgSuccess(result?.data)
                }
            })
    }

}
