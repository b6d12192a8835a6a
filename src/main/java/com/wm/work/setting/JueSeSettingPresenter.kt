/*
 * Fetches one page of JueSeListBean through WorkApi, tagging the request with this presenter, and
 * passes the response's data list, or null, to getJueSeListSuccess.
 */
package com.wm.work.setting

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.JueSeListBean
import com.telnono.common.http.JsonCallBackHttp

class JueSeSettingPresenter : BasePresenter<JueSeSettingActivity>(){
    private val workApi = WorkApi()
    fun getJueSeList(page :Int){
        workApi.getJueSeList(page).tag(this).execute(object : JsonCallBackHttp<JueSeListBean>() {
            override fun onNext(result: JueSeListBean?) {
              mView.getJueSeListSuccess(result?.data)
            }
        })
    }

}
