/*
 * Fetches one page of finance records through WorkApi. FinanceConverter parses the response,
 * FlowableBody emits the body and FinanceDataMapper unwraps the list.
 */
package com.wm.work.money

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.FinanceListBean

import io.reactivex.Flowable

import java.util.ArrayList

class FinancePresenter : BasePresenter<FinanceActivity>() {
    private val workApi = WorkApi()

    /**
     * An error anywhere in the chain is replaced by an empty list, so the list screen gets an
     * empty page instead of an error.
     */
    fun getFinanceList(page: Int): Flowable<List<FinanceListBean.DataBean>> = workApi.getFinanceList(page)
        .converter(FinanceConverter())
        .adapt(FlowableBody<FinanceListBean>())
        .map(FinanceDataMapper)
        .onErrorReturnItem(ArrayList())
}
