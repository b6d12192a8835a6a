/*
 * Shows one SMS template and offers its actions from the toolbar's right button. Tapping that
 * button opens a SelectStringDialog built from listTitle. The chosen position decides what
 * happens, and the activity closes after any choice.
 */
package com.wm.work.sms

import android.content.Context
import android.content.Intent
import android.view.View

import com.telnono.common.base.BaseActivity
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.utils.ClickUtil
import com.wm.work.R

/**
 * 短信模板详情
 */
class SmsDetailActivity : BaseActivity<SmsDetailPresenter>() {
    override fun getLayoutId(): Int = R.layout.work_activity_sms_detail

    override fun getPresenter(): SmsDetailPresenter = SmsDetailPresenter()

    /**
     * Order matters here because the dialog reports a position into this list, so index 0 must
     * stay the edit entry.
     */
    private val listTitle: ArrayList<String> = arrayListOf("编辑", "删除")

    override fun initView() {
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View?) {
                SelectStringDialog(this@SmsDetailActivity, listTitle, object : SelectStringDialog.OnSelectListener {
                    override fun onSelect(dialog: SelectStringDialog?, position: Int, value: String?) {
                        // "编辑" opens the template in edit mode
                        if (position == 0) {
                            AddSmsActivity.start(this@SmsDetailActivity, false)
                        }
                        dialog?.dismiss()
                        // Runs after every selection, including edit, so this screen closes once
                        // AddSmsActivity has been started.
                        finish()
                    }
                }).show()
            }
        })
    }

    override fun initData() {

    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SmsDetailActivity::class.java))
        }
    }
}
