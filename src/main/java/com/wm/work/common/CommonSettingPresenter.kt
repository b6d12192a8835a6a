/*
 * Connects the settings activity to WorkApi. Each method starts a request tagged with this
 * presenter and, in onNext, calls the matching success method on mView. The toggle callbacks pass
 * back their own arguments rather than anything read from the response, so the screen shows the
 * state that was requested.
 */
package com.wm.work.common

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.notification.NotificationBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class CommonSettingPresenter : BasePresenter<CommonSettingActivity>() {
    private val workApi = WorkApi()

    fun getNotificationInfo() {
        workApi.notificationInfo
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<NotificationBean>>() {
                    override fun onNext(result: HttpResult2<NotificationBean>?) {
                        // A null result or missing data passes null, which getInfoSuccess ignores.
                        mView.getInfoSuccess(result?.data)
                    }
                })
    }

    /**
     * @param pos which switch was toggled: 1 customer entry, 2 sign-in, 3 task expiry
     */
    fun toggleNotification(entry: Int, sign: Int, task_expire: Int, pos: Int) {
        workApi.toggleNotification(entry, sign, task_expire)
                .tag(this)
                .execute(object : JsonCallBackHttp<Any>(this, true) {
                    override fun onNext(result: Any?) {
                        // The response body is not used. The original arguments and pos are passed
                        // through so the activity knows which row to update.
                        mView.toggleSuccess(entry, sign, task_expire, pos)
                    }
                })
    }


    fun toggleShareFoot(state: Int) {
        workApi.toggleShareFoot(state)
                .tag(this)
                .execute(object : JsonCallBackHttp<Any>(this, true) {
                    override fun onNext(result: Any?) {
                        // Echoes the requested state, because the response carries nothing that is
                        // read here.
                        mView.toggleShareFootSuccess(state)
                    }
                })
    }
}
