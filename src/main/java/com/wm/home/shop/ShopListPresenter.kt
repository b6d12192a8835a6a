/*
 * Fetches the shop list through WorkApi and passes the response's data, or null when the response
 * itself is null, to ShopListActivity.getShopListSuccess.
 */
package com.wm.home.shop

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.MoreShopBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class ShopListPresenter : BasePresenter<ShopListActivity>() {
    private val workApi: WorkApi = WorkApi()

    fun getMoreShopList() {
        workApi.getMoreShopList()
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<List<MoreShopBean>>>() {
                override fun onNext(result: HttpResult2<List<MoreShopBean>>?) {
                    // A null data field is still forwarded, and the activity then keeps its
                    // current rows.
                    mView.getShopListSuccess(result?.data)
                }
            })
    }
}
