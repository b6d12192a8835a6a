/*
 * Fetches paged work-order search results and records a selected result's keyword through HomeApi.
 * It works like the staff presenter but parses HomeWorkListBean. search gives one empty list for
 * an empty keyword or any request or parse error, and putKeyword sends its request without using
 * the reply.
 */
package com.wm.home.search

import android.text.TextUtils
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class SearchTaskPresenter : BasePresenter<SearchTaskFragment>() {
    private val homeApi = HomeApi()

    fun search(keyword: String, type: String, page: Int): Flowable<List<HomeWorkListBean.DataBean>> {
        if (TextUtils.isEmpty(keyword)) {
            return Flowable.just(ArrayList())
        }
        // Only a non-empty keyword reaches here; a failure becomes one empty list instead of an
        // error.
        return homeApi.searchTask(keyword, type, page)
            .converter(object : JsonConvert<HomeWorkListBean>() {})
            .adapt(FlowableBody())
            .map { it.data }
            .onErrorReturnItem(ArrayList())
    }

    fun putKeyword(keyword: String, type: String, target_id: String) {
        homeApi.putKeyword(keyword, type, target_id)
            .execute(object : JsonCallBackHttp<Any>() {
                override fun onNext(t: Any?) {
                }

            })
    }

}
