/*
 * Wraps two HomeApi requests for TodayDynamicActivity. One fetches a page of dynamic entries with
 * the type argument fixed at -1, and the other fetches an unread count. Each request is tagged
 * with this presenter, and its data is passed to the matching success method on the view, or null
 * when the result is null.
 */
package com.wm.home.today

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.TodayDynamicListBean
import com.telnono.common.data.home.TodayDynamicUnreadCountBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class TodayDynamicPresenter : BasePresenter<TodayDynamicActivity>() {
    private val homeApi = HomeApi()
    fun getTodayDynamicList(page: Int) {
        // Unlike TodayDynamicListPresenter, this request always sends -1 as the type instead of a
        // caller-supplied code.
        homeApi.getTodayDynamicList(page,-1)
            .tag(this)
            .execute(object : JsonCallBackHttp<TodayDynamicListBean>() {
                override fun onNext(result: TodayDynamicListBean?) {
                    mView.getTodayDynamicListSuccess(result?.data)

                }

            })
    }

    fun getTodayDynamicUnreadCount() {
        homeApi.getTodayDynamicUnreadCount()
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<TodayDynamicUnreadCountBean>>() {
                override fun onNext(result: HttpResult2<TodayDynamicUnreadCountBean>?) {
                    mView.getTodayDynamicUnreadCountSuccess(result?.data)

                }

            })
    }
}
