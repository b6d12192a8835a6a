/*
 * Sends the fragment's shop, period type and date to WorkApi.getShopSignInfo and passes the
 * response's data, or null, back to the fragment's getShopSignInfoSuccess.
 */
package com.wm.work.kaoqin

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.ShopSignInfoBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class KaoQinWeekPresenter : BasePresenter<KaoQinWeekFragment>() {

    private val workApi = WorkApi()

    // shop_id：店铺id；type：week-按周，month-按月；date：所选日期
    fun getShopSignInfo(shop_id: Int, type: String, date: String) {
        // The request is tagged with this presenter.
        workApi.getShopSignInfo(shop_id, type, date).tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<ShopSignInfoBean>>() {
                override fun onNext(result: HttpResult2<ShopSignInfoBean>?) {
                    mView.getShopSignInfoSuccess(result?.data)
                }
            })
    }

}
