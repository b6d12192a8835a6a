/*
 * Adds or edits a customer type, chosen by the isAdd extra; it has no view-only mode. start()
 * packs the flag, id and name into the intent, and initView restores them to set the title and
 * show delete only when editing. Save sends an add or edit request through the presenter, and
 * delete asks for confirmation first. addKeHuTypeSuccess posts a refresh event and closes the
 * screen.
 */
package com.wm.work.setting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.dialog.TipDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.wm.work.R

class AddTypeActivity : BaseActivity<AddTypePresenter>() {

  private var isAdd = true
  /**
   * Defaults to "-1" when no id extra is given. Add requests never send it, but edit and delete
   * would send "-1" if the id is missing.
   */
  var role_id = "-1"
  private var role_name = ""
  override fun getLayoutId(): Int {
    return R.layout.work_activity_add_type
  }

  override fun getPresenter(): AddTypePresenter {
    return AddTypePresenter()
  }

  override fun initView() {
    intent?.extras?.let {
      isAdd = it.getBoolean("isAdd", true)
      role_id = it.getString("id", "-1")
      role_name = it.getString("name", "")
      if (!TextUtils.isEmpty(role_name)) {
        findViewById<EditText>(R.id.etName).setText(role_name)
      }
    }
    mToolBarLayout.mTextTitle.text = if (isAdd) "添加客户类型" else "设置客户类型"
    // Delete is hidden in add mode, so a delete always uses the role_id read from the extras.
    findViewById<Button>(R.id.btnDelete).visibility = if (isAdd) View.GONE else View.VISIBLE
  }

  override fun initEvent() {
    ClickUtil.click(mToolBarLayout.rightButton) {
      KeyboardUtil.hideSoftKeyboard(this)
      // Nothing is sent while isEmptyShow returns true for the name field.
      if (isEmptyShow(findViewById<EditText>(R.id.etName))) return@click

      if (isAdd) {
        mPresenter.addKeHuType(getText(findViewById<EditText>(R.id.etName)))
      } else {
        mPresenter.editKeHuType(role_id, getText(findViewById<EditText>(R.id.etName)))
      }

    }
    ClickUtil.click(findViewById<Button>(R.id.btnDelete)) {
      TipDialog(this)
          .setContent("确定删除该客户类型？")
          .setConfirmListener(object : TipDialog.OnConfirmListener {
            override fun onConfirm(dialog: TipDialog) {
              mPresenter.deleteKeHuType(role_id)
              // The dialog closes as soon as the delete request is sent, without waiting for the
              // result.
              dialog.dismiss()
            }

          }).show()

    }
  }

  /**
   * Posting 1 on "type_list_refresh" lets any list observing that key reload before this screen
   * finishes.
   */
  fun addKeHuTypeSuccess() {
    LiveEventBus.get<Any>("type_list_refresh").post(1)
    finish()
  }

  override fun initData() {

  }

  companion object {
    fun start(
      context: Context,
      isAdd: Boolean,
      role_id: String,
      role_name: String,
    ) {
      context.startActivity(Intent(context, AddTypeActivity::class.java).apply {
        putExtra("isAdd", isAdd)
        putExtra("id", role_id)
        putExtra("name", role_name)
      })
    }

  }
}
