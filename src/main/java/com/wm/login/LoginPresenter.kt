/*
 * Handles the login screen's network calls through one LoginApi and forwards each parsed reply to
 * LoginActivity through mView. Login, push configuration and base-URL lookup are separate calls
 * whose order is set by the view. getPushName passes the caller's user id straight through to the
 * view along with the push data.
 */
package com.wm.login

import com.telnono.common.api.LoginApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.login.BaseUrlBean
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.PushBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class LoginPresenter : BasePresenter<LoginActivity>() {

    val loginApi = LoginApi()

    fun login(username: String, password: String) {
        loginApi.login(username, password)
            .tag(this)
            .execute(object : JsonCallBackHttp<LoginBean>(this, true) {
                override fun onNext(result: LoginBean?) {
                    // No fields are checked here, so a null LoginBean reaches loginSuccess as
                    // null.
                    mView.loginSuccess(result)
                }
            })
    }

    fun getPushName(user_id: Int?) {
        // A null id returns before any request is made, so getPushNameSuccess is only ever called
        // with a non-null id.
        if (user_id == null) return
        loginApi.pushConfig().execute(object : JsonCallBackHttp<HttpResult2<PushBean>>(this, true) {
            override fun onNext(result: HttpResult2<PushBean>?) {
                mView.getPushNameSuccess(result?.data, user_id)
            }
        })
    }


    fun getBaseUrl(word: String) {
        loginApi.getBaseUrl(word)
            .execute(object : JsonCallBackHttp<HttpResult2<BaseUrlBean>>(this, true) {
                override fun onNext(result: HttpResult2<BaseUrlBean>?) {
                    // The requested word is sent back with the data, so the view gets the lookup
                    // key and its result together.
                    mView.getBaseUrlSuccess(word, result?.data)
                }
            })
    }

}
