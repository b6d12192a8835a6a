/*
 * Loads one page of customer flow records for the given date with the period fixed to "today". It
 * hands the parsed bean, which may be null, to
 * HomeDetailFlowActivity.getHomeCustomerTotalListSuccess.
 */
package com.wm.home.today

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.HomeCustomerTotalListBean
import com.telnono.common.http.JsonCallBackHttp

class HomeDetailFlowPresenter : BasePresenter<HomeDetailFlowActivity>() {
    private val homeApi : HomeApi = HomeApi()

    /**
     * 获取客户流水明细数据
     * @param date String 日期
     * @param page Int 页码
     * @param pageSize Int 每页显示数量
     */
    fun getHomeCustomerTotalList(date:String,page:Int,pageSize:Int){
        // This is the same request as the week and month presenters make, except for this period
        // string.
        homeApi.getHomeCustomerTotalList(date,"today",page,pageSize)
            .tag(this)
            .execute(object : JsonCallBackHttp<HomeCustomerTotalListBean>(){
                override fun onNext(result: HomeCustomerTotalListBean?) {
                    mView.getHomeCustomerTotalListSuccess(result)
                }
            })
    }
}
