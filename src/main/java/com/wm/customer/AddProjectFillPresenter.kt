/*
 * Sends project create, edit and image upload requests and reports each success to the owning
 * AddProjectFillActivity through mView. Each request is tagged with this presenter and executed
 * with a JsonCallBackHttp bound to it. Only onNext is overridden here, so the activity is called
 * back only on results that reach onNext.
 */
package com.wm.customer

import com.telnono.common.api.CommonApi
import com.telnono.common.api.ProjectApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.UploadResult
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class AddProjectFillPresenter : BasePresenter<AddProjectFillActivity>() {
    private val projectApi = ProjectApi()
    private val commonApi = CommonApi()

    fun addProject(customer_id: String, name: String, start_date: String, end_date: String, total_price: String, remark: String, image: String?) {
        // The response body is ignored, and reaching onNext is all that triggers
        // addProjectSuccess.
        projectApi.addProject(customer_id, name, start_date, end_date, total_price, remark, image).tag(this)
                .execute(object : JsonCallBackHttp<Any>(this, true) {
                    override fun onNext(result: Any?) {
                        mView.addProjectSuccess()
                    }
                })
    }

    fun editProject(projectId: String, customer_id: String, name: String, start_date: String, end_date: String, total_price: String, remark: String, url: String?) {
        projectApi.editProject(projectId, customer_id, name, start_date, end_date, total_price, remark, url).tag(this)
            .execute(object : JsonCallBackHttp<Any>(this, true) {
                override fun onNext(result: Any?) {
                    // Edits report through the same addProjectSuccess callback as creation.
                    mView.addProjectSuccess()
                }
            })
    }

    fun uploadImg(path: String) {
        commonApi.uploadImg(path).tag(this).execute(object :JsonCallBackHttp<HttpResult2<UploadResult>>(this, true){
            override fun onNext(result: HttpResult2<UploadResult>?) {
                // A null result gives uploadImgSuccess a null value through the safe call.
                mView.uploadImgSuccess(result?.data)
            }
        })
    }
}
