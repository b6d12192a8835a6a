/*
 * Screen for adding, editing or deleting one intent entry. start packs the mode, id and name into
 * the intent, and initView reads them back to set the title and the delete button. The toolbar and
 * delete clicks call AddYiXiangPresenter, whose success path calls addSuccess to post a list
 * refresh and close the screen.
 */
package com.wm.work.setting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.dialog.TipDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_add_yi_xiang.*

class AddYiXiangActivity : BaseActivity<AddYiXiangPresenter>() {
    //是否是新增
    private var isAdd = true

    internal var role_id = ""

    private var name = ""

    companion object {
        /**
         * The extra keys isAdd, id and name must match the ones initView reads; role_id is stored
         * under id.
         */
        fun start(context: Context, isAdd: Boolean, role_id: String, name: String) {
            val intent = Intent(context, AddYiXiangActivity::class.java)
            intent.putExtra("isAdd", isAdd)
            intent.putExtra("id", role_id)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_activity_add_yi_xiang
    }

    override fun getPresenter(): AddYiXiangPresenter {
        return AddYiXiangPresenter()
    }

    override fun initView() {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            // Without extras the defaults stay in force: add mode with an empty role_id and name.
            if (bundle != null) {
                isAdd = intent.getBooleanExtra("isAdd", true)
                role_id = intent.getStringExtra("id") ?: ""
                name = intent.getStringExtra("name") ?: ""

                if (!TextUtils.isEmpty(name)) etName.setText(name)

            }
        }
        mToolBarLayout.mTextTitle.text = if (isAdd) "添加意向" else "设置意向"
        btnDelete.visibility = if (isAdd) View.GONE else View.VISIBLE
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton) {
            KeyboardUtil.hideSoftKeyboard(this)
            // Stops before any request when isEmptyShow reports the name field empty.
            if (isEmptyShow(etName)) return@click
            if (isAdd) mPresenter.addYiXiang(getText(etName))
            else mPresenter.editYiXiang(role_id, getText(etName))
        }
        ClickUtil.click(btnDelete) {
            TipDialog(this).setContent("确定删除该意向？")
                .setConfirmListener { dialog ->
                    mPresenter.deleteYiXiang(role_id)
                    dialog.dismiss()
                }.show()
        }

    }

    // Shared success path for add, edit and delete: it posts 1 on yixiang_list_refresh so
    // listeners reload, then closes this screen.
    fun addSuccess() {
        LiveEventBus.get<Any>("yixiang_list_refresh").post(1)
        finish()
    }

    override fun initData() {
    }
}
