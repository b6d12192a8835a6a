/*
 * Fetches one page of dynamic entries for a given page and type from HomeApi, then hands the
 * response's data to TodayDynamicListActivity.getTodayDynamicListSuccess.
 */
package com.wm.home.today

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.TodayDynamicListBean
import com.telnono.common.http.JsonCallBackHttp

class TodayDynamicListPresenter : BasePresenter<TodayDynamicListActivity>() {
    private val homeApi = HomeApi()
    fun getTodayDynamicList(page: Int,type:Int) {
        homeApi.getTodayDynamicList(page,type)
            .tag(this)
            .execute(object : JsonCallBackHttp<TodayDynamicListBean>() {
                override fun onNext(result: TodayDynamicListBean?) {
                    // When result is null, null is passed on, and the activity then builds no
                    // rows.
                    mView.getTodayDynamicListSuccess(result?.data)

                }

            })
    }
}
