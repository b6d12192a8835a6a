/*
 * Handles the network side of writing a log. It loads a template's form by tpl_id, uploads one
 * attachment from a file path, and submits the filled log. Each success is forwarded to a
 * WriteRiZhiActivity callback.
 */
package com.wm.work.rizhi.write

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.rizhi.TemplateFileBean
import com.telnono.common.data.work.rizhi.WriteRiZhiInfoBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp
import java.io.File

class WriteRiZhiPresenter : BasePresenter<WriteRiZhiActivity>() {

    private val workApi = WorkApi()

    fun getWriteRiZhiInfo(tpl_id: Int) {
        workApi.getWriteRiZhiInfo(tpl_id).tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<WriteRiZhiInfoBean>>() {
                override fun onNext(result: HttpResult2<WriteRiZhiInfoBean>?) {
                    // The data is unwrapped from HttpResult2. Null is passed on when the response
                    // or its data is null.
                    mView.getTemplateDetailSuccess(result?.data)
                }
            })
    }

    fun templateUploadFile(fileName: String) {
        // fileName is used directly as the path of the File to upload. No check is made here that
        // the file exists.
        workApi.templateUploadFile(File(fileName)).tag(this)
            .execute(object :
                JsonCallBackHttp<HttpResult2<TemplateFileBean>>() {
                override fun onNext(result: HttpResult2<TemplateFileBean>?) {
                    // The view gets the uploaded file's data, or null. The parameters of
                    // submitRiZhi suggest the caller later joins the ids into file_ids.
                    mView.uploadSuccess(result?.data)
                }
            })
    }

    //提交日志
    fun submitRiZhi(tpl_id: Int, list: List<String>, reader: String, file_ids: String) {
        // All four arguments go to WorkApi unchanged. On success, a confirmation toast is shown
        // first, then the view is told.
        workApi.submitRiZhi(tpl_id, list, reader, file_ids).tag(this)
            .execute(object : JsonCallBackHttp<Any>() {
                override fun onNext(result: Any?) {
                    ToastUtils.show("日志提交成功")
                    mView.submitRiZhiSuccess()
                }

            })
    }
}
