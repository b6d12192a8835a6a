/*
 * Drives the login screen: it restores a saved base URL and key from SpUtil, asks for a key in
 * TipCreateKeyDialog when none is stored, and validates and submits the account and password
 * through LoginPresenter. Results come back in sequence. getBaseUrlSuccess stores the resolved
 * base URL and key. loginSuccess saves token data and common headers, then requests the push
 * prefix. getPushNameSuccess binds the push alias, opens the main screen and finishes.
 * BaseHttpConfig.BASE_URL and the OkGo common headers are process-wide state that later requests
 * rely on.
 */
package com.wm.login

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.login.BaseUrlBean
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.PushBean
import com.telnono.common.dialog.TipCreateKeyDialog
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.EditUtil
import com.telnono.common.utils.SpUtil

class LoginActivity : BaseActivity<LoginPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.login_activity_login
    }

    override fun getPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun initView() {
        //设置基地址
        var url = SpUtil.getString("base_url", "")
        // The stored URL is applied only while BASE_URL is still empty, so a value already set in
        // this process wins; an empty stored value changes nothing.
        if (TextUtils.isEmpty(BaseHttpConfig.BASE_URL) && !TextUtils.isEmpty(url)) {
            BaseHttpConfig.BASE_URL = url
        }

        //获取口令
        var key = SpUtil.getString("key", "")
        if (!TextUtils.isEmpty(key)) {
            findViewById<LinearLayout>(R.id.key_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.edit_key).text = key
        } else {
            findViewById<LinearLayout>(R.id.key_layout).visibility = View.GONE
            // The dialog is kept in tipDialog so getBaseUrlSuccess can dismiss it once the key
            // resolves to a base URL.
            tipDialog = TipCreateKeyDialog(this, false).setTitle(
                "口令"
            ).setConfirmListener { dialog, s ->
                mPresenter.getBaseUrl(s)
            }
            tipDialog?.show()
        }

        ClickUtil.click(findViewById<TextView>(R.id.edit_key), object : ClickUtil.Click {
            override fun click(view: View?) {

                // Tapping the key opens a fresh dialog for re-entry, and it replaces whatever
                // tipDialog held before.
                tipDialog = TipCreateKeyDialog(this@LoginActivity, true).setTitle(
                    "口令"
                ).setConfirmListener { dialog, s ->
                    mPresenter.getBaseUrl(s)
                }
                tipDialog?.show()
            }

        })

        //用户协议
        ClickUtil.click(findViewById<TextView>(R.id.tv_agree1), object : ClickUtil.Click {
            override fun click(view: View?) {
                ARouter.getInstance().build("/common/WebViewActivity")
                    .withString("url", "http://web.example/#/pages/richText/servise")
                    .withInt("type", 3)
                    .navigation()
            }
        })
        ClickUtil.click(findViewById<TextView>(R.id.tv_agree2), object : ClickUtil.Click {
            override fun click(view: View?) {

                ARouter.getInstance().build("/common/WebViewActivity")
                    .withString("url", "http://web.example/#/pages/richText/privacy")
                    .withInt("type", 3)
                    .navigation()
            }
        })
        ClickUtil.click(findViewById<Button>(R.id.btn_login), object : ClickUtil.Click {
            override fun click(view: View?) {
                if (check()) {
                    // The headers are registered before the login call so that the login request
                    // itself carries platform, beta and version; loginSuccess re-adds them
                    // together with Authorization.
                    var headers = HttpHeaders()
                    headers.put("platform", "ANDROID")
                    headers.put("beta", "0")
                    headers.put("version", "1.4.2")
                    OkGo.getInstance().addCommonHeaders(headers)
                    mPresenter.login(
                        getText(findViewById<EditText>(R.id.edit_account)),
                        getText(findViewById<EditText>(R.id.edit_pwd))
                    )
                }
            }
        })

        ClickUtil.click(findViewById<ImageView>(R.id.etPwdShow), object : ClickUtil.Click {
            override fun click(view: View?) {
                EditUtil.togglePs(findViewById<EditText>(R.id.edit_pwd), findViewById<ImageView>(R.id.etPwdShow))
            }
        })
    }

    override fun initData() {

    }

    /**
     * Returns false at the first field isEmptyShow reports empty, checking the account, then the
     * password, then the key only while its row is visible (it is hidden when no key is saved).
     */
    private fun check(): Boolean {
        if (isEmptyShow(findViewById<EditText>(R.id.edit_account))) {
            return false
        }
        if (isEmptyShow(findViewById<EditText>(R.id.edit_pwd))) {
            return false
        }
        if (findViewById<LinearLayout>(R.id.key_layout).visibility == View.VISIBLE) {
            if (isEmptyShow(findViewById<TextView>(R.id.edit_key))) {
                return false
            }
        }
        return true
    }

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.common_accent)
            .statusBarDarkFont(false, 0.8f)
            .init()
    }


    var tipDialog: TipCreateKeyDialog? = null
    fun loginSuccess(result: LoginBean?) {
        // A missing meta or access token shows a toast and returns before anything is saved, so
        // the previous login state stays untouched.
        if (result?.meta == null || result?.meta?.getAccess_token() == null) {
            ToastUtils.show("获取Token失败")
            return
        }

        SpUtil.put("user_id", result.getData().getUser_id())
        SpUtil.put("Authorization", result.meta?.authorization)
        SpUtil.put("login", true)

        // OkGo sends these common headers with every later request, so the Authorization value
        // here is what follow-up calls carry.
        var headers = HttpHeaders()
        headers.put("Authorization", result.meta?.authorization)
        headers.put("platform", "ANDROID")
        headers.put("beta", "0")
        headers.put("version", "1.4.2")
        OkGo.getInstance().addCommonHeaders(headers)
        // The next step runs in getPushNameSuccess once the push prefix reply arrives.
        mPresenter.getPushName(result.getData().user_id)
    }

    /**
     * 获取推送别名前缀成功
     */
    fun getPushNameSuccess(data: PushBean?, user_id: Int) {
        // With data, push_name becomes push_prefix followed by the id, e.g. prefix "u_" and id 42
        // give "u_42". Without data, the previously stored push_name is reused. If none is stored,
        // the method returns before navigating or finishing.
        if (data != null) SpUtil.put("push_name", data.push_prefix + user_id)
        //先移除所有别名，再添加别名
        var push_name = SpUtil.getString("push_name", "")
        if (TextUtils.isEmpty(push_name)) return
        // The three alias calls are fired back to back without waiting for each other's callbacks;
        // outcomes are only logged, except a failed listing, which shows a toast.
        var pushService = PushServiceFactory.getCloudPushService();
        pushService.removeAlias("", object : CommonCallback {
            override fun onSuccess(p0: String?) {
                Log.e("TAG", "remove Alias success ${p0}")
            }

            override fun onFailed(p0: String?, p1: String?) {
                Log.e("TAG", "remove Alias failed -- errorcode:${p0} -- errorMessage:${p1}")
            }
        })
        pushService.addAlias(push_name, object : CommonCallback {
            override fun onSuccess(p0: String?) {
                Log.d("TAG", "init Alias success ${p0} ${push_name}")
            }

            override fun onFailed(p0: String?, p1: String?) {
                Log.d("TAG", "init Alias failed -- errorcode:${p0} -- errorMessage:${p1}")
            }
        })
        pushService.listAliases(object : CommonCallback {
            override fun onSuccess(p0: String?) {
                Log.e("TAG", "绑定的别名: ${p0}")
            }

            override fun onFailed(p0: String?, p1: String?) {
                ToastUtils.show("获取别名失败 errorcode:${p0} -- errorMessage:${p1}")
            }
        })


        // Navigation and finish run immediately and do not wait for the alias callbacks above.
        ToastUtils.show("登录成功")
        ARouter.getInstance().build("/app/MainActivity").navigation()

        userViewModel.update()
        finish()
    }

    fun getBaseUrlSuccess(word: String, data: BaseUrlBean?) {
        // A null result shows a toast and returns before tipDialog is touched, so the dialog
        // reference stays in place for another attempt.
        data ?: run { ToastUtils.show("获取地址失败") ;return }

        ToastUtils.show("口令验证通过")
        tipDialog?.let {
            it.dismiss()
            tipDialog = null
        }

        Log.e("TAG", "base_url: ${data.base_url}")
        //动态域名
        BaseHttpConfig.BASE_URL = data.base_url

        //保存口令
        SpUtil.put("key", word)
        // The key and base URL are both persisted so the next initView restores them, and the key
        // view now holds the text that check validates.
        findViewById<TextView>(R.id.edit_key).text = word

        //保存基地址
        SpUtil.put("base_url", data.base_url)
    }

    override fun onDestroy() {
        super.onDestroy()

        tipDialog?.let {
            // The semicolon ends the if, so dismiss runs only while the dialog is showing, but
            // tipDialog is cleared in every case.
            if (it.isShowing) it.dismiss() ;tipDialog = null
        }

    }
}
