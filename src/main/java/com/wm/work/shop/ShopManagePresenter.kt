/*
 * Loads the shop list through WorkApi.shopList and passes its data field to
 * ShopManageActivity.getShopListSuccess; each request is tagged with this presenter.
 */
package com.wm.work.shop

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class ShopManagePresenter : BasePresenter<ShopManageActivity>() {
    private val workApi = WorkApi()

    fun getShopList() {
        workApi.shopList.tag(this).execute(object :
            JsonCallBackHttp<HttpResult2<List<ShopBean>>>(this, true) {
            override fun onNext(result: HttpResult2<List<ShopBean>>?) {
                // A null result is passed on as null data, which the activity ignores.
                mView.getShopListSuccess(result?.data)
            }
        })
    }
}
