/*
 * Lets the user pick what to export and over which date range, then sends the export request
 * through ImportMainPresenter. The `type` code (1 to 4) and the `time` value are kept in fields
 * that the radio groups and the calendar dialog update. Both export buttons read those fields at
 * click time. One sends an empty email; the other first asks for an address in a dialog prefilled
 * with the user's email. A successful request comes back through importExcelSuccess, which opens
 * the history screen; the toolbar's right button opens it too.
 */
package com.wm.work.daochu

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.lifecycle.Observer

import com.telnono.common.base.BaseActivity
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.dialog.CalendarHotelDialog
import com.telnono.common.dialog.TipCreateKeyDialog
import com.wm.work.R

@Route(path = "/work/ImportMainActivity")
class ImportMainActivity : BaseActivity<ImportMainPresenter>() {
    private var selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
    /**
     * Codes 1 to 4 map to radio_project, radio_customer, radio_task and radio_money, both when
     * read from extras and when set by the radio group.
     */
    var type = 1//导出内容
    /**
     * Holds "week", "month" or "three" for the preset ranges, or "from,to" after a custom range is
     * picked in the calendar dialog.
     */
    var time = "week" // 导出数据日期范围
    var email = ""
    override fun getLayoutId(): Int {
        return R.layout.work_activity_import_main
    }

    override fun initView() {
        var intent = intent

        if (intent != null) {
            var bundle = intent.extras
            if (bundle != null) {
                // Without a "type" extra this defaults to 1; a value outside 1 to 4 checks no
                // radio button but is still kept and sent.
                type = bundle.getInt("type", 1)
                when (type) {
                    1 ->
                        findViewById<RadioButton>(R.id.radio_project).isChecked = true
                    2 ->
                        findViewById<RadioButton>(R.id.radio_customer).isChecked = true
                    3 ->
                        findViewById<RadioButton>(R.id.radio_task).isChecked = true
                    4 ->
                        findViewById<RadioButton>(R.id.radio_money).isChecked = true
                }
            }
        }

        // Each non-null user emission replaces `email`, which the email dialog uses as its
        // prefilled text.
        userViewModel.user.observe(this, Observer<UserBean> {
            if (it != null) {
                email = it.email
            }
        })
    }

    override fun initEvent() {
        // A checked id outside these four leaves `type` as it was.
        findViewById<RadioGroup>(R.id.select_radio_group).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_project) {
                type = 1
            } else if (checkedId == R.id.radio_customer) {
                type = 2
            } else if (checkedId == R.id.radio_task) {
                type = 3
            } else if (checkedId == R.id.radio_money) {
                type = 4
            }
        }
        // Picking a preset hides the custom-range radio and shows the calendar icon again,
        // replacing any earlier custom range in `time`.
        findViewById<RadioGroup>(R.id.time_radio_group).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_week) {
                time = "week"
                findViewById<RadioButton>(R.id.radio_other).visibility = View.GONE
                findViewById<LinearLayout>(R.id.date_icon_layout).visibility = View.VISIBLE
            } else if (checkedId == R.id.radio_month) {
                time = "month"
                findViewById<RadioButton>(R.id.radio_other).visibility = View.GONE
                findViewById<LinearLayout>(R.id.date_icon_layout).visibility = View.VISIBLE
            } else if (checkedId == R.id.radio_three) {
                time = "three"
                findViewById<RadioButton>(R.id.radio_other).visibility = View.GONE
                findViewById<LinearLayout>(R.id.date_icon_layout).visibility = View.VISIBLE
            } else if (checkedId == R.id.radio_other) {
            }
        }

        ClickUtil.click(mToolBarLayout.getRightButton(), object : ClickUtil.Click {
            override fun click(view: View) {
                ImportHistoryActivity.start(this@ImportMainActivity)
            }
        })

        ClickUtil.click(findViewById<Button>(R.id.import_btn1), object : ClickUtil.Click {
            override fun click(view: View) {
                // An empty string is passed as the email.
                mPresenter.importExcel(type, time, "")
            }
        })
        ClickUtil.click(findViewById<Button>(R.id.import_btn2), object : ClickUtil.Click {
            override fun click(view: View) {
                TipCreateKeyDialog(this@ImportMainActivity, true)
                    .setTitle("")
                    .setClose(drawable(R.mipmap.work_label_close_gray))
                    .setEditHint("请输入或粘贴邮箱地址")
                    .setEditMaxLength(100)
                    .setEditMaxLine(1).setEditInput(1)
                    .setConfirmBackGround(null)
                    .setConfirmText("确定")
                    .setEditText(email)
                    .setConfirmTextColor(color(R.color.common_tip))
                    .setConfirmListener(object : TipCreateKeyDialog.OnConfirmListener {
                        override fun onConfirm(dialog: TipCreateKeyDialog, content: String) {
                            // `content` is whatever is in the field when confirmed, so the
                            // prefilled email is sent unless the user edits it.
                            mPresenter.importExcel(type, time, content)
                            dialog.dismiss()
                        }
                    }).show()
            }

        })
        ClickUtil.click(findViewById<ImageView>(R.id.iv_date_icon), object : ClickUtil.Click {
            override fun click(view: View) {
                var calendarHotelDialog = CalendarHotelDialog(this@ImportMainActivity, false)

                calendarHotelDialog.setConfirmListener(object : CalendarHotelDialog.OnConfirmListener {
                    override fun onConfirm(
                        dialog: CalendarHotelDialog,
                        fromayStr: String,
                        toDayStr: String
                    ) {
                        dialog.dismiss()
                        findViewById<RadioButton>(R.id.radio_other).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.date_icon_layout).visibility = View.GONE
                        // Drops the first five characters of each date and turns dashes into dots,
                        // so a value shaped like yyyy-MM-dd shows as MM.dd; either string being
                        // shorter than five characters makes substring throw.
                        findViewById<RadioButton>(R.id.radio_other).text =
                            "${fromayStr.substring(5).replace("-", ".")} - ${
                                toDayStr.substring(5).replace("-", ".")
                            }"
                        findViewById<RadioButton>(R.id.radio_other).isChecked = true
                        time = "$fromayStr,$toDayStr"
                    }

                })

                calendarHotelDialog.show()
            }

        })
    }

    override fun getPresenter(): ImportMainPresenter {
        return ImportMainPresenter()
    }

    override fun initData() {

    }

    /**
     * Called by the presenter only after the export request succeeds.
     */
    fun importExcelSuccess() {
        ImportHistoryActivity.start(this@ImportMainActivity)
    }
}
