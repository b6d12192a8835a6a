/*
 * Login screen that gates first use behind a privacy consent dialog, checks the mobile and
 * password input and sends them to Login3Presenter. loginSuccess installs common OkGo headers and
 * the base URL, then either opens SelectLoginActivity or calls login1. loginSuccess1 stores the
 * user id and token and requests the push configuration. getPushNameSuccess binds the push alias
 * and moves to the main screen. Steps share state through SpUtil keys such as privacy_should_show,
 * base_url, Authorization and push_name, and any login_success event closes this screen.
 */
package com.wm.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.binaryfork.spanny.Spanny
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.App
import com.telnono.common.AppManager
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.NewLoginBean
import com.telnono.common.data.login.PushBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.EditUtil
import com.telnono.common.utils.SpUtil
import kotlinx.android.synthetic.main.login_activity_login3.*
import kotlin.system.exitProcess

@Route(path = "/login/Login3Activity")
class Login3Activity : BaseActivity<Login3Presenter>() {

    /**
     * Time in ms of the last cancel tap on the privacy dialog. Because it starts at 0, the first
     * tap always shows the exit hint instead of exiting.
     */
    private var oldTime: Long = 0
    private val serviceUrl: String = "http://web.shop-app.example/#/pages/richText/servise"//服务协议
    private val privacyUrl: String = "http://web.shop-app.example/#/pages/richText/privacy"//隐私条款

    override fun getLayoutId(): Int {
        return R.layout.login_activity_login3
    }

    override fun getPresenter(): Login3Presenter {
        return Login3Presenter()
    }

    override fun initView() {
        // Defaults to true, so the dialog shows on every launch until the confirm button stores
        // false.
        val shouldShowPrivacy = SpUtil.getBoolean("privacy_should_show", true)
        if (shouldShowPrivacy)
            showPrivacyDialog()
    }

    override fun initData() {
        // Observed with this activity's lifecycle, so a value posted on login_success finishes the
        // screen while it is alive.
        LiveEventBus.get<Any?>("login_success")
            .observe(this, Observer {
                finish()
            })
    }

    override fun initEvent() {
        EditUtil.toggleEditClear(et_mobile, iv_clear)
        ClickUtil.click(et_pwd_show) {
            EditUtil.togglePs(et_pwd, et_pwd_show)
        }
        ClickUtil.click(go_forget){
            ForgetActivity.start(this)
        }
        ClickUtil.click(go_register) {
            RegisterActivity.start(this)
        }
        // Checks stop at the first failure: an empty mobile, then an empty password, then a
        // password under 6 characters. For example, a 5-character password only shows the toast
        // and sends no request.
        ClickUtil.click(btn_commit) {
            if (isEmptyShow(et_mobile))
                return@click
            if (isEmptyShow(et_pwd))
                return@click
            if (getText(et_pwd).length < 6){
                ToastUtils.show("请输入至少6位密码")
                return@click
            }

            mPresenter.login(getText(et_mobile), getText(et_pwd))
        }
    }

