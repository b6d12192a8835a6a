/*
 * Supplies search pages and keyword logging for SearchCustomerFragment through HomeApi. search
 * turns the JSON reply into the list of customer rows as a Flowable. putKeyword sends the chosen
 * keyword and ignores the reply.
 */
package com.wm.home.search

import android.text.TextUtils

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert

import io.reactivex.Flowable

class SearchCustomerPresenter : BasePresenter<SearchCustomerFragment>() {
    private val homeApi = HomeApi()
    fun search(keyword: String,type:String,page:Int):Flowable<List<CustomerListBean.DataBean>>{
        // An empty keyword short-circuits to an empty list without sending a request.
        if (TextUtils.isEmpty(keyword)) return Flowable.just(java.util.ArrayList())
        // Parses the reply into CustomerListBean and keeps only its data list. Any error is
        // replaced by an empty list, so a failed page looks like an empty one to the caller.
        return  homeApi.searchCustomer(keyword,type,page)
            .converter(object : JsonConvert<CustomerListBean>() {})
            .adapt(FlowableBody<CustomerListBean>())
            .map<List<CustomerListBean.DataBean>> { it.data }
            .onErrorReturnItem(java.util.ArrayList())
    }
    fun putKeyword(keyword: String,type:String,target_id:String){
        homeApi.putKeyword(keyword,type,target_id)
            .execute(object : JsonCallBackHttp<Any>() {
                override fun onNext(result: Any?) {

                }
            })
    }
}
