/*
 * Lets the user add, edit or only view a role on one screen, chosen by the type extra. start()
 * packs the type, id and name into the intent, and initView reads them back to set the title, the
 * save text and whether the delete button shows. Save sends an add or edit request through the
 * presenter, and delete does so only after confirmation. Every success path ends in addSuccess.
 */
package com.wm.work.setting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.dialog.TipDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.wm.work.R
import com.wm.work.yuangong.AddPowerActivity

class AddJueSeActivity : BaseActivity<AddJueSePresenter>() {

  private var type = 0//0：新增 1：编辑 2：查看
  /**
   * Sent with edit and delete requests. It is empty when the intent carries no id.
   */
  var role_id = ""
  private var name = ""

  override fun getLayoutId(): Int {
    return R.layout.work_activity_add_jue_se
  }

  override fun getPresenter(): AddJueSePresenter {
    return AddJueSePresenter()
  }

  override fun initView() {
    val bundle = intent.extras
    if (bundle != null) {
      // If the extras are missing, the defaults mean add mode with an empty id and name.
      type = bundle.getInt("type", 0)
      role_id = bundle.getString("id", "")
      name = bundle.getString("name", "")
      if (!TextUtils.isEmpty(name)) {
        findViewById<EditText>(R.id.etName).setText(name)
      }
    }
    mToolBarLayout.mTextTitle.text = when (type) {
      0 -> {
        "添加角色"
      }
      1 -> {
        "设置角色"
      }
      else -> {
        ""
      }
    }
    // View mode blanks the save text. A click still reaches the handler, which returns at the type
    // check.
    mToolBarLayout.rightButton.text = if (type == 2) "" else "保存"
    findViewById<Button>(R.id.btnDelete).visibility = if (type == 1) View.VISIBLE else View.GONE
  }

  override fun initEvent() {
    ClickUtil.click(findViewById<RelativeLayout>(R.id.powerLayout)) {
      // The power screen is editable in add and edit mode, and read-only in view mode.
      AddPowerActivity.start(this, type != 2)
    }
    ClickUtil.click(mToolBarLayout.rightButton) {
      KeyboardUtil.hideSoftKeyboard(this)
      if (type == 2) return@click
      // Nothing is sent while isEmptyShow returns true for the name field.
      if (isEmptyShow(findViewById<EditText>(R.id.etName))) return@click
      when (type) {
        0 -> {
          mPresenter.addJueSe(getText(findViewById<EditText>(R.id.etName)))
        }
        1 -> {
          mPresenter.editJueSe(role_id, getText(findViewById<EditText>(R.id.etName)))
        }
      }
    }
    ClickUtil.click(findViewById<Button>(R.id.btnDelete)) {
      // The dialog closes as soon as the delete request is sent, without waiting for the result.
      TipDialog(this)
          .setContent("确定删除该角色？")
          .setConfirmListener(object : TipDialog.OnConfirmListener{
            override fun onConfirm(dialog: TipDialog) {
              mPresenter.deleteJueSe(role_id)
              dialog.dismiss()
            }

          }).show()

    }
  }

  /**
   * Add, edit and delete all end here. Posting 1 on "juese_list_refresh" lets any screen observing
   * that key reload before this screen closes.
   */
  fun addSuccess(){
    LiveEventBus.get<Any>("juese_list_refresh").post(1)
    finish()
  }

  override fun initData() {

  }

  companion object {
    fun start(
      context: Context,
      type: Int,
      role_id: String,
      name: String,
    ) {
      context.startActivity(Intent(context, AddJueSeActivity::class.java).apply {
        putExtra("type", type)
        putExtra("id", role_id)
        putExtra("name", name)
      })
    }

  }
}
