/*
 * Sends search and keyword-record requests through HomeApi for SearchAllFragment. Search results
 * go to the view's searchSuccess, and the response to a keyword record is ignored.
 */
package com.wm.home.search

import android.text.TextUtils
import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.SearchResultBean
import com.telnono.common.http.JsonCallBackHttp

class SearchAllPresenter : BasePresenter<SearchAllFragment>() {
    private val homeApi = HomeApi()

    /**
     * Returns before any request when the keyword is null or empty. A null result, or null data
     * inside it, still reaches searchSuccess as null.
     */
    fun search(keyword: String, type: String, page: Int) {
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        homeApi.search(keyword, type, page).tag(this).execute(object :
            JsonCallBackHttp<SearchResultBean>(this, true) {
            override fun onNext(result: SearchResultBean?) {
                mView.searchSuccess(result?.data)
            }
        })
    }

    fun putKeyword(keyword: String, type: String, target_id: String) {
        // The response body is discarded.
        homeApi.putKeyword(keyword, type, target_id).execute(object : JsonCallBackHttp<Any>() {
            override fun onNext(result: Any?) {

            }

        })
    }
}
