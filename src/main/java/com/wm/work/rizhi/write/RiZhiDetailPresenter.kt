/*
 * Sends three WorkApi requests for a log, each keyed by log id or page number: fetch its detail,
 * fetch a page of recommendations, and mark it as read. Each successful response is passed to the
 * matching RiZhiDetailActivity callback.
 */
package com.wm.work.rizhi.write

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.rizhi.RiZhiDetailBean
import com.telnono.common.data.work.rizhi.RiZhiRecommendBean
import com.telnono.common.http.JsonCallBackHttp

class RiZhiDetailPresenter:BasePresenter<RiZhiDetailActivity>(){
    private val workApi = WorkApi()

    fun getRiZhiDetail(log_id:Int){
        workApi.getRiZhiDetail(log_id).tag(this)
            .execute(object :JsonCallBackHttp<RiZhiDetailBean>(this,true){
                override fun onNext(result: RiZhiDetailBean?) {
                   // The view receives null when the response or its data is null, so
                   // getRiZhiDetailSuccess has to accept a null value.
                   mView.getRiZhiDetailSuccess(result?.data)
                }
            })
    }

    fun getRiZhiRecommend(page:Int){
        workApi.getRiZhiRecommend(page).tag(this)
            .execute(object :JsonCallBackHttp<RiZhiRecommendBean>(){
                override fun onNext(result: RiZhiRecommendBean?) {
                   mView.getRiZHiRecommendSuccess(result?.data)
                }

            })
    }

    fun setRiZhiRead(log_id: Int){
        workApi.setRiZhiRead(log_id).tag(this)
            .execute(object :JsonCallBackHttp<Any>(){
                override fun onNext(result: Any?) {
                    // The response body is ignored. The view is told the read mark succeeded
                    // whenever onNext runs.
                    mView.setRiZhiReadSuccess()
                }

            })
    }
}
