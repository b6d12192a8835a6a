/*
 * Serves HomeFragment with the same request-and-forward pattern. Each method fires one request and
 * passes the reply, or its unwrapped data, to a success method on mView. The one exception
 * discards its reply. None of these requests depends on another, so they can run in any order.
 */
package com.wm.home

import com.telnono.common.api.CommonApi
import com.telnono.common.api.HomeApi
import com.telnono.common.api.ProjectApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.ShareInfoBean
import com.telnono.common.data.home.HomeCustomerInfoBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class HomePresenter:BasePresenter<HomeFragment>(){
    private val homeApi = HomeApi()
    private val projectApi = ProjectApi()
    private val workApi = WorkApi()
    private val commonApi = CommonApi()

    fun getHomeCustomerInfo(type: Int, shop_id: Int, date: String){
        homeApi.getHomeCustomerInfo(type, shop_id, date)
            .tag(this)
            .execute(object : JsonCallBackHttp<HomeCustomerInfoBean>(){
                // The parameter is declared non-null here, while the other callbacks accept a
                // nullable result.
                override fun onNext(result: HomeCustomerInfoBean) {
                    mView.getHomeCustomerInfoSuccess(result)
                }

            })
    }
    fun getShopList(){
        workApi.shopList
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<List<ShopBean>>>(){
                override fun onNext(result: HttpResult2<List<ShopBean>>?) {
                    mView.getShopListSuccess(result?.data)
                }
            })
    }

    /**
     * The reply is dropped and the view is never called.
     */
    fun pushTest(type: Int){
        homeApi.pushTest(type).execute(object : JsonCallBackHttp<Any>(){
            override fun onNext(result: Any?) {

            }
        })
    }

    fun getShareInfo(){
        // The callback is built with no constructor arguments and the request has no tag, unlike
        // the same call in Home3Presenter.
        commonApi.shareInfo.execute(object : JsonCallBackHttp<HttpResult2<ShareInfoBean>>(){
            override fun onNext(result: HttpResult2<ShareInfoBean>?) {
                mView.getShareInfoSuccess(result?.data)
            }

        })
    }
}
