/*
 * Fetches the app download links from CommonApi and hands the response's data, or null, to
 * AppDownLoadShowActivity.getUrlSuccess.
 */
package com.wm.work.about

import com.telnono.common.api.CommonApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.AppDownUrlBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class AppDownLoadShowPresenter  : BasePresenter<AppDownLoadShowActivity>() {
    private val commonApi = CommonApi()

    fun getAppDownUrl() {
        commonApi.getAppDownUrl()
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<AppDownUrlBean>>() {
                override fun onNext(t: HttpResult2<AppDownUrlBean>?) {
                    mView.getUrlSuccess(t?.data)
                }
            })
    }

}
