/*
 * Fetches one page of work log entries: WorkApi builds the request, LogConverter parses it,
 * FlowableBody emits the body and LogDataMapper extracts the list.
 */
package com.wm.work.log

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.log.WorkLogBean

import io.reactivex.Flowable

import java.util.ArrayList

class LogPresenter : BasePresenter<LogActivity>() {

    private val workApi = WorkApi()
    /**
     * Any error in the chain, including a null list rejected by RxJava's map, becomes an empty
     * list, so callers cannot tell a failure from an empty page.
     */
    fun getLog(page:Int): Flowable<List<WorkLogBean.DataBean>> = workApi.getLog(page)
            .converter(LogConverter())
            .adapt(FlowableBody<WorkLogBean>())
            .map(LogDataMapper)
            .onErrorReturnItem(ArrayList())

}
