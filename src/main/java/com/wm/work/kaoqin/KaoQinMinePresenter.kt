/*
 * Fetches the attendance summary for one period on behalf of KaoQinMineFragment.
 */
package com.wm.work.kaoqin

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.homework.MySignInfoBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class KaoQinMinePresenter : BasePresenter<KaoQinMineFragment>() {
    private val workApi = WorkApi()


    fun getMySignInfo(type: String, date: String) {
        workApi.getMySignInfo(type, date)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<MySignInfoBean>>() {
                // A null result still calls back with null data, which the fragment ignores.
                override fun onNext(result: HttpResult2<MySignInfoBean>?) {
                    mView.getMySignInfoSuccess(result?.data)
                }

            })
    }
}
