/*
 * Requests the task configuration once, with no paging. It passes the whole response, which may be
 * null, to the activity's getZuoYeListSuccess, and the null check happens there.
 */
package com.wm.work.setting

import com.telnono.common.http.JsonCallBackHttp

class ZuoYeSettingPresenter : com.telnono.common.base.BasePresenter<ZuoYeSettingActivity>() {

    private val workApi = com.telnono.common.api.WorkApi()

    fun getZuoYeList(){
        workApi.getTaskConfig()
            .execute(object : JsonCallBackHttp<com.telnono.common.data.work.homework.TaskConfigBean>(){
                override fun onNext(result: com.telnono.common.data.work.homework.TaskConfigBean?) {
                    mView.getZuoYeListSuccess(result)
                }
            })
    }
}
