/*
 * Screen for creating or editing an SMS template. Callers launch it through start, which stores an
 * isAdd flag in the intent extras, and initView reads that flag back to choose the toolbar title.
 */
package com.wm.work.sms

import android.content.Context
import android.content.Intent

import com.telnono.common.base.BaseActivity
import com.wm.work.R

/**
 * 创建编辑模板
 */
class AddSmsActivity : BaseActivity<AddSmsPresenter>() {

    override fun getLayoutId(): Int = R.layout.work_activity_add_sms

    override fun getPresenter(): AddSmsPresenter = AddSmsPresenter()

    private var isAdd: Boolean = true

    override fun initView() {
        intent.extras?.let {
            // Defaults to true when extras are missing or lack the key, so a plain launch opens in
            // create mode.
            isAdd = it.getBoolean("isAdd", true)
        }
        mToolBarLayout.mTextTitle.text = if (isAdd) "创建" else "编辑"
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context, isAdd: Boolean) {
            val intent = Intent(context, AddSmsActivity::class.java)
            intent.putExtra("isAdd", isAdd)
            context.startActivity(intent)
        }
    }
}
