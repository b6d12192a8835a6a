/*
 * Presenter for the project detail fragment. It loads a project's detail and one page of its
 * tracking records, and passes each response's data to the fragment. The data is null when the
 * response is null.
 */
package com.wm.project

import com.telnono.common.api.ProjectApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.project.ProjectBean
import com.telnono.common.data.project.ProjectTrackListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class ProjectDetailPresenter : BasePresenter<ProjectDetailFragment>() {

    private val projectApi = ProjectApi()

    fun projectDetail(id: Int) {
        projectApi.projectDetail(id.toString()).tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<ProjectBean>>() {
                override fun onNext(result: HttpResult2<ProjectBean>?) {
                    mView.projectDetailSuccess(result?.data)
                }
            })
    }

    /**
     * Both arguments go straight to the API. The caller keeps track of which page comes next.
     */
    fun getTrackList(page: Int, project_id: Int) {
        projectApi.projectTrackList(page, project_id).tag(this)
            .execute(object : JsonCallBackHttp<ProjectTrackListBean>() {
                override fun onNext(result: ProjectTrackListBean?) {
                    mView.getTrackListSuccess(result?.data)
                }
            })
    }
}
