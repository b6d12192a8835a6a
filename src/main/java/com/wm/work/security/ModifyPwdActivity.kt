/*
 * On submit, the keyboard is hidden, the first empty field stops the request, and otherwise the
 * three trimmed texts go to ModifyPwdPresenter. The presenter calls modifySuccess back, and that
 * closes the screen.
 */
package com.wm.work.security

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.telnono.common.base.BaseActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.wm.work.R

/**
 * Changes the password: the old one and the new one twice, checked by the server.
 */
class ModifyPwdActivity : BaseActivity<ModifyPwdPresenter>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyPwdActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.work_activity_modify_pwd

    override fun getPresenter(): ModifyPwdPresenter = ModifyPwdPresenter()

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
        ClickUtil.click(findViewById<Button>(R.id.btn_submit)) {
            KeyboardUtil.hideSoftKeyboard(this)
            val old = findViewById<EditText>(R.id.et_old_pwd)
            val new1 = findViewById<EditText>(R.id.et_new_pwd)
            val new2 = findViewById<EditText>(R.id.et_new_pwd2)
            // The checks run left to right and stop at the first empty field, old password first,
            // so only that field is reported and nothing is sent.
            if (isEmptyShow(old) || isEmptyShow(new1) || isEmptyShow(new2)) return@click
            // getText passes each field's text with both ends trimmed, so surrounding spaces never
            // reach the server.
            mPresenter.modifyPwd(getText(old), getText(new1), getText(new2))
        }
    }

    /**
     * Called by the presenter once the server accepts the change; the screen only closes.
     */
    fun modifySuccess() {
        finish()
    }
}
