/*
 * Fetches one page of the list through WorkApi and passes the response's data, which may be null,
 * to the activity's getYiXiangListSuccess.
 */
package com.wm.work.setting

import com.telnono.common.http.JsonCallBackHttp

class YiXiangKeHuSettingPresenter : com.telnono.common.base.BasePresenter<YiXiangKeHuSettingActivity>() {

    private val workApi = com.telnono.common.api.WorkApi()

    fun getYiXiangList(page: Int) {
        workApi.getYiXiangList(page)
            .tag(this)
            .execute(object : JsonCallBackHttp<com.telnono.common.data.work.YiXiangListBean>() {
                override fun onNext(result: com.telnono.common.data.work.YiXiangListBean?) {
                    // Only onNext is overridden, so the view is reached through this callback
                    // alone.
                    mView.getYiXiangListSuccess(result?.data)
                }
            })
    }
}
