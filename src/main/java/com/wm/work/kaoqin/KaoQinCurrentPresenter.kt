/*
 * Fetches the two daily attendance datasets for KaoQinCurrentFragment through WorkApi. It passes
 * each response's data straight to the matching fragment callback, with no caching or error
 * handling of its own.
 */
package com.wm.work.kaoqin

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.ShopClerkSignListBean
import com.telnono.common.data.work.shop.ShopSignInfoBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class KaoQinCurrentPresenter : BasePresenter<KaoQinCurrentFragment>() {
    private val workApi = WorkApi()

    fun getShopSignInfo(shop_id: Int, date: String) {
        // "day" asks for the figures of the single date passed in, matching the day used for the
        // clerk list.
        workApi.getShopSignInfo(shop_id, "day", date).tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<ShopSignInfoBean>>() {
                    override fun onNext(result: HttpResult2<ShopSignInfoBean>?) {
                        // A null result yields null data, which getShopSignInfoSuccess ignores.
                        mView.getShopSignInfoSuccess(result?.data)
                    }
                })
    }

    fun getShopClerkSignList(shop_id: Int, date: String) {
        workApi.getShopClerkSignList(shop_id, date).tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<List<ShopClerkSignListBean>>>() {
                    override fun onNext(result: HttpResult2<List<ShopClerkSignListBean>>?) {
                        // A null result passes null, and the fragment then keeps its current rows.
                        mView.getShopClerkSignListSuccess(result?.data)
                    }
                })
    }

}
