/*
 * Requests one page of ten projects with the given keyword, date and status plus an empty final
 * argument. It then passes the reply's data list, or null, to the fragment's
 * getProjectListSuccess.
 */
package com.wm.home

import com.telnono.common.api.ProjectApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.http.JsonCallBackHttp

class HomeProjectListPresenter :BasePresenter<HomeProjectListFragment>(){
    private val projectApi = ProjectApi()

    fun getProjectList(page:Int,keyword:String,date:String,status: Int){
        projectApi.projectList(page,10,keyword,date,status,"").execute(object : JsonCallBackHttp<ProjectListBean>(){
            override fun onNext(result: ProjectListBean?) {
                mView.getProjectListSuccess(result?.data)
            }
        })
    }
}
