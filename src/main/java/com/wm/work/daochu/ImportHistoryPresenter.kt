/*
 * Wraps WorkApi calls for the import history screen. getImportHistory returns a Flowable page that
 * the refresh helper subscribes to. The delete and send calls run right away; on success they show
 * a toast and call back into the view. Each request is tagged with this presenter.
 */
package com.wm.work.daochu

import com.hjq.toast.ToastUtils
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.daochu.ImportHistoryListBean
import com.telnono.common.http.JsonCallBack
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class ImportHistoryPresenter : BasePresenter<ImportHistoryActivity>() {
    private val workApi: WorkApi = WorkApi()

    fun getImportHistory(page: Int): Flowable<List<ImportHistoryListBean.DataBean>> {
        // The JSON is parsed into ImportHistoryListBean, and only its data list is passed on. Any
        // error becomes an empty list, so the helper gets an empty page rather than an error.
        return workApi.getImportHistoryList(page)
            .tag(this)
            .converter(object : JsonConvert<ImportHistoryListBean>() {})
            .adapt(FlowableBody<ImportHistoryListBean>())
            .map { importHistoryListBean -> importHistoryListBean.data }
            .onErrorReturnItem(arrayListOf())
    }

    /**
     * pos is not used in the request; it is only passed back so the view removes the row that was
     * clicked.
     */
    fun deleteImport(excel_id: Int, pos: Int) {
        workApi.deleteImport(excel_id)
            .tag(this)
            .execute(object : JsonCallBackHttp<Any?>(this, true) {
                override fun onNext(result: Any?) {
                    ToastUtils.show("删除成功")
                    mView.deleteSuccess(pos)
                }

            })
    }

    /**
     * The email is sent without any check here; success calls sendSuccess on the view.
     */
    fun importToEmail(excel_id: Int, email: String) {
        workApi.sendImportToEmail(excel_id, email)
            .tag(this)
            .execute(object : JsonCallBack<Any?>(this, true) {
                override fun onNext(result: Any?) {
                    ToastUtils.show("发送成功")
                    mView.sendSuccess()
                }

            })

    }
}
