/*
 * Runs the login screen: a banner of three fixed layouts, and a login button that opens a
 * TipLoginDialog whose callbacks pass a key word, or an account and password, to LoginPresenter2.
 * loginSuccess, getPushNameSuccess and getBaseUrlSuccess take the data of a login, a push-name
 * lookup and a base-URL lookup. loginSuccess stores the token and asks for a push name with the
 * user id. getPushNameSuccess binds the push alias and opens the main screen. The tipDialog field
 * is shared by these methods, so each one only touches the dialog while the field still holds it.
 */
package com.wm.login

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.hjq.toast.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.adapter.GlideBannerViewAdapter
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.login.BaseUrlBean
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.PushBean
import com.telnono.common.dialog.TipLoginDialog
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import com.youth.banner.Banner

class LoginActivity2 : BaseActivity<LoginPresenter2>() {

    /**
     * Holds the open dialog so the success methods can update or dismiss it; it is set back to
     * null after a login success and in onDestroy.
     */
    var tipDialog: TipLoginDialog? = null

    /**
     * Passed to the web view route by the agree listener: type 0 opens serviceUrl, and any other
     * type opens privacyUrl.
     */
    var privacyUrl: String = "http://app-web.example/#/pages/richText/privacy"
    var serviceUrl: String = "http://app-web.example/#/pages/richText/servise"

    override fun getLayoutId(): Int {
        return R.layout.login_activity_login2
    }

    override fun initView() {
        initBanner()

        // The saved base URL is copied only while BaseHttpConfig.BASE_URL is still empty, so a
        // value already set in this process wins; an empty saved value changes nothing.
        val baseUrl = SpUtil.getString("base_url", "")
        if (TextUtils.isEmpty(BaseHttpConfig.BASE_URL) && !TextUtils.isEmpty(baseUrl)) {
            BaseHttpConfig.BASE_URL = baseUrl
        }

        ClickUtil.click(findViewById<Button>(R.id.btn_login), object : ClickUtil.Click {
            override fun click(view: View) {
                // Each click builds a new dialog and overwrites the field; the earlier instance is
                // not dismissed here.
                tipDialog = TipLoginDialog(this@LoginActivity2)
                    .setOnAgreeListener(object : TipLoginDialog.OnAgreeListener {
                        override fun onAgree(dialog: TipLoginDialog, type: Int) {
                            ARouter.getInstance().build("/common/WebViewActivity")
                                .withString("url", if (type == 0) serviceUrl else privacyUrl).withInt("type", 3)
                                .navigation()
                        }
                    })
                    .setOnKeyConfirmListener(object : TipLoginDialog.OnKeyConfirmListener {
                        override fun onKeyConfirm(dialog: TipLoginDialog, word: String) {
                            // The key word is sent to the presenter to look up a server address;
                            // getBaseUrlSuccess saves the same word when it gets an address.
                            mPresenter.getBaseUrl(word)
                        }
                    })
                    .setConfirmListener(object : TipLoginDialog.OnConfirmListener {
                        override fun onConfirm(
                            dialog: TipLoginDialog,
                            account: String,
                            pwd: String,
                            word: String?
                        ) {
                            // Common headers are added before the login call so that request
                            // carries them; the optional word parameter is not used on this path.
                            val headers = HttpHeaders()
                            headers.put("platform", "ANDROID")
                            headers.put("beta", "0")
                            headers.put("version", "1.4.2")
                            OkGo.getInstance().addCommonHeaders(headers)

                            mPresenter.login(account, pwd)
                        }
                    })
                tipDialog?.show()
            }
        })
    }

    override fun getPresenter(): LoginPresenter2 {
        return LoginPresenter2()
    }

    override fun initData() {

    }

    private fun initBanner() {
        val banner = findViewById<Banner<Int, GlideBannerViewAdapter>>(R.id.banner)

        val layouts = mutableListOf<Int>()
        layouts.add(R.layout.login_banner_item1)
        layouts.add(R.layout.login_banner_item2)
        layouts.add(R.layout.login_banner_item3)
        banner.setAdapter(GlideBannerViewAdapter(layouts))
    }

