/*
 * Fetches the work screen's shop list, top image, top list and share settings. Each is its own
 * callback request, and the parsed data field goes straight to WorkFragment's matching success
 * method. The calls don't depend on one another and can be made in any order. A null response
 * reaches the view as null.
 */
package com.wm.work

import com.telnono.common.api.CommonApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.ShareInfoBean
import com.telnono.common.data.work.TopListBean
import com.telnono.common.data.work.WorkTopBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class WorkPresenter : BasePresenter<WorkFragment>() {
    private val workApi = WorkApi()
    private val commonApi = CommonApi()

    fun getShopList(){
        // Unlike the other requests in this class, this one carries the presenter as its tag.
        workApi
            .getShopList()
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<List<ShopBean>>>() {
                override fun onNext(t: HttpResult2<List<ShopBean>>?) {
                    // Only onNext is overridden here, so any other outcome is left to
                    // JsonCallBackHttp.
                    mView.getShopListSuccess(t?.data)
                }

            })
    }


    fun getTopImage() {
        workApi.getWorkTop()
            .execute(object : JsonCallBackHttp<HttpResult2<WorkTopBean>>() {
                override fun onNext(t: HttpResult2<WorkTopBean>?) {
                    mView.getTopImageSuccess(t?.data)
                }
            })
    }


    fun getTopList() {
        workApi.getTopList()
            .execute(object : JsonCallBackHttp<HttpResult2<List<TopListBean>>>() {
                override fun onNext(t: HttpResult2<List<TopListBean>>?) {
                    mView.getTopListSuccess(t?.data)
                }

            })
    }


    /**
     * 获取分享的配置信息
     */
    fun getShareInfo() {
        // Share configuration comes from CommonApi rather than WorkApi.
        commonApi.getShareInfo()
            .execute(object : JsonCallBackHttp<HttpResult2<ShareInfoBean>>() {
                override fun onNext(t: HttpResult2<ShareInfoBean>?) {
                    mView.getShareInfoSuccess(t?.data)
                }
            })
    }

}
