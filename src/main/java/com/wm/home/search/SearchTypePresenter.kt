/*
 * Supplies the search screen with paged results for four kinds of entity and manages its saved
 * keyword history. Each search method follows one shape: a blank keyword emits an empty list with
 * no request. Otherwise the HomeApi call is parsed from JSON, adapted into a Flowable and mapped
 * to the bean's data list, and any error also becomes an empty list. The history methods instead
 * report back through mView callbacks on SearchTypeActivity.
 */
package com.wm.home.search

import android.text.TextUtils
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.HomeApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.data.home.SearchRecordBean
import com.telnono.common.data.home.SearchUserBean
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class SearchTypePresenter : BasePresenter<SearchTypeActivity>() {

    /**
     * One API client shared by every request this presenter makes.
     */
    private val homeApi = HomeApi()

    /**
     * An empty keyword with page 3 emits one empty list and sends nothing. A failed request also
     * emits an empty list, so subscribers cannot tell a failure from no matches.
     */
    fun searchCustomer(keyword: String, type: String, page: Int): Flowable<List<CustomerListBean.DataBean>> {
        return if (TextUtils.isEmpty(keyword)) {
            Flowable.just(arrayListOf())
        } else homeApi.searchCustomer(keyword, type, page)
                .converter(object : JsonConvert<CustomerListBean>() {})
                .adapt(FlowableBody())
                .map { it.data }
                .onErrorReturnItem(arrayListOf())
    }

    /**
     * The response is parsed as SearchUserBean, but the emitted list holds ShopClerkListBean
     * items.
     */
    fun searchStaff(keyword: String, type: String, page: Int): Flowable<List<ShopClerkListBean>> {
        return if (TextUtils.isEmpty(keyword)) {
            Flowable.just(arrayListOf())
        } else homeApi.searchUser(keyword, type, page)
                .converter(object : JsonConvert<SearchUserBean>() {})
                .adapt(FlowableBody())
                .map { it.data }
                .onErrorReturnItem(arrayListOf())
    }

    fun searchProject(keyword: String, type: String, page: Int): Flowable<List<ProjectListBean.DataBean>> {
        return if (TextUtils.isEmpty(keyword)) {
            Flowable.just(arrayListOf())
        } else homeApi.searchProject(keyword, type, page)
                .converter(object : JsonConvert<ProjectListBean>() {})
                .adapt(FlowableBody())
                .map { it.data }
                .onErrorReturnItem(arrayListOf())
    }

    fun searchTask(keyword: String, type: String, page: Int): Flowable<List<HomeWorkListBean.DataBean>> {
        return if (TextUtils.isEmpty(keyword)) {
            Flowable.just(arrayListOf())
        } else homeApi.searchTask(keyword, type, page)
                .converter(object : JsonConvert<HomeWorkListBean>() {})
                .adapt(FlowableBody())
                .map { it.data }
                .onErrorReturnItem(arrayListOf())
    }

    /**
     * The view gets result?.data, which is null when the parsed result is null. The request is
     * tagged with this presenter, so OkGo can cancel it by that tag.
     */
    fun getKeywordRecord(type: String) {
        homeApi.getKeywordRecord(type)
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<List<SearchRecordBean>>?>() {
                    override fun onNext(result: HttpResult2<List<SearchRecordBean>>?) {
                        mView.getKeywordRecordSuccess(result?.data)
                    }
                })
    }

    /**
     * The delete call takes no type; the reload that follows uses the given type, so the list is
     * refreshed only after the server answers.
     */
    fun deleteKeywordRecord(type: String) {
        homeApi.deleteKeywordRecord()
                .execute(object : JsonCallBackHttp<Any>() {
                    override fun onNext(result: Any?) {
                        getKeywordRecord(type)
                    }
                })
    }

    /**
     * The response is ignored and the view is not told.
     */
    fun putKeyword(keyword: String, type: String, target_id: String) {
        homeApi.putKeyword(keyword, type, target_id)
                .execute(object : JsonCallBackHttp<Any>() {
                    override fun onNext(result: Any?) {
                    }
                })
    }
}
