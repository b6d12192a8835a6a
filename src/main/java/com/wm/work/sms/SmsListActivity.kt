/*
 * Lists SMS templates in a vertical RecyclerView and lets the user start a new one. initView sets
 * the layout manager and item spacing, while initEvent wires add_layout to open AddSmsActivity in
 * create mode.
 */
package com.wm.work.sms

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.telnono.common.base.BaseActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_sms_list.*

/**
 * 短信模板列表
 */
class SmsListActivity : BaseActivity<SmsListPresenter>() {
    override fun getLayoutId(): Int = R.layout.work_activity_sms_list

    override fun getPresenter(): SmsListPresenter = SmsListPresenter()

    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(this)
        // A transparent divider with a 10 dp paint width shows as an empty gap between items
        // rather than a visible line.
        recycler.addItemDecoration(
            DividerLineItemDecoration(this)
                .setDividerColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
        )
    }

    override fun initEvent() {
        ClickUtil.click(add_layout, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Passing true makes AddSmsActivity show its create title.
                AddSmsActivity.start(this@SmsListActivity, true)
            }
        })
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SmsListActivity::class.java))
        }
    }
}
