/*
 * Backs SearchActivity through HomeApi: it sends searches, loads the keyword history into the view
 * and clears that history. deleteKeywordRecord chains into getKeywordRecord, so after a successful
 * delete the view receives the reloaded history.
 */
package com.wm.home.search

import android.text.TextUtils

import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.SearchRecordBean
import com.telnono.common.data.home.SearchResultBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class SearchPresenter : BasePresenter<SearchActivity>() {
    private val homeApi = HomeApi()

    /**
     * An empty keyword returns before any request is sent. Otherwise the request goes out, but
     * onNext does nothing with the SearchResultBean.
     */
    fun search(keyword: String,type:String,page:Int){
        if (TextUtils.isEmpty(keyword)) return
        homeApi.search(keyword,type,page)
            .tag(this)
            .execute(object : JsonCallBackHttp<SearchResultBean>() {
                override fun onNext(result: SearchResultBean?) {

                }
            })
    }
    fun getKeywordRecord(){
        homeApi.getKeywordRecord("")
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<MutableList<SearchRecordBean>>>() {
                override fun onNext(result: HttpResult2<MutableList<SearchRecordBean>>?) {
                    // Passes the data list, which is null when result is null, so the view must
                    // accept null.
                    mView.getKeywordRecordSuccess(result?.data)
                }
            })
    }
    fun deleteKeywordRecord(){
        homeApi.deleteKeywordRecord()
            .execute(object : JsonCallBackHttp<Any>(this,true) {
                override fun onNext(result: Any?) {
                    // Reloads the history after a successful delete so the view reflects the
                    // cleared state.
                    getKeywordRecord()
                }


            })
    }
}
