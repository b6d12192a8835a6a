/*
 * Fetches day rows for a date range and a page through HomeApi, tagging the request with this
 * presenter. Each response goes to the activity: first to refreshStartDate to move the date
 * cursor, then to getLastCustomerListSuccess to fill the list.
 */
package com.wm.home.today

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.LastCustomerBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class LastCustomerPresenter : BasePresenter<LastCustomerActivity>() {
    private val homeApi = HomeApi()
    fun getLastCustomerList(start_date: String, end_date: String, page: Int) {
        homeApi.getLastCustomerList(start_date, end_date, page)
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<List<LastCustomerBean>>>(this, true) {
                    override fun onNext(result: HttpResult2<List<LastCustomerBean>>?) {
                        // Both calls receive data as it arrives, possibly null, and each checks
                        // for null itself.
                        mView.refreshStartDate (result?.data)
                        mView.getLastCustomerListSuccess(result?.data)
                    }
                })
    }
}
