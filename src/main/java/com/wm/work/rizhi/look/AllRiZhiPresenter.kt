/*
 * Turns the all-logs request for a page and no_read flag into a Flowable of list items. It also
 * sends delete requests; a successful delete shows a toast and hands the log id back to the view's
 * deleteSuccess.
 */
package com.wm.work.rizhi.look

import com.hjq.toast.ToastUtils
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.rizhi.RiZhiListBean
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class AllRiZhiPresenter : BasePresenter<AllRiZhiFragment>() {
    private val workApi = WorkApi()
    /**
     * map keeps only the data list, and onErrorReturnItem turns any request or parse error into an
     * empty list, so a failure looks like an empty page to the caller.
     */
    fun getRiZhiListAll(page:Int,no_read:Int): Flowable<List<RiZhiListBean.DataBean>> {
        return workApi.getRiZhiListAll(page,no_read)
                .tag(this)
                .converter(object : JsonConvert<RiZhiListBean>() {})
                .adapt(FlowableBody())
                .map { it.data }
                .onErrorReturnItem(arrayListOf())
    }

    fun deleteRiZhi(log_id:Int) {
        // The view removes the log's row only after the delete call succeeds.
        workApi.deleteRiZhi(log_id)
                .tag(this)
                .execute(object : JsonCallBackHttp<Any?>() {
                    override fun onNext(result: Any?) {
                        ToastUtils.show("删除成功")
                        mView.deleteSuccess(log_id)
                    }
                })
    }
}
