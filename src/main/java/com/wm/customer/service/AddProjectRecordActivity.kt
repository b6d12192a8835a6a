/*
 * Shows a form for adding or editing one follow-up record of a project and sends it to the server
 * through AddProjectRecordPresenter. The mode, project id and an optional existing record arrive
 * as extras written by start, and initView reads them before any input. Tapping the toolbar's
 * right button validates the seven fields and calls the presenter's add or edit method. On success
 * the presenter calls addSuccess, which tells the detail and list screens to refresh and closes
 * this screen.
 */
package com.wm.customer.service

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.project.ProjectTrackListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.MoneyValueFilter
import com.wm.customer.R
import kotlinx.android.synthetic.main.customer_activity_add_project_record.*

@Route(path = "/customer/AddProjectRecordActivity")
class AddProjectRecordActivity : BaseActivity<com.wm.customer.service.AddProjectRecordPresenter>() {

    // Stays true unless the extras set it to false, so a missing flag means add mode.
    private var isAdd = true  //添加记录或者编辑记录
    // Remains 0 unless a record is passed in; only the edit call sends it.
    private var track_id = 0
    // Overwritten whenever extras exist; getInt returns 0, not -1, when the "id" key is absent.
    private var project_id = -1

    override fun getLayoutId(): Int = R.layout.customer_activity_add_project_record

    override fun getPresenter(): com.wm.customer.service.AddProjectRecordPresenter = com.wm.customer.service.AddProjectRecordPresenter()

    override fun initView() {
        initBar()
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                isAdd = bundle.getBoolean("isAdd", true)
                project_id = bundle.getInt("id")
                // start always puts a record here, so the fields are prefilled in add mode as well
                // as edit mode.
                val data = bundle.getSerializable("data_item")
                if (data != null) {
                    // Throws ClassCastException if the extra is some other Serializable type.
                    data as ProjectTrackListBean.DataBean
                    this.track_id = data.id
                    tv_people_name.setText(data.person_name)
                    et_people_mobile.setText(data.mobile)
                    tv_progress.setText(data.progress_remark)
                    tv_money.setText(data.total_price)
                    tv_pay_people.setText(data.pay_name)
                    tv_pay_type.setText(data.pay_method)
                    tv_pay_account.setText(data.pay_account)
                }
            }
        }
        // The length filter caps the amount at 20 characters, on top of MoneyValueFilter.
        tv_money.filters = arrayOf(MoneyValueFilter().setDigits(2), InputFilter.LengthFilter(20))
    }

    override fun initEvent() {
        ClickUtil.click(1000L, mToolBarLayout.rightButton, {
            // The keyboard is hidden even when validation then fails.
            KeyboardUtil.hideSoftKeyboard(this@AddProjectRecordActivity)
            if (check()) {
                // Both branches send the same seven field texts; only the edit request adds
                // track_id first.
                if (isAdd) {
                    mPresenter.addProjectTrack(
                        project_id,
                        getText(tv_people_name),
                        getText(et_people_mobile),
                        getText(tv_progress),
                        getText(tv_money),
                        getText(tv_pay_people),
                        getText(tv_pay_type),
                        getText(tv_pay_account)
                    )
                } else {
                    mPresenter.editProjectTrack(
                        track_id,
                        project_id,
                        getText(tv_people_name),
                        getText(et_people_mobile),
                        getText(tv_progress),
                        getText(tv_money),
                        getText(tv_pay_people),
                        getText(tv_pay_type),
                        getText(tv_pay_account)
                    )
                }
            }
        })
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    // Fields are checked in form order and the check stops at the first one isEmptyShow reports as
    // empty, so at most one field is flagged per tap.
    private fun check(): Boolean {
        if (isEmptyShow(tv_people_name)) return false
        if (isEmptyShow(et_people_mobile)) return false
        if (isEmptyShow(tv_progress)) return false
        if (isEmptyShow(tv_money)) return false
        if (isEmptyShow(tv_pay_people)) return false
        if (isEmptyShow(tv_pay_type)) return false
        if (isEmptyShow(tv_pay_account)) return false
        return true
    }

    override fun initData() {

    }

    /**
     * 添加/编辑进度记录成功
     */
    fun addSuccess() {
        // Both the add and the edit success callbacks reach this method; the value 1 posted here
        // is only a trigger for the listeners.
        LiveEventBus.get("project_detail_refresh", Int::class.java).post(1)
        LiveEventBus.get("project_list_refresh", Int::class.java).post(1)
        finish()
    }

    companion object {
        /**
         * The data parameter is non-null, so callers must pass a record even when isAdd is true.
         */
        fun start(context: Context, isAdd: Boolean, project_Id: Int, data: ProjectTrackListBean.DataBean) {
            Intent(context, AddProjectRecordActivity::class.java).apply {
                putExtra("isAdd", isAdd)
                putExtra("id", project_Id)
                putExtra("data_item", data)
                context.startActivity(this)
            }
        }
    }
}
