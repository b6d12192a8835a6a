/*
 * Joins a team by key, then logs in with the credentials carried in the start Intent. Submitting
 * sends the key to JoinTeamPresenter. joinTeamSuccess saves the returned base URL and expiry,
 * points BaseHttpConfig at that URL and calls login1. loginSuccess1 installs the auth headers on
 * OkGo, caches the user and asks for the push name. getPushNameSuccess binds the push alias,
 * announces the login, opens the main screen and finishes. Each step starts only from the previous
 * step's success callback, and mobile and pwd carry the credentials from start to login1.
 */
package com.wm.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.login.BaseUrlBean
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.PushBean
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.EditUtil
import com.telnono.common.utils.SpUtil
import kotlinx.android.synthetic.main.login_activity_join_team.*

/**
 * 加入团队验证
 */
class JoinTeamActivity : BaseActivity<JoinTeamPresenter>() {

    companion object {
        /**
         * Passes the credentials under the mobile and password extras that initView reads back.
         */
        fun start(context: Context, mobile: String, pwd: String) {
            val intent = Intent(context, JoinTeamActivity::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("password", pwd)
            context.startActivity(intent)
        }

    }

    // Filled from the Intent in initView and used only for login1 after the team is joined.
    private lateinit var mobile: String
    private lateinit var pwd: String

    override fun getLayoutId(): Int {
        return R.layout.login_activity_join_team
    }

    override fun getPresenter(): JoinTeamPresenter {
        return JoinTeamPresenter()
    }

    override fun initView() {
        //显示清除按钮
        EditUtil.toggleEditClear(edit_key, iv_clear)

        val extras = intent?.extras
        if (extras != null) {
            // A missing key yields an empty string rather than null.
            mobile = extras.getString("mobile", "")
            pwd = extras.getString("password", "")
        }

    }

    override fun initData() {
    }

    override fun initEvent() {
        //提交
        ClickUtil.click(btn_commit, object : ClickUtil.Click {
            override fun click(view: View?) {
                if (isEmptyShow(edit_key)) {
                    return
                }
                mPresenter.joinTeam(getText(edit_key))
            }
        })

    }

    fun joinTeamSuccess(result: BaseUrlBean?) {
        // Only a non-null base_url moves on. The URL is saved and set on BaseHttpConfig before
        // login1 is called, and expire_time is stored as service_time.
        if (result?.base_url != null) {
            SpUtil.put("base_url", result.base_url)
            SpUtil.put("service_time", result.expire_time)
            BaseHttpConfig.BASE_URL = result.base_url
            mPresenter.login1(mobile, pwd)
        } else {
            ToastUtils.show("获取接口地址失败")
        }
    }

    //推送 绑定别名
    fun getPushNameSuccess(data: PushBean?, user_id: Int) {
        // A null PushBean skips the save, so any push_name left from an earlier login is used; for
        // example push_prefix "p" with user_id 7 stores "p7".
        if (data != null) {
            SpUtil.put("push_name", data.push_prefix + user_id)
        }

        val pushName = SpUtil.getString("push_name", "")

        // With no saved name, the method returns before posting login_success or navigating, so
        // the screen stays open.
        if (TextUtils.isEmpty(pushName)) {
            return
        }

        val pushService = PushServiceFactory.getCloudPushService()
        //删除所有别名
        pushService.removeAlias("", object : CommonCallback {
            override fun onSuccess(p0: String?) {
                Log.e("TAG", "remove Alias success " + p0)
            }

            override fun onFailed(p0: String?, p1: String?) {
                Log.e("TAG", "remove Alias failed -- errorcode:" + p0 + " -- errorMessage:" + p1)
            }

        })
        //添加别名
        pushService.addAlias(pushName, object : CommonCallback {
            override fun onSuccess(s: String) {
                Log.d("TAG", "init Alias success " + s + " " + pushName)
            }

            override fun onFailed(s: String, s1: String) {
                Log.d("TAG", "init Alias failed -- errorcode:" + s + " -- errorMessage:" + s1)
            }
        })

        //查看所有别名
        pushService.listAliases(object : CommonCallback {
            override fun onSuccess(s: String?) {
                Log.e("TAG", "绑定的别名: " + s)
            }

            override fun onFailed(s: String, s1: String) {
                ToastUtils.show("获取别名失败 errorcode:" + s + " -- errorMessage:" + s1)
            }
        })

        // Listeners on login_success are notified before the main screen opens and this activity
        // finishes.
        LiveEventBus.get<Int>("login_success").post(1)
        ToastUtils.show("登录成功")
        ARouter.getInstance().build("/app/MainActivity").navigation()
        userViewModel.update()
        finish()
    }

    fun loginSuccess1(result: LoginBean?) {
        // Both meta and its access_token must be present; otherwise the login stops with a toast.
        if (result?.meta == null || result.meta?.access_token == null) {
            ToastUtils.show("获取Token失败")
            return
        }
        //配置请求头
        val headers = HttpHeaders()
        headers.put("Authorization", result.meta.authorization)
        headers.put("platform", "ANDROID")
        headers.put("beta", "0")
        headers.put("version", "1.4.2")
        OkGo.getInstance().addCommonHeaders(headers)

        //缓存用户ID
        SpUtil.put("user_id", result.data.user_id)
        //缓存Token相关信息
        SpUtil.put("Authorization", result.meta.authorization)
        //登录成功
        SpUtil.put("login", true)
        //获取推送别名
        mPresenter.getPushName(result.data.user_id)

    }
}
