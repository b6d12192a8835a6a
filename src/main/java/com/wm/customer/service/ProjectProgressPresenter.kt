/*
 * Connects the fragment to ProjectApi. Each request is tagged with this presenter, and the data
 * from each successful response is handed to the matching fragment callback; only onNext is
 * handled.
 */
package com.wm.customer.service

import com.telnono.common.api.ProjectApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.data.project.ProjectTrackListBean
import com.telnono.common.http.JsonCallBackHttp

class ProjectProgressPresenter : BasePresenter<ProjectProgressFragment>() {
    private val projectApi = ProjectApi()

    fun getProjectTrackList(page: Int, project_id: Int) {
        // Skips the request until the fragment has a real project id, so no request is sent for
        // the initial -1.
        if (project_id <= 0) return
        projectApi.projectTrackList(page, project_id)
            .tag(this)
            .execute(object : JsonCallBackHttp<ProjectTrackListBean>() {
                override fun onNext(result: ProjectTrackListBean?) {
                    mView.getProjectTrackListSuccess(result?.data)
                }
            })
    }

    /**
     * 获取项目列表
     */
    fun getProjectList(page: Int, pageSize: Int, customer_Id: String) {
        // Only page, page size and customer id vary; the other arguments are always "", "" and -1.
        projectApi.projectList(page, pageSize, "", "", -1, customer_Id)
            .tag(this)
            .execute(object : JsonCallBackHttp<ProjectListBean>() {
                override fun onNext(result: ProjectListBean?) {
                    mView.getProjectListSuccess(result?.data)
                }
            })
    }
}
