/*
 * Sends the export request through WorkApi, tagged with this presenter. On success it shows a
 * toast and calls back the activity's importExcelSuccess.
 */
package com.wm.work.daochu

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.http.JsonCallBackHttp

class ImportMainPresenter : BasePresenter<ImportMainActivity>() {
    private val workApi = WorkApi()
    /**
     * `date` is a preset keyword or "from,to"; `email` may be empty.
     */
    fun importExcel(type: Int,date: String,email:String) {
        workApi.importExcel(type,date,email).tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(result: Any?) {
                    ToastUtils.show("导出成功")
                    mView.importExcelSuccess()
                }
            })
    }
}
