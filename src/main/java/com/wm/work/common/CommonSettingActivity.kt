/*
 * A settings screen with three notification switches and a footprint-sharing switch whose states
 * come from the server, plus one service switch kept only on screen. initData asks the presenter
 * for the current settings, and getInfoSuccess copies them into the check flags and icons. A click
 * sends the inverted flag to the presenter. The flag and icon change only when the presenter calls
 * toggleSuccess or toggleShareFootSuccess after the request succeeds. The observed user's type
 * decides which rows are visible.
 */
package com.wm.work.common

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.Observer
import com.allen.library.SuperTextView
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.notification.NotificationBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.utils.ClickUtil
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_common_setting.*

@Route(path = "/work/CommonSettingActivity")
class CommonSettingActivity : BaseActivity<CommonSettingPresenter>() {
    override fun getLayoutId(): Int = R.layout.work_activity_common_setting
    override fun getPresenter(): CommonSettingPresenter = CommonSettingPresenter()
    override fun initView() {
        initBar()
        // Type 1 shows the sharing row, the question link and the ignore row. Type 2 shows only
        // the ignore row. Any other type hides all three.
        userViewModel.user.observe(this, Observer { u ->
            u?.let {
                stv_share_foot.visibility = if (it.type == 1) View.VISIBLE else View.GONE
                tv_question.visibility = if (it.type == 1) View.VISIBLE else View.GONE
                stv_ignore.visibility = if (it.type == 1 || it.type == 2) View.VISIBLE else View.GONE
            }
        })
    }

    override fun initData() {
        mPresenter.getNotificationInfo()
    }

    // Only changes the icon. Callers keep the matching check flag in step themselves.
    private fun switch(stv: SuperTextView, b: Boolean) {
        stv.setRightIcon(if (b) R.mipmap.common_icon_checked else R.mipmap.common_icon_uncheck)
    }

    override fun initEvent() {
        // Sends the wanted state without changing checkFoot. For example, if checkFoot is false, 1
        // is sent, and the row flips only in toggleShareFootSuccess.
        ClickUtil.click(stv_share_foot) { mPresenter.toggleShareFoot(if (!checkFoot) 1 else 0) }
        // Passes -1 for the two settings not being changed. The last argument (1, 2 or 3) tells
        // toggleSuccess which row to update.
        ClickUtil.click(stv_customer) { mPresenter.toggleNotification(if (!checkCustomer) 1 else 0, -1, -1, 1) }
        ClickUtil.click(stv_kaoqin) { mPresenter.toggleNotification(-1, if (!checkKaoQin) 1 else 0, -1, 2) }
        ClickUtil.click(stv_homework) { mPresenter.toggleNotification(-1, -1, if (!checkHomework) 1 else 0, 3) }
        ClickUtil.click(stv_service) {
            // Flips on the spot with no presenter call, unlike the other switches.
            checkService = !checkService
            switch(stv_service, checkService)
        }
        ClickUtil.click(tv_question) {
            TipAppleDialog(this)
                    .setTitle("温馨提示")
                    .setContent("开启共享轨迹之后，不同店铺之间的客户轨迹可以共享！")
                    .setConfirmListener { dialog -> dialog.dismiss() }
                    .show()
        }
        ClickUtil.click(stv_ignore) { IgnoreListActivity.start(this) }
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()
    }

    private var checkFoot: Boolean = false
    // These start as true until getInfoSuccess replaces them with server values.
    private var checkCustomer: Boolean = true
    private var checkKaoQin: Boolean = true
    private var checkHomework: Boolean = true
    private var checkService: Boolean = true

    // A null bean leaves every flag at its default. In each field, 1 means on and any other value
    // means off.
    fun getInfoSuccess(data: NotificationBean?) {
        data?.let {
            checkCustomer = it.is_customer_entry == 1
            switch(stv_customer, checkCustomer)
            checkKaoQin = it.is_sign == 1
            switch(stv_kaoqin, checkKaoQin)
            checkHomework = it.is_task_expire == 1
            switch(stv_homework, checkHomework)
            checkFoot = it.is_share == 1
            switch(stv_share_foot, checkFoot)
        }
    }

    // Only the argument that matches pos is read. For example, pos 2 with sign 0 turns attendance
    // off, and a pos other than 1–3 changes nothing.
    fun toggleSuccess(entry: Int, sign: Int, taskExpire: Int, pos: Int) {
        when (pos) {
            1 -> {
                checkCustomer = entry == 1
                switch(stv_customer, checkCustomer)
            }
            2 -> {
                checkKaoQin = sign == 1
                switch(stv_kaoqin, checkKaoQin)
            }
            3 -> {
                checkHomework = taskExpire == 1
                switch(stv_homework, checkHomework)
            }
        }
    }

    // state is the value the activity requested, echoed back after success.
    fun toggleShareFootSuccess(state: Int) {
        checkFoot = state == 1
        switch(stv_share_foot, checkFoot)
    }
}
