/*
 * Fetches sign records through WorkApi for one business, sort type, date and user, and hands the
 * unwrapped data to KaoQinTongjiActivity.getMySignRecordSuccess.
 */
package com.wm.work.kaoqin

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.kaoqin.MySignRecordBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class KaoQinTongjiPresenter : BasePresenter<KaoQinTongjiActivity>() {
    private val workApi = WorkApi()

    /**
     * 获取我的签到记录
     * @param business 签到业务名
     * @param type 排序类型
     * @param date 排序方式
     * @param user_id 用户id
     */
    fun getMySignRecord(business: String, type: String, date: String, user_id: String) {
        // Only onNext is overridden here. A null result passes null on, which the activity
        // ignores.
        workApi.getMySignRecord(business, type, date, user_id).execute(
                object : JsonCallBackHttp<HttpResult2<MySignRecordBean>>() {

                    override fun onNext(result: HttpResult2<MySignRecordBean>?) {
                        mView.getMySignRecordSuccess(result?.data)
                    }

                })

    }
}
