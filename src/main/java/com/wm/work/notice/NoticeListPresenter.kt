/*
 * Builds the Flowable that supplies one page of notices to the list screen's refresh helper. The
 * raw response is converted to GongGaoBean and reduced to its data list.
 */
package com.wm.work.notice

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.GongGaoBean
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable
import java.util.ArrayList

class NoticeListPresenter : BasePresenter<NoticeListActivity>() {
    private val workApi = WorkApi()


    fun getNoticeList(page: Int): Flowable<MutableList<GongGaoBean.DataBean>> {
        val flowable =
                workApi.getNoticeList(page)
                        .converter(object : JsonConvert<GongGaoBean>() {
                        })
                        .adapt(FlowableBody<GongGaoBean>())
                        .map {
                            // Only the data list is kept from each parsed response.
                            it.data
                        }
                        .onErrorReturnItem(ArrayList<GongGaoBean.DataBean>())
        return flowable
    }
}
