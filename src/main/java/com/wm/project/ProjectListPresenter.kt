/*
 * Supplies ProjectListFragment with pages of projects as an RxJava Flowable, parsed from
 * ProjectApi's JSON response and unwrapped to its data list.
 */
package com.wm.project

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.ProjectApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.http.JsonConvert
import com.telnono.common.utils.SpUtil

import io.reactivex.Flowable

import java.util.ArrayList

class ProjectListPresenter : BasePresenter<ProjectListFragment>() {
    private val projectApi = ProjectApi()
    /**
     * 获取项目列表
     */
    fun getProjectList(page: Int, keyword: String, date: String, status: Int): Flowable<List<ProjectListBean.DataBean>> {
        var shopId = SpUtil.getInt("shop_id", -1)
        // A missing shop id reads as -1, so zero or negative ids skip the request and emit one
        // empty list.
        if (shopId<=0){
            return Flowable.just(ArrayList<ProjectListBean.DataBean>())
        }
        // The page size is fixed at 10, and any error in the chain is replaced by an empty list.
        return projectApi.projectList(page, 10, keyword, date, status,"")
            .converter(object : JsonConvert<ProjectListBean>() {})
            .adapt(FlowableBody())
            .map { it.data }.onErrorReturnItem(ArrayList<ProjectListBean.DataBean>())
    }
}
