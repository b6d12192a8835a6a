/*
 * Fetches one page of homework records from CustomerApi, parses the JSON body into
 * HomeWorkListBean and returns only its data list as a Flowable for the fragment's refresh helper.
 */
package com.wm.work.homework

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.http.JsonConvert

import io.reactivex.Flowable

class HomeWorkListPresenter : BasePresenter<HomeWorkListFragment>() {

    private val customerApi = CustomerApi()

    /**
     * Any upstream error ends the stream with an empty list instead, so callers cannot tell a
     * failed request from an empty page.
     */
    fun getHomeWorkList(page: Int, state: Int): Flowable<MutableList<HomeWorkListBean.DataBean>> {
        return customerApi.getHomeWorkList(page, state, "", "", "all")
                .converter(object : JsonConvert<HomeWorkListBean>() {})
                .adapt(FlowableBody<HomeWorkListBean>())
                .map {
                    return@map it.data
                }
                .onErrorReturnItem(mutableListOf())
    }

}
