/*
 * Runs the account security screen. It shows the bound mobile, WeChat account and email from the
 * shared user view model, and opens the password or user-info edit screens when a row is tapped.
 * Logout removes the push alias and wipes stored preferences, keeping only a few keys that it
 * writes back. It then resets OkGo's global headers and params, clears the user model, finishes
 * the login-related activities and routes to the login screen.
 */
package com.wm.work.security

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.allen.library.SuperTextView
import com.lzy.okgo.OkGo
import com.telnono.common.AppManager
import com.telnono.common.base.BaseActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import com.wm.work.R
import com.wm.work.user.ModifyUserInfoActivity

@Route(path = "/work/SecurityActivity")
class SecurityActivity : BaseActivity<SecurityPresenter>() {


  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, SecurityActivity::class.java))
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.work_activity_security
  }

  override fun getPresenter(): SecurityPresenter {
    return SecurityPresenter()
  }

  override fun initView() {

    // The observer is bound to this activity's lifecycle and runs again on every user change, so
    // the rows update after an edit screen saves. A null user leaves the rows as they are.
    userViewModel.user.observe(this, {
      if (it != null) {
        // A null or empty value shows the fixed placeholder text instead of a blank. The email row
        // below does the same check with its branches swapped.
        findViewById<SuperTextView>(R.id.stv_mobile).setRightString(if (TextUtils.isEmpty(it.mobile)) "未绑定" else it.mobile)
        findViewById<SuperTextView>(R.id.stv_wx)
            .setRightString(if (TextUtils.isEmpty(it.wechat_account)) "未绑定" else it.wechat_account)
        findViewById<SuperTextView>(R.id.stv_email).setRightString(if (!TextUtils.isEmpty( it.email)) it.email else "未绑定")
      }
    })

  }

  override fun initData() {

  }

  override fun initEvent() {

    ClickUtil.click(findViewById<SuperTextView>(R.id.stv_modify_pwd)) {
      ModifyPwdActivity.start(this)
    }

    // The number passed to ModifyUserInfoActivity is the only thing that tells these three rows
    // apart: 2 for mobile, 3 for WeChat and 4 for email.
    ClickUtil.click(findViewById<SuperTextView>(R.id.stv_mobile)) {
      ModifyUserInfoActivity.start(this,2)
    }

    ClickUtil.click(findViewById<SuperTextView>(R.id.stv_wx)) {
      ModifyUserInfoActivity.start(this,3)
    }

    ClickUtil.click(findViewById<SuperTextView>(R.id.stv_email)) {
      ModifyUserInfoActivity.start(this,4)
    }

    ClickUtil.click(findViewById<TextView>(R.id.tv_logout)) {
      logout()
    }


  }

  private fun logout() {
    // The alias is removed only if one was stored. The callback only logs, and logout goes on
    // without waiting for it.
    val push_name = SpUtil.getString("push_name", "")
    if (!TextUtils.isEmpty(push_name)) {
      PushServiceFactory.getCloudPushService().removeAlias(push_name, object : CommonCallback {
        override fun onSuccess(s: String) {
          Log.d("TAG", "remove Alias success$s")
        }

        override fun onFailed(s: String, s1: String) {
          Log.d("TAG", "remove Alias failed -- errorcode:$s -- errorMessage:$s1")
        }

      })
    }
    // These two values are read before the clear so they can be written back and survive logout.
    // The two flags are then written as false.
    val string = SpUtil.getString("key", "")
    val urls = SpUtil.getString("base_url", "")
    SpUtil.clear()
    SpUtil.put("key", string)
    SpUtil.put("base_url", urls)
    SpUtil.put("isFirst", false)
    SpUtil.put("privacy_should_show", false)

    // The common headers map is emptied and filled again with three fixed headers, so every other
    // common header is dropped.
    val httpHeaders = OkGo.getInstance().commonHeaders
    if (OkGo.getInstance().commonParams != null) {
      OkGo.getInstance().commonParams.clear()
    }
    httpHeaders.clear()
    httpHeaders.put("Accept", "application/json")
    httpHeaders.put("from", "app")
    httpHeaders.put("platform", "ANDROID")
    OkGo.getInstance().addCommonHeaders(httpHeaders)

    // The user model is cleared before the activities finish and the login route is opened.
    userViewModel.clear()
    AppManager.getInstance().finishAllLogin()
    ARouter.getInstance().build("/login/Login3Activity").navigation()
  }
}
