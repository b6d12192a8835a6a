/*
 * Fetches the shop's list for the given id and period through WorkApi. It hands the response's
 * data, which may be null, to the fragment's getShopFileListSuccess, which ignores null or empty
 * lists. Only onNext is overridden here.
 */
package com.wm.work.shop

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.ShopFileListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class ShopChartPresenter: BasePresenter<ShopChartFragment>() {
    private val workApi = WorkApi()
    fun getShopFileList( shop_id: Int, type: String) {
        workApi.getShopFileList(shop_id, type).execute(object : JsonCallBackHttp<HttpResult2<List<ShopFileListBean>>>(){
            override fun onNext(result: HttpResult2<List<ShopFileListBean>>?) {
                mView.getShopFileListSuccess(result?.data)
            }
        })
    }
}
