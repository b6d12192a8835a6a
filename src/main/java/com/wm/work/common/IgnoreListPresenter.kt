/*
 * Runs the two network calls behind IgnoreListActivity, one fetching the ignore list and one
 * deleting chosen entries, and passes each successful result back through mView.
 */
package com.wm.work.common

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.ignore.IgnoreBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class IgnoreListPresenter : BasePresenter<IgnoreListActivity>() {

    private val workApi: WorkApi = WorkApi()

    fun getIgnoreList() {
        workApi.ignoreList
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<List<IgnoreBean>>>(this, true){
                    // result can be null; getIgnoreListSuccess treats null data like an empty
                    // list.
                    override fun onNext(result: HttpResult2<List<IgnoreBean>>?) {
                        mView.getIgnoreListSuccess(result?.data)
                    }
                })
    }

    fun deleteIgnore(list: List<String>) {
        // Ids are sent as one comma-separated string
        val sb=StringBuffer()
        for (deleteCustomerId in list) {
            // Each id gets a trailing comma, so ["a","b"] is sent as "a,b,".
            sb.append(deleteCustomerId).append(",")
        }
        workApi.deleteIgnore(sb.toString())
                .tag(this)
                .execute(object : JsonCallBackHttp<Any>(this, true){
                    // Only success is handled here: a toast shows, then the activity leaves edit
                    // mode and reloads.
                    override fun onNext(result: Any?) {
                        ToastUtils.show("删除成功")
                        mView.deleteSuccess()
                    }
                })
    }
}
