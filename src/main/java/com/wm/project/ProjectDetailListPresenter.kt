/*
 * Presenter for the project detail list activity, where each method sends one ProjectApi request
 * and, when the response succeeds, calls the matching success method on the attached view (mView).
 * getDetail forwards the response's data, which is null if the response itself is null. The four
 * action methods show a fixed toast message before notifying the view. getDetail and deleteProject
 * tag their request with this presenter, and the other three do not.
 */
package com.wm.project

import com.hjq.toast.ToastUtils
import com.telnono.common.api.ProjectApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.project.ProjectBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp
import java.io.File

class ProjectDetailListPresenter : BasePresenter<ProjectDetailListActivity>() {

    private val projectApi = ProjectApi()

    fun getDetail(id: Int) {
        // The numeric id is sent as a string. Unlike the action methods below, this callback uses
        // the no-argument JsonCallBackHttp constructor.
        projectApi.projectDetail(id.toString()).tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<ProjectBean>>() {
                override fun onNext(result: HttpResult2<ProjectBean>?) {
                    // The view must accept null, because a null result is passed on as null data.
                    mView.getDetailSuccess(result?.data)
                }
            })
    }

    fun deleteProject(id: Int) {
        projectApi.deleteProject(id).tag(this)
            .execute(object : JsonCallBackHttp<Any>(this@ProjectDetailListPresenter, true) {
                override fun onNext(result: Any?) {
                    ToastUtils.show("删除成功")
                    mView.deleteSuccess()
                }
            })
    }

    fun projectBack(id: Int) {
        projectApi.projectBack(id)
            .execute(object : JsonCallBackHttp<Any>(this@ProjectDetailListPresenter, true) {
                override fun onNext(result: Any?) {
                    ToastUtils.show("归档成功")
                    mView.projectBackSuccess()
                }
            })
    }

    fun projectChangeStatus(id: Int,status:Int) {
        projectApi.projectChangeStatus(id,status)
            .execute(object : JsonCallBackHttp<Any>(this@ProjectDetailListPresenter, true) {
                override fun onNext(result: Any?) {
                    ToastUtils.show("修改状态成功")
                    mView.changeStatusSuccess()
                }
            })
    }

    /**
     * requestCode is not sent with the upload. It is only handed back to the view, so the view can
     * tell which upload finished.
     */
    fun uploadFile(id: Int, requestCode: Int, file: File) {
        projectApi.uploadFile(id, file)
            .execute(object : JsonCallBackHttp<Any>(this@ProjectDetailListPresenter, true) {
                override fun onNext(result: Any?) {
                    ToastUtils.show("上传成功")
                    mView.uploadImgSuccess(requestCode)
                }
            })
    }
}
