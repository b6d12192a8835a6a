/*
 * Loads the data for WorkFragment2: shops, top image, top list, the work icon list and the first
 * RiZhi detail. Each comes from WorkApi through a callback request tagged with this presenter.
 * Each response's data field, or null when the response is null, goes to the fragment's matching
 * success method. The requests don't depend on one another.
 */
package com.wm.work

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.TopListBean
import com.telnono.common.data.work.WorkIconBean
import com.telnono.common.data.work.WorkTopBean
import com.telnono.common.data.work.rizhi.WorkFirstRiZhiBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class WorkPresenter2 : BasePresenter<WorkFragment2>() {
    private val workApi = WorkApi()

    fun getShopList() {
        workApi
            .getShopList()
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<List<ShopBean>>>() {
                override fun onNext(t: HttpResult2<List<ShopBean>>?) {
                    mView.getShopListSuccess(t?.data)
                }

            })
    }


    fun getTopImage() {
        workApi.getWorkTop()
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<WorkTopBean>>() {
                override fun onNext(t: HttpResult2<WorkTopBean>?) {
                    mView.getTopImageSuccess(t?.data)
                }
            })
    }

    fun getTopList() {
        workApi.getTopList()
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<List<TopListBean>>>() {
                override fun onNext(t: HttpResult2<List<TopListBean>>?) {
                    mView.getTopListSuccess(t?.data)
                }
            })
    }

    fun getWorkIconList(type: String, user_type: String) {
        // type and user_type go to WorkApi unchanged, because the presenter does no checking on
        // them, so empty strings are sent as they are.
        workApi.getWorkIconList(type, user_type)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<WorkIconBean>>() {
                override fun onNext(t: HttpResult2<WorkIconBean>?) {
                    mView.getWorkIconListSuccess(t?.data)
                }
            })
    }

    fun getFirstRiZhiDetail() {
        // Takes no arguments, so which entry counts as first is decided by the request and not
        // here.
        workApi.getFirstRiZhiDetail()
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<WorkFirstRiZhiBean>>() {
                override fun onNext(t: HttpResult2<WorkFirstRiZhiBean>?) {
                    mView.getFirstRiZhiDetailSuccess(t?.data)
                }
            })
    }
}
