/*
 * Loads home-screen data for Home3Fragment. Each method starts one request on an Api object, and
 * the callback's onNext hands the reply to the matching success method on mView. Replies typed as
 * HttpResult2 are unwrapped to their data field with a safe call, so a null reply reaches the view
 * as null; the two bare bean replies are forwarded whole. Most requests are tagged with this
 * presenter, but pushTest and getShareInfo are not. No call depends on another, so they may run in
 * any order.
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

class Home3Presenter:BasePresenter<Home3Fragment>(){
    private val homeApi = HomeApi()
    private val projectApi = ProjectApi()
    private val workApi = WorkApi()
    private val commonApi = CommonApi()

    /**
     * The whole HomeCustomerInfoNewBean goes to the view rather than a data field, because this
     * reply is not wrapped in HttpResult2.
     */
    fun getHomeCustomerInfo(type: Int, shop_id: Int, date: String){
        homeApi.getHomeCustomerInfoNew(type, shop_id, date)
            .tag(this)
            .execute(object : JsonCallBackHttp<HomeCustomerInfoNewBean>(){
                // The result may be null, as in the other callbacks, and is passed on as is.
                override fun onNext(result: HomeCustomerInfoNewBean?) {
                    mView.getHomeCustomerInfoSuccess(result)
                }

            })
    }

    fun getIntentDealInfo(type: Int, shop_id: Int){
        homeApi.getIntentDealInfo(type, shop_id)
            .tag(this)
            .execute(object : JsonCallBackHttp<HomeIntentDealInfoBean>(){
                override fun onNext(result: HomeIntentDealInfoBean?) {
                    mView.getHomeIntentDealInfoSuccess(result)
                }

            })
    }

    /**
     * The view receives result?.data, which may be null when the reply or its data is null.
     */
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
     * The reply is ignored, so nothing reaches the view whatever the server returns.
     */
    fun pushTest(type: Int){
        homeApi.pushTest(type).execute(object : JsonCallBackHttp<Any>(){
            override fun onNext(result: Any?) {

            }
        })
    }

    fun getShareInfo(){
        // Unlike the other requests, this callback is built with the presenter and a true flag,
        // and no tag call is made on the request.
        commonApi.shareInfo.execute(object : JsonCallBackHttp<HttpResult2<ShareInfoBean>>(this,true){
            override fun onNext(result: HttpResult2<ShareInfoBean>?) {
                mView.getShareInfoSuccess(result?.data)
            }

        })
    }

    fun getAgeGender(shop_id:Int){
        homeApi.getAgeGenderData(shop_id).tag(this).execute(object : JsonCallBackHttp<HttpResult2<AgeGenderDataBean>>(){
            override fun onNext(result: HttpResult2<AgeGenderDataBean>?) {
                mView.getAgeGenderSuccess(result?.data)
            }
        })
    }
    fun getTodayDynamicList(page:Int){
        // The page number is passed through with a fixed -1 as the second request argument; only
        // result?.data reaches the view.
        homeApi.getTodayDynamicList(page,-1).tag(this).execute(object : JsonCallBackHttp<TodayDynamicListBean>(){
            override fun onNext(result: TodayDynamicListBean?) {
                mView.getTodayDynamicListSuccess(result?.data)

            }
        })
    }
    /**
     * The count arrives wrapped in HttpResult2 and is unwrapped to data before it is handed on.
     */
    fun getTodayDynamicUnreadCount( ){
        homeApi.getTodayDynamicUnreadCount().tag(this).execute(object : JsonCallBackHttp<HttpResult2<TodayDynamicUnreadCountBean>>(){
            override fun onNext(result: HttpResult2<TodayDynamicUnreadCountBean>?) {
                mView.getTodayDynamicUnreadCountSuccess(result?.data)

            }
        })
    }
}
