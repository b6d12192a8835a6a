/*
 * Presenter for the file fragment. It supplies each page of a project's files as a Flowable for
 * the fragment's DataSource, and it deletes files. getFileList parses the JSON into FileListBean,
 * adapts it to a Flowable, reports emptiness to the view, and then emits the data list.
 */
package com.wm.project

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.ProjectApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.project.FileListBean
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class ProjectFilePresenter : BasePresenter<ProjectFileFragment>() {

    private val projectApi = ProjectApi()

    fun getFileList(
        page: Int,
        project_id: Int,
    ): Flowable<MutableList<FileListBean.DataBean>> {
        // onErrorReturnItem turns any request or parse failure into an empty list, so the refresh
        // helper sees an empty page instead of an error.
        val onErrorReturnItem =
            projectApi.getFileList(page, project_id)
                .converter(object : JsonConvert<FileListBean>() {})
                .adapt(FlowableBody<FileListBean>())
                .map {
                    // Only page 1 can report empty. For example, a page 3 with no items still
                    // calls showEmpty(false).
                    if (page == 1) {
                        if (it.data.isNullOrEmpty()) mView.showEmpty(true) else mView.showEmpty(false)
                    } else {
                        mView.showEmpty(false)
                    }
                    it.data
                }.onErrorReturnItem(arrayListOf())

        return onErrorReturnItem
    }

    /**
     * Despite the parameter name, the fragment passes the file row's id here.
     */
    fun deleteFile(project_id: Int) {
        projectApi.deleteFile(project_id)
            .execute(object : JsonCallBackHttp<Any>(this@ProjectFilePresenter, true) {
                override fun onNext(result: Any?) {
                    mView.deleteSuccess()
                }
            })
    }
}
