/*
 * Holds no data or view setup of its own. initEvent wires three rows to open JueSeSettingActivity,
 * CustomerTypeSettingActivity and YiXiangKeHuSettingActivity, each through that screen's start
 * helper.
 */
package com.wm.work.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import com.telnono.common.base.BaseActivity
import com.telnono.common.utils.ClickUtil
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_setting.*

@Route(path = "/work/SettingActivity")
class SettingActivity : BaseActivity<SettingPresenter>(){
    companion object {
        /**
         * Sends no extras, so this screen reads nothing from its intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_activity_setting
    }

    // Returns a new instance each call; the presenter has no members or state.
    override fun getPresenter(): SettingPresenter {
        return SettingPresenter()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
        ClickUtil.click(stv_role){
            JueSeSettingActivity.start(this)
        }
        ClickUtil.click(stv_type){
            CustomerTypeSettingActivity.start(this)
        }
        ClickUtil.click(stv_intent){
            YiXiangKeHuSettingActivity.start(this)
        }

    }
}
