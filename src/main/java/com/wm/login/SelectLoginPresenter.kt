/*
 * Wraps the two LoginApi requests, the visitor account fetch and the credential login, for
 * SelectLoginActivity. Each callback hands its result straight back to the view. tag(this) marks
 * each request with the presenter so OkGo can cancel it by tag.
 */
package com.wm.login

import com.telnono.common.api.LoginApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.VisitorLoginBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class SelectLoginPresenter : BasePresenter<SelectLoginActivity>() {
    private val loginApi= LoginApi()
    fun visitorLogin(){
        loginApi.visitorLogin().tag(this).execute(object : JsonCallBackHttp<HttpResult2<VisitorLoginBean>>(){
            override fun onNext(result: HttpResult2<VisitorLoginBean>?) {
                // Passes only the data part, which may be null. The view handles null with a
                // toast.
                mView.getTestAccountSuccess(result?.data)
            }
        })
    }
    fun login1(username: String, password: String) {
        loginApi.login(username, password )
                .tag(this)
                .execute(object : JsonCallBackHttp<LoginBean>(this, true) {
                    override fun onNext(result: LoginBean?) {
                        // The view checks for a null result or token itself.
                        mView.loginSuccess1(result)
                    }
                })
    }
}
