/*
 * Loads one notice by id through WorkApi and passes the parsed payload back to the activity. This
 * presenter is created by the activity's getPresenter.
 */
package com.wm.work.notice

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.GongGaoBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class NoticeDetailPresenter : BasePresenter<NoticeDetailActivity>() {
    private val workApi = WorkApi()

    fun getNoticeDetail(notice_id:Int){
        workApi.getNoticeDetail(notice_id)
            .execute(object : JsonCallBackHttp<HttpResult2<GongGaoBean.DataBean>>(this, true) {
                override fun onNext(result: HttpResult2<GongGaoBean.DataBean>?) {
                    // result?.data can be null here, and getNoticeDetailSuccess returns on null.
                    mView.getNoticeDetailSuccess(result?.data)
                }
            })
    }

}