    /**
     * A null result, a null meta or a null access_token all end here with a toast, and the dialog
     * stays open for another try.
     */
    fun loginSuccess(result: LoginBean?) {
        if (result?.meta?.access_token == null) {
            ToastUtils.show("获取Token失败")
            return
        } else {
            if (tipDialog != null) {
                tipDialog?.dismiss()
                tipDialog = null
            }
            // Stores the meta authorization value rather than access_token; it is saved together
            // with the user id and the logged-in flag.
            SpUtil.put("user_id", result.data.user_id)
            SpUtil.put("Authorization", result.meta.authorization)
            SpUtil.put("login", true)

            // The common headers are added again, now with Authorization, so OkGo requests made
            // after this carry the token.
            val headers = HttpHeaders()
            headers.put("Authorization", result.meta.authorization)
            headers.put("platform", "ANDROID")
            headers.put("beta", "0")
            headers.put("version", "1.4.2")
            OkGo.getInstance().addCommonHeaders(headers)

            mPresenter.getPushName(result.data.user_id)

            return
        }
    }

    /**
     * With data, push_name becomes the prefix followed by the id, e.g. prefix "u" and id 42 give
     * "u42". Without data, an earlier saved push_name is used; if there is none, the method
     * returns before the toast and navigation, so the screen stays open.
     */
    fun getPushNameSuccess(data: PushBean?, user_id: Int) {
        if (null != data) {
            SpUtil.put("push_name", "${data.push_prefix}$user_id")
        }
        val currentPushName = SpUtil.getString("push_name", "")
        if (TextUtils.isEmpty(currentPushName)) {
            return
        }
        // The alias calls run asynchronously, and their results are only logged; nothing below
        // waits for them.
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.removeAlias("", object : CommonCallback {
            override fun onSuccess(response: String?) {
                Log.e("TAG", "remove Alias success $response")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                Log.e("TAG", "remove Alias failed -- errorcode:$errorCode -- errorMessage:$errorMessage")
            }
        })
        pushService.addAlias(currentPushName, object : CommonCallback {
            override fun onSuccess(s: String) {
                Log.d("TAG", "init Alias success $s $currentPushName")
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                Log.d("TAG", "init Alias failed -- errorcode:$errorCode -- errorMessage:$errorMessage")
            }
        })

        // Only a failure of this listing call is shown to the user; the other two calls log their
        // results.
        pushService.listAliases(object : CommonCallback {
            override fun onSuccess(s: String?) {
                Log.e("TAG", "绑定的别名: $s")
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                ToastUtils.show("获取别名失败 errorcode:$errorCode -- errorMessage:$errorMessage")
            }
        })


        // Navigation and finish run right after the alias calls start, whatever those calls later
        // report.
        ToastUtils.show("登录成功")
        ARouter.getInstance().build("/app/MainActivity").navigation()
        userViewModel.update()
        finish()
    }

    /**
     * A null result only shows a toast and stores nothing. Otherwise the address is set in memory
     * and saved with the word and the expiry time, and initView reads the saved address back on a
     * later launch.
     */
    fun getBaseUrlSuccess(word: String, data: BaseUrlBean?) {
        if (data == null) {
            ToastUtils.show("获取地址失败")
        } else {
            ToastUtils.show("口令验证通过")
            Log.e("TAG", "base_url: ${data.base_url}")
            BaseHttpConfig.BASE_URL = data.base_url
            SpUtil.put("key", word)
            SpUtil.put("base_url", data.base_url)
            SpUtil.put("service_time", data.expire_time)
            // The dialog is told to change its text only if it is still held.
            tipDialog?.changeText(this, true)
        }
    }

    /**
     * The dialog is dismissed only if it is showing, and the reference is dropped either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (tipDialog != null) {
            if (tipDialog!!.isShowing) {
                tipDialog!!.dismiss()
            }
            tipDialog = null
        }
    }
}
