/*
 * Builds the settings screen: rows that route to other screens, and a logout flow. The
 * system-settings row is shown only for user types 1 and 2, which the screen learns by observing
 * the shared user LiveData. Logout removes the push alias and wipes stored preferences except a
 * few kept keys. It then resets OkGo's shared headers and params, clears the user, closes screens
 * and opens the login route.
 */
package com.wm.home.setting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.allen.library.SuperTextView
import com.lzy.okgo.OkGo
import com.telnono.common.AppManager
import com.telnono.common.base.BaseActivity
import com.telnono.common.dialog.TipLogoutDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import com.wm.home.R

class SettingActivity : BaseActivity<SettingPresenter>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_setting
    }

    override fun getPresenter(): SettingPresenter {
        return SettingPresenter()
    }

    override fun initData() {

    }

    override fun initView() {
        // The observer runs again on each user change. A null user leaves the row's visibility
        // unchanged.
        userViewModel.user.observe(this, Observer {
            if (it != null) {
                findViewById<SuperTextView>(R.id.stv_system_setting).visibility =
                        if (it.type == 1 || it.type == 2) View.VISIBLE else View.GONE
            }
        })

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_user_info)) {
            ARouter.getInstance()
                    .build("/work/UserInfoActivity")
                    .navigation()
        }

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_security)) {
            ARouter.getInstance()
                    .build("/work/SecurityActivity")
                    .navigation()
        }

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_system_setting)) {
            ARouter.getInstance()
                    .build("/work/SettingActivity")
                    .navigation()
        }

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_label_setting)) {
            ARouter.getInstance()
                    .build("/work/LabelManageActivity")
                    .navigation()
        }

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_common_setting)) {
            ARouter.getInstance()
                    .build("/work/CommonSettingActivity")
                    .navigation()
        }

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_about_us)) {
            ARouter.getInstance()
                    .build("/work/AboutUsActivity")
                    .navigation()
        }

        // Logout runs only after the dialog's confirm button; the dialog is dismissed after
        // logout() has finished its work.
        ClickUtil.click(findViewById<TextView>(R.id.tv_logout)) {
            TipLogoutDialog(this)
                    .setTitle("确定退出登录？")
                    .setConfirmListener(object : TipLogoutDialog.OnConfirmListener {
                        override fun onConfirm(dialog: TipLogoutDialog) {
                            logout()
                            dialog.dismiss()
                        }
                    })
                    .show()
        }
    }

    private fun logout() {
        // The alias removal is asynchronous and only logs its outcome. An empty stored name skips
        // it.
        val pushName = SpUtil.getString("push_name", "")
        if (!TextUtils.isEmpty(pushName)) {
            PushServiceFactory.getCloudPushService().removeAlias(pushName, object : CommonCallback {
                override fun onSuccess(s: String) {
                    Log.d("TAG", "remove Alias success" + s)
                }

                override fun onFailed(s: String, s1: String) {
                    Log.d("TAG", "remove Alias failed -- errorcode:$s -- errorMessage:$s1")
                }
            })
        }
        // These two values are read before SpUtil.clear() and written back afterwards; reading
        // them after the clear would lose them.
        val key = SpUtil.getString("key", "")
        val baseUrl = SpUtil.getString("base_url", "")
        SpUtil.clear()
        SpUtil.put("key", key)
        SpUtil.put("base_url", baseUrl)
        // Both flags are set to false after the clear, so the screens they control are not shown
        // again after a logout.
        SpUtil.put("isFirst", false)
        SpUtil.put("privacy_should_show", false)

        // Common params are cleared, and the headers are emptied and refilled with only the three
        // default entries. This stops the next session's requests from carrying values left from
        // this one.
        val headers = OkGo.getInstance().commonHeaders
        if (OkGo.getInstance().commonParams != null) {
            OkGo.getInstance().commonParams.clear()
        }
        headers.clear()
        headers.put("Accept", "application/json")
        headers.put("from", "app")
        headers.put("platform", "ANDROID")
        OkGo.getInstance().addCommonHeaders(headers)
        // The user is cleared before all screens are finished and the login route is opened.
        userViewModel.clear()
        AppManager.getInstance().finishAllLogin()
        ARouter.getInstance().build("/login/Login3Activity").navigation()
    }
}
