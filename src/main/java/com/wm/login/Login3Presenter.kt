/*
 * Sends login and push-configuration requests through LoginApi and passes each parsed reply to the
 * bound Login3Activity. Each request is tagged with this presenter, and its JsonCallBackHttp
 * onNext forwards the result to one view method.
 */
package com.wm.login

import com.telnono.common.api.LoginApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.NewLoginBean
import com.telnono.common.data.login.PushBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class Login3Presenter : BasePresenter<Login3Activity>() {
    private val loginApi = LoginApi()

    /**
     * Uses the newLogin endpoint, and a successful reply reaches loginSuccess as a NewLoginBean.
     */
    fun login(userName: String, password: String) {
        loginApi.newLogin(userName, password).tag(this).execute(object : JsonCallBackHttp<NewLoginBean>(this, true) {
            override fun onNext(result: NewLoginBean) {
                mView.loginSuccess(result)
            }
        })
    }

    fun login1(username: String, password: String) {
        loginApi.login(username, password).tag(this).tag(this).execute(object : JsonCallBackHttp<LoginBean>(this, true) {
            override fun onNext(result: LoginBean) {
                mView.loginSuccess1(result)
            }
        })
    }


    fun getPushName(user_id: Int?) {
        // A null id returns before any request, so getPushNameSuccess is never called for it.
        user_id?:return
        loginApi.pushConfig().tag(this).execute(object : JsonCallBackHttp<HttpResult2<PushBean>>(this, true) {
            override fun onNext(result: HttpResult2<PushBean>?) {
                // user_id is passed through from the caller so the view can pair it with the
                // returned push prefix.
                mView?.getPushNameSuccess(result?.data, user_id)
            }
        })
    }

}
