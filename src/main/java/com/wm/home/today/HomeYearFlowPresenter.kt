/*
 * Requests customer totals for a date with the period argument fixed to "year", paged by page and
 * pageSize. Each successful response goes to the attached HomeYearFlowActivity through
 * getHomeCustomerTotalListSuccess.
 */
package com.wm.home.today

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.HomeCustomerTotalListBean
import com.telnono.common.http.JsonCallBackHttp

class HomeYearFlowPresenter : BasePresenter<HomeYearFlowActivity>() {
    private val homeApi = HomeApi()
    fun getHomeCustomerTotalList(date: String, page: Int, pageSize: Int) {
        homeApi.getHomeCustomerTotalList(date, "year", page, pageSize)
            .tag(this)
            .execute(object : JsonCallBackHttp<HomeCustomerTotalListBean>() {
                override fun onNext(data: HomeCustomerTotalListBean) {
                    mView.getHomeCustomerTotalListSuccess(data)
                }
            })
    }
}
