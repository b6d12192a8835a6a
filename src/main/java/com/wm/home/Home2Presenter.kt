/*
 * Home2Presenter runs the network calls behind Home2Fragment and forwards each parsed body to a
 * matching success callback on mView. Each method builds a request from HomeApi, WorkApi or
 * CommonApi and runs it with a JsonCallBackHttp that overrides only onNext. The calls share no
 * state beyond the API helpers, so they can be issued in any order. Wrapped responses are
 * unwrapped with result?.data, which passes null through to the view.
 */
package com.wm.home

import com.telnono.common.api.CommonApi
import com.telnono.common.api.HomeApi
import com.telnono.common.api.ProjectApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.ShareInfoBean
import com.telnono.common.data.home.AgeGenderDataBean
import com.telnono.common.data.home.HomeCustomerInfoNewBean
import com.telnono.common.data.home.HomeIntentDealInfoBean
import com.telnono.common.data.home.TodayDynamicListBean
import com.telnono.common.data.home.TodayDynamicUnreadCountBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class Home2Presenter : BasePresenter<Home2Fragment>() {
    private val homeApi = HomeApi()
    private val projectApi = ProjectApi()
    private val workApi= WorkApi()
    private val commonApi= CommonApi()

    fun getHomeCustomerInfo(type:Int,shop_id:Int,date:String) {
        val request = homeApi.getHomeCustomerInfoNew(type,shop_id,date).tag(this)
        request.execute(object : JsonCallBackHttp<HomeCustomerInfoNewBean>(){
            override fun onNext(result: HomeCustomerInfoNewBean?) {
                mView.getHomeCustomerInfoSuccess(result)
            }
        })
    }

    fun getIntentDealInfo(type:Int,shop_id:Int) {
        val request = homeApi.getIntentDealInfo(type,shop_id).tag(this)
        // HomeIntentDealInfoBean is passed whole rather than unwrapped, as the customer info bean
        // is above.
        request.execute(object : JsonCallBackHttp<HomeIntentDealInfoBean>(){
            override fun onNext(result: HomeIntentDealInfoBean?) {
                mView.getHomeIntentDealInfoSuccess(result)
            }
        })
    }


    fun getShopList(){
        val request = workApi.shopList.tag(this)
        request.execute(object : JsonCallBackHttp<HttpResult2<List<ShopBean>>?>(){
            override fun onNext(result: HttpResult2<List<ShopBean>>?) {
                mView.getShopListSuccess(result?.data)
            }
        })
    }


    fun pushTest(type:Int){
        // The parsed result is ignored and the view is never notified.
        homeApi.pushTest(type).execute(object : JsonCallBackHttp<Any>() {
            override fun onNext(result: Any?) {
            }
        })
    }

    fun getShareInfo() {
        val request = commonApi.shareInfo
        // This callback gets the presenter and true as constructor arguments, which the other
        // callbacks here omit, and the request itself carries no tag.
        request.execute(object : JsonCallBackHttp<HttpResult2<ShareInfoBean>>(this,true) {
            override fun onNext(result: HttpResult2<ShareInfoBean>?) {
                mView.getShareInfoSuccess(result?.data)
            }
        })
    }

    fun getAgeGender(shop_id:Int) {
        val request = homeApi.getAgeGenderData(shop_id)
            .tag(this)
        request.execute(object : JsonCallBackHttp<HttpResult2<AgeGenderDataBean>>() {
            override fun onNext(result: HttpResult2<AgeGenderDataBean>?) {
                mView.getAgeGenderSuccess(result?.data)
            }
        })
    }

    fun getTodayDynamicList(page: Int){
        // The page is forwarded as given, together with a fixed -1 as the second argument.
        val request = homeApi.getTodayDynamicList(page,-1)
            .tag(this)
        request.execute(object : JsonCallBackHttp<TodayDynamicListBean>() {
            override fun onNext(result: TodayDynamicListBean?) {
                // TodayDynamicListBean is not wrapped in HttpResult2 but still exposes data, which
                // is read null-safely so that a null body reaches the view as null.
                mView.getTodayDynamicListSuccess(result?.data)
            }
        })
    }

    fun getTodayDynamicUnreadCount(){
        val request = homeApi.todayDynamicUnreadCount
            .tag(this)
        request.execute(object : JsonCallBackHttp<HttpResult2<TodayDynamicUnreadCountBean>>() {
            override fun onNext(result: HttpResult2<TodayDynamicUnreadCountBean>?) {
                mView.getTodayDynamicUnreadCountSuccess(result?.data)
            }
        })
    }



}
