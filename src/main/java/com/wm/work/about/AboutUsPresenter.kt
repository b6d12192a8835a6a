/*
 * Requests update info for AboutUsActivity and passes the response's data, or null, to
 * getVersionSuccess, which treats null as already up to date.
 */
package com.wm.work.about

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.mine.UpdateVersionBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class AboutUsPresenter : BasePresenter<AboutUsActivity>() {
    private val workApi = WorkApi()


    fun updateVersion(){
        workApi
            .updateVersion()
            .execute(object : JsonCallBackHttp<HttpResult2<UpdateVersionBean>>(this, true) {
                override fun onNext(t: HttpResult2<UpdateVersionBean>?) {
                    mView.getVersionSuccess(t?.data)
                }
            })
    }


}
