/*
 * Requests the shop-wide sign records through WorkApi for a business, sort type and date. The
 * resulting list is passed to KaoQinTongjiShopActivity.getShopSignRecordSuccess.
 */
package com.wm.work.kaoqin

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.kaoqin.ShopSignRecordBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class KaoQinTongjiShopPresenter : BasePresenter<KaoQinTongjiShopActivity>() {
    private val workApi = WorkApi()

    /**
     * 获取商家的签到记录
     * @param business 签到业务名
     * @param type 排序类型
     * @param date 排序方式
     */
    fun getShopSignRecord(business: String, type: String, date: String) {
        workApi.getShopSignRecord(business, type, date).execute(
                object : JsonCallBackHttp<HttpResult2<List<ShopSignRecordBean>>>() {

                    // A null result forwards null, which the activity ignores. No other callback
                    // is overridden here.
                    override fun onNext(result: HttpResult2<List<ShopSignRecordBean>>?) {
                        mView.getShopSignRecordSuccess(result?.data)
                    }

                })

    }
}
