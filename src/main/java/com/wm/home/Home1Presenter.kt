/*
 * Home1Presenter runs the home screen's network requests for Home1Fragment and passes each parsed
 * response to a matching success method on mView. Each public method builds a request from one of
 * the API helpers and executes it with a JsonCallBackHttp that overrides only onNext, so only the
 * success path reaches the view. Responses wrapped in HttpResult2 are unwrapped with result?.data,
 * so a null body or null data reaches the view as null.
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
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class Home1Presenter : BasePresenter<Home1Fragment>() {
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
    fun getShopList(){
        val request = workApi.shopList.tag(this)
        request.execute(object : JsonCallBackHttp<HttpResult2<List<ShopBean>>?>(){
            override fun onNext(result: HttpResult2<List<ShopBean>>?) {
                // A null result and a result whose data is null both arrive at the view as null.
                mView.getShopListSuccess(result?.data)
            }
        })
    }

    fun pushTest(type:Int){
        // The response is parsed as Any and dropped, so no view method is called.
        homeApi.pushTest(type).execute(object : JsonCallBackHttp<Any>() {
            override fun onNext(result: Any?) {
            }
        })
    }

    fun getShareInfo() {
        // Unlike the other requests here, this one is not tagged with the presenter.
        val request = commonApi.shareInfo
        request.execute(object : JsonCallBackHttp<HttpResult2<ShareInfoBean>>() {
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

}
