/*
 * Requests the funnel from HomeApi for a shop id, period type and date. It passes the response's
 * data back to TranFragment.getTranFunnelSuccess.
 */
package com.wm.home.tran

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.TranFunnelBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class TranPresenter : BasePresenter<TranFragment>() {

    private val homeApi = HomeApi()

    /**
     * 首页漏斗统计
     */
    fun getTranFunnel(shop_id: Int, type: String, date: String) {
        homeApi.getTranFunnel(shop_id, type, date)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<TranFunnelBean>>() {
                override fun onNext(t: HttpResult2<TranFunnelBean>?) {
                    // If either the result or its data is null, null is passed on, and the view
                    // then ignores it.
                    mView.getTranFunnelSuccess(t?.data)
                }
            })
    }
}
