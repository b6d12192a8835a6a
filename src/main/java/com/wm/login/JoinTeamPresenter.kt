/*
 * Sends three login-related requests through LoginApi and passes each parsed reply to the bound
 * JoinTeamActivity view. Each request is executed with a JsonCallBackHttp created with this
 * presenter. Only onNext forwards a result. Where a reply is wrapped in HttpResult2, its data
 * field is passed on and may be null.
 */
package com.wm.login

import com.telnono.common.api.LoginApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.login.BaseUrlBean
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.PushBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class JoinTeamPresenter : BasePresenter<JoinTeamActivity>() {
    private val loginApi = LoginApi()

    fun joinTeam(tokenword: String) {
        loginApi.joinTeam(tokenword).tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<BaseUrlBean>>(this, true) {
                override fun onNext(result: HttpResult2<BaseUrlBean>?) {
                    mView.joinTeamSuccess(result?.data)
                }
            })
    }

    fun login1(username: String, password: String) {
        loginApi.login(username, password).tag(this)
            .execute(object : JsonCallBackHttp<LoginBean>(this, true) {
                override fun onNext(result: LoginBean?) {
                    mView.loginSuccess1(result)
                }
            })
    }

    /**
     * A null user_id returns before any request, so getPushNameSuccess is only reached from here
     * with a non-null id. Unlike the other two calls, this request is not tagged with this
     * presenter.
     */
    fun getPushName(user_id: Int?) {
        if (user_id == null){
            return
        }
        loginApi.pushConfig()
            .execute(object : JsonCallBackHttp<HttpResult2<PushBean>>(this, true) {
                override fun onNext(result: HttpResult2<PushBean>?) {
                    mView.getPushNameSuccess(result?.data, user_id)
                }
            })
    }
}