    private fun showPrivacyDialog() {
        val content =
            Spanny("欢迎使用AI智慧门店APP，感谢您对智慧门店的信任和支持!为了提供给您更加优质和个性化的服务，我们会收集和使用您的地址信息、图片等信息。我们已采用业内先进的信息保护措施，并会持续优化。\n 请阅读")
                .append("《服务协议》", object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance()
                            .build("/common/WebViewActivity")
                            .withString("url", serviceUrl)
                            .withInt("type", 3)
                            .navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Only the color is set. Because super is not called, the default link
                        // underline is not applied.
                        ds.color = color(R.color.common_tip)
                    }
                })
                .append("和")
                .append("《隐私条款》", object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance()
                            .build("/common/WebViewActivity")
                            .withString("url", privacyUrl)
                            .withInt("type", 3)
                            .navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color(R.color.common_tip)
                    }
                })
        TipAppleDialog(this)
            .setTitle("温馨提示")
            .setContent(content)
            .setAuthDismiss(false)
            .setConfirmText("我知道了")
            .setCancelText("我不同意")
            .setCancelListener { dialogInterface ->
                val currentTimeMillis = System.currentTimeMillis()
                // Double tap to leave. A tap more than 2000 ms after the previous one records its
                // time and shows the exit hint. A second tap within 2000 ms, for example after
                // 1500 ms, dismisses the dialog, finishes all activities via AppManager and ends
                // the process.
                if (currentTimeMillis - oldTime > 2000) {
                    oldTime = currentTimeMillis
                    ToastUtils.show(App.INSTANCE.getString(R.string.common_exit_tip))
                } else {
                    dialogInterface.dismiss()
                    //退出APP
                    AppManager.getInstance().finishAll()
                    exitProcess(0)
                }
            }
            .setConfirmListener { dialog ->
                SpUtil.put("privacy_should_show", false)
                dialog.dismiss()
            }
            .apply {
                // Without LinkMovementMethod the two clickable spans would not react to taps.
                dialog_content.movementMethod = LinkMovementMethod.getInstance()
            }
            .show()
    }

    fun loginSuccess(result: NewLoginBean?) {
        // A missing reply or meta, or a meta whose access_token is null, shows the same token
        // error and stops the login.
        if (result == null || result.meta == null) {
            ToastUtils.show("获取Token失败")
            return
        }
        val it: NewLoginBean.MetaBean? = result.meta
        if (it!!.access_token == null) {
            ToastUtils.show("获取Token失败")
        } else {
            val headers: HttpHeaders = HttpHeaders()
            // The header value is meta.authorization. access_token is only checked for null.
            headers.put("Authorization", it!!.authorization)
            headers.put("platform", "ANDROID")
            headers.put("beta", "0")
            headers.put("version", "1.4.2")
            //设置BasoHttpConfig的数据
            OkGo.getInstance().addCommonHeaders(headers)
            val loginBeanData: NewLoginBean.DataBean = result.data
            // The base URL is applied to BaseHttpConfig for this process and also saved under
            // base_url.
            BaseHttpConfig.BASE_URL = loginBeanData.base_url
            SpUtil.put("base_url", loginBeanData.base_url)
            SpUtil.put("Authorization", it!!.authorization)
            SpUtil.put("service_time", loginBeanData.expire_time)

            // A type above 3, for example 4, hands the entered credentials to SelectLoginActivity.
            // A type of 3 or lower logs in again through login1 with the same mobile and password.
            if (loginBeanData.type > 3) {
                SelectLoginActivity.start(this, getText(et_mobile), getText(et_pwd))
            } else {
                mPresenter.login1(getText(et_mobile), getText(et_pwd))
            }
        }
    }

    // 保存推送别名并绑定到推送服务
    fun getPushNameSuccess(data: PushBean?, user_id: Int) {
        // When data is null, any push_name saved earlier stays and is used below. The alias is
        // push_prefix followed by the id, for example prefix p_ and id 42 give p_42.
        if (data != null) {
            SpUtil.put("push_name", data.push_prefix + user_id.toString())
        }
        val pushName = SpUtil.getString("push_name", "")
        // With no push name stored, the method returns before binding any alias, showing the
        // success toast or leaving this screen.
        if (TextUtils.isEmpty(pushName)) {
            return
        }
        val pushService = PushServiceFactory.getCloudPushService()

        pushService.removeAlias("", object : CommonCallback {
            override fun onSuccess(s: String?) {
                Log.e("TAG", "remove Alias success " + s)
            }

            override fun onFailed(s: String?, s1: String?) {
                Log.e("TAG", "remove Alias failed -- errorcode:$s -- errorMessage:$s1")
            }
        })

        // The push calls are issued back to back and their callbacks only log, so a failed alias
        // call does not stop the navigation below.
        pushService.addAlias(pushName, object : CommonCallback {
            override fun onSuccess(s: String) {
                Log.d("TAG", "init Alias success " + s + " " + pushName)
            }

            override fun onFailed(s: String, s1: String) {
                Log.d("TAG", "init Alias failed -- errorcode:$s -- errorMessage:$s1")
            }
        })
        pushService.listAliases(object : CommonCallback {

            override fun onSuccess(p0: String?) {
                Log.d("TAG", "绑定的别名: $p0")
            }

            override fun onFailed(p0: String, p1: String) {
                Log.e("TAG", "获取别名失败 errorcode:$p0 -- errorMessage:$p1")
            }

        })
        ToastUtils.show("登录成功")
        // Opens the main screen, refreshes userViewModel and closes this screen.
        ARouter.getInstance().build("/app/MainActivity").navigation()
        userViewModel.update()
        finish()
    }

    fun loginSuccess1(result: LoginBean?) {
        // Same guard as loginSuccess: a missing reply or meta, or a null access_token, shows the
        // token error.
        if (result == null || result.meta == null) {
            ToastUtils.show("获取Token失败")
            return
        }
        val it: LoginBean.MetaBean? = result.meta
        if (it!!.access_token == null) {
            ToastUtils.show("获取Token失败")
        } else {
            val headers: HttpHeaders = HttpHeaders()
            headers.put("Authorization", it!!.authorization)
            headers.put("platform", "ANDROID")
            headers.put("beta", "0")
            headers.put("version", "1.4.2")
            //设置BasoHttpConfig的数据
            OkGo.getInstance().addCommonHeaders(headers)
            val loginBeanData: LoginBean.DataBean = result.data
            // Marks the user as logged in before the push step, so these keys are saved even if
            // getPushName returns early.
            SpUtil.put("user_id", loginBeanData.user_id)
            SpUtil.put("Authorization", it!!.authorization)
            SpUtil.put("login", true)
            // A null user_id makes getPushName return without a request, leaving the user on this
            // screen.
            mPresenter.getPushName(loginBeanData.user_id)
        }
    }

    companion object {
        /**
         * Launch helper that starts this activity from any Context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, Login3Activity::class.java))
        }
    }

}
