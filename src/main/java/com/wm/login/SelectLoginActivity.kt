/*
 * Lets the user pick a boss, clerk or visitor entry. The visitor path runs in a fixed order: the
 * presenter fetches a visitor account, getTestAccountSuccess switches and saves the base URL, and
 * then login1 runs with the mobile and password passed in through start. On success loginSuccess1
 * installs common request headers, saves the session, opens the main screen and posts
 * "login_success". The observer set up in initData reacts to that post and closes this activity.
 */
package com.wm.login

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.login.LoginBean
import com.telnono.common.data.login.VisitorLoginBean
import com.telnono.common.http.BaseHttpConfig
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import kotlinx.android.synthetic.main.login_activity_select_login.*

class SelectLoginActivity : BaseActivity<SelectLoginPresenter>() {
    override fun getLayoutId() = R.layout.login_activity_select_login

    override fun getPresenter() = SelectLoginPresenter()

    private lateinit var mobile: String
    private lateinit var pwd: String
    override fun initView() {
        // The keys must match those written by start. A missing key gives an empty string.
        intent?.extras?.run {
            mobile = getString("mobile", "")
            pwd = getString("password", "")
        }
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle. Any "login_success" post, including
        // the one from loginSuccess1, finishes this screen.
        LiveEventBus.get<Any>("login_success").observe(this, androidx.lifecycle.Observer {
            finish()
        })
    }

    override fun initEvent() {
        ClickUtil.click(boss_layout) {
            LoginCreateShopActivity.start(this)
        }
        ClickUtil.click(clerk_layout) {
            // The clerk path passes on the credentials this screen received instead of logging in
            // here.
            JoinTeamActivity.start(this,mobile,pwd)
        }
        ClickUtil.click(visitor_layout) {
            // The answer comes back through getTestAccountSuccess.
            mPresenter.visitorLogin()
        }
    }

    // Switches the API base URL to the one returned for the visitor account, then logs in
    fun getTestAccountSuccess(data: VisitorLoginBean?) {
        // Null data shows a failure toast, and no login is tried.
        if (data != null) {
            BaseHttpConfig.BASE_URL = data.base_url
            SpUtil.put("base_url", data.base_url)
            mPresenter.login1(mobile,pwd)
        }else{
            ToastUtils.show("游客登录失败")
        }
    }

    companion object {
        /**
         * Puts the credentials under the keys that initView reads.
         */
        fun start(context: Context, mobile: String, pwd: String) {
            val intent = Intent(context, SelectLoginActivity::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("password", pwd)
            context.startActivity(intent)
        }
    }

    fun loginSuccess1(result: LoginBean?) {
        // A null result, meta or token all take the error branch through the safe calls.
        if (result?.meta?.access_token == null) {
            ToastUtils.show("获取Token失败")
        } else {
            var map = HttpHeaders()
            map.put("Authorization", result.meta.authorization)
            map.put("platform","ANDROID")
            map.put("beta","0")
            map.put("version","1.4.2")
            // Adds these headers to every later OkGo request.
            OkGo.getInstance().addCommonHeaders(map)
            SpUtil.put("user_id", result.data.user_id)
            SpUtil.put("Authorization", result.meta.authorization)
            SpUtil.put("login", true)
            ToastUtils.show("登录成功")
            ARouter.getInstance().build("/app/MainActivity").navigation()
            userViewModel.update()
            // The value 1 is not read here. The post only triggers the finish observer in
            // initData.
            LiveEventBus.get<Int>("login_success").post(1)
        }
    }
}
