/*
 * Loads one page of customer flow records for the given date with the period fixed to "month". It
 * hands the parsed bean, which may be null, to
 * HomeMonthFlowActivity.getHomeCustomerTotalListSuccess.
 */
package com.wm.home.today

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.HomeCustomerTotalListBean
import com.telnono.common.http.JsonCallBackHttp

class HomeMonthFlowPresenter : BasePresenter<HomeMonthFlowActivity>() {
    private val homeApi : HomeApi = HomeApi()
    /**
     * 获取客户月流水列表数据
     * @param date String 日期
     * @param page Int 页码
     * @param pageSize Int 每页数量
     */
    fun getHomeCustomerTotalList(date:String,page:Int,pageSize:Int){
        // This differs from the today and week presenters only in this period string.
        homeApi.getHomeCustomerTotalList(date,"month",page,pageSize)
            .tag(this)
            .execute(object : JsonCallBackHttp<HomeCustomerTotalListBean>(){
                override fun onNext(result: HomeCustomerTotalListBean?) {
                    mView.getHomeCustomerTotalListSuccess(result)
                }
            })
    }
}
