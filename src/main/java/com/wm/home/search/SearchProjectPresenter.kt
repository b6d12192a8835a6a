/*
 * Fetches one page of search results as a Flowable and reports which result the user opened for a
 * given keyword.
 */
package com.wm.home.search

import android.text.TextUtils

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert

import io.reactivex.Flowable

class SearchProjectPresenter : BasePresenter<SearchProjectFragment>() {

    private val homeApi = HomeApi()

    fun search(
        keyword: String,
        type: String,
        page: Int
    ): Flowable<List<ProjectListBean.DataBean>> {
        // An empty keyword short-circuits to an empty list with no request. Otherwise the response
        // is parsed, reduced to its data list, and any error becomes an empty list, so the caller
        // sees no rows instead of a failure.
        return if (TextUtils.isEmpty(keyword)) {
            Flowable.just<List<ProjectListBean.DataBean>>(ArrayList())
        } else homeApi.searchProject(keyword, type, page)
            .converter(object : JsonConvert<ProjectListBean>() {})
            .adapt(FlowableBody())
            .map { it.data }
            .onErrorReturnItem(ArrayList())
    }

    fun putKeyword(keyword: String, type: String, target_id: String) {
        homeApi.putKeyword(keyword, type, target_id)
            .execute(object : JsonCallBackHttp<Any>() {
                override fun onNext(result: Any) {}
            })
    }
}
