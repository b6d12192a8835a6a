/*
 * Follows the same request flow as LoginPresenter but serves LoginActivity2. Login, push
 * configuration and base-URL lookups go through one LoginApi, and each reply is forwarded
 * unchanged to the view in mView.
 */
package com.wm.login

import com.telnono.common.api.LoginApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.login.BaseUrlBean
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.PushBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class LoginPresenter2 : BasePresenter<LoginActivity2>() {

    val loginApi = LoginApi()

    fun login(username: String, password: String) {
        loginApi.login(username, password)
            .tag(this)
            .execute(object : JsonCallBackHttp<LoginBean>(this, true) {
                override fun onNext(result: LoginBean?) {
                    // The LoginBean is not inspected, so a null reply arrives at loginSuccess as
                    // null.
                    mView.loginSuccess(result)
                }
            })
    }

    fun getPushName(user_id: Int?) {
        // Without a user id no push-config request is sent at all. This keeps the id passed to
        // getPushNameSuccess non-null.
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
                    // The word that was looked up goes back with the result, because the reply
                    // alone does not say which word it answers.
                    mView.getBaseUrlSuccess(word, result?.data)
                }
            })
    }

}
