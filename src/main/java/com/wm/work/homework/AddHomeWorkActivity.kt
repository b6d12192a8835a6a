/*
 * A form screen that creates a new 作业 or edits an existing one. initView reads the "isAdd" and
 * "bean" extras and, in edit mode, fills the fields from the bean. initData asks the presenter for
 * the type and level options, which arrive through getZuoYeListSuccess and feed the two selection
 * dialogs. The customer is picked on a routed list screen whose result sets customer_id. Submit
 * runs check() and then calls addHomeWork or editHomeWork. addSuccess, when called, posts a list
 * refresh and closes the screen.
 */
package com.wm.work.homework

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.work.homework.HomeWorkDetailBean
import com.telnono.common.data.work.homework.TaskConfigBean
import com.telnono.common.dialog.SelectStringDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.TimeFormatUtil
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_add_home_work.*

class AddHomeWorkActivity : BaseActivity<AddHomeWorkPresenter>() {


    override fun getLayoutId(): Int = R.layout.work_activity_add_home_work


    override fun getPresenter(): AddHomeWorkPresenter = AddHomeWorkPresenter()


    // Defaults to add mode; only an explicit false under "isAdd" switches to edit. homeWorkId
    // stays -1 and is unused in add mode.
    private var isAdd = true
    private var homeWorkId = -1
    // An empty string means no customer has been chosen, and check() blocks submit while it is
    // empty. It is filled from the bean in edit mode or from the customer list result.
    private var customer_id = ""//客户编码

    override fun initView() {
        initBar()
        intent?.extras?.run {
            isAdd = getBoolean("isAdd", true)
            // In edit mode, a missing bean leaves the form empty and homeWorkId at -1, which
            // editHomeWork would then receive as "-1".
            if (!isAdd) {
                (getSerializable("bean") as HomeWorkDetailBean?)?.run {
                    homeWorkId = id
                    initInfo(this)
                }
            }
        }
        mToolBarLayout.mTextTitle.text = if (isAdd) "新建作业" else "编辑作业"
        stv_type.setLeftTextIsBold(true)
        stv_level.setLeftTextIsBold(true)
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    private fun initInfo(bean: HomeWorkDetailBean) {
        //作业信息
        stv_type.setRightString(bean.type)
        stv_level.setRightString(bean.level)
        tv_title.setText(bean.title)
        tv_content.setText(bean.content)
        et_address.setText(bean.service_address)
        tv_time.text = bean.tasktime
        //客户信息
        et_kehu_name.text = bean.customer?.name
        et_kehu_mobile.setText(bean.customer?.mobile)
        et_zx_name.setText(bean.do_name)
        et_zx_mobile.setText(bean.do_mobile)
        // Name and mobile come from the nested customer and may be null, but the id sent on submit
        // comes from the bean's own customer_id.
        customer_id = bean.customer_id.toString()
    }

    override fun initData() {
        mPresenter.getZuoYeList()
    }

    // Starts as the current time in formatB, while the picker writes formatE output. Only
    // tv_time's text is submitted, never this field.
    var selectDate: String = TimeFormatUtil.formatB(System.currentTimeMillis())
    override fun initEvent() {
        ClickUtil.click(stv_type) {
            // Taps do nothing until getZuoYeListSuccess has filled the options. They also do
            // nothing if the config result was null.
            if (!listType.isNullOrEmpty())
                SelectStringDialog(this, listType, SelectStringDialog.OnSelectListener { dialog, i, s ->
                    stv_type.setRightString(s)
                    dialog.dismiss()
                }).show()
        }
        ClickUtil.click(stv_level) {
            if (!listLevel.isNullOrEmpty())
                SelectStringDialog(this, listLevel, SelectStringDialog.OnSelectListener { dialog, i, s ->
                    stv_level.setRightString(s)
                    dialog.dismiss()
                }).show()
        }
        ClickUtil.click(et_kehu_name) {
            // Request code 1002 is matched in onActivityResult to read the chosen customer.
            ARouter.getInstance().build("/customer/CustomerListActivity")
                .withInt("type", 2)
                .navigation(this, 1002)
        }
        //时间
        ClickUtil.click(layout_time) {
            // Each selection overwrites tv_time, which check() requires only for the 预约作业 level.
            TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
                //选中事件回调

                selectDate = TimeFormatUtil.formatE(date.time)
                tv_time.text = selectDate

            })
                .setSubmitText("确定")//确定按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(booleanArrayOf(true, true, true, true, true, true))//分别对应年月日时分秒，全部显示
                .setDecorView(window.decorView.findViewById(android.R.id.content))
                .build()
                .show()
        }

        //提交
        ClickUtil.click(btn_submit) {
            KeyboardUtil.hideSoftKeyboard(this)
            if (check()) {
                if (isAdd) {
                    // The argument order is customer, type, title, address, content, time, level,
                    // executor name, executor mobile; edit uses the same order with the id first.
                    mPresenter.addHomeWork(
                        customer_id, stv_type.rightString,
                        getText(tv_title), getText(et_address),
                        getText(tv_content), getText(tv_time),
                        stv_level.rightString, getText(et_zx_name), getText(et_zx_mobile)
                    )
                } else {
                    mPresenter.editHomeWork(
                        homeWorkId.toString(), customer_id, stv_type.rightString,
                        getText(tv_title), getText(et_address),
                        getText(tv_content), getText(tv_time),
                        stv_level.rightString, getText(et_zx_name), getText(et_zx_mobile)
                    )
                }

            }
        }
    }

    // Stops at the first empty required field and shows a single toast. isEmptyShow returning true
    // aborts validation.
    private fun check(): Boolean {
        if (TextUtils.isEmpty(stv_type.rightString)) {
            ToastUtils.show("请选择作业类型")
            return false
        }
        if (TextUtils.isEmpty(stv_level.rightString)) {
            ToastUtils.show("请选择作业等级")
            return false
        }
        if (isEmptyShow(tv_title)) return false
        if (isEmptyShow(tv_content)) return false
        if (isEmptyShow(et_address)) return false
        // The time is mandatory only when the level text equals 预约作业 exactly; other levels may be
        // submitted with an empty time.
        if ("预约作业" == stv_level.rightString) if (isEmptyShow(tv_time)) return false
        if (TextUtils.isEmpty(customer_id)) {
            ToastUtils.show("请选择安装/报修客户姓名")
            return false
        }
        if (isEmptyShow(et_zx_name)) return false
        if (isEmptyShow(et_zx_mobile)) return false
        return true
    }


    /**
     * 添加作业成功
     */
    fun addSuccess() {
        // Posts 1 on "home_work_list_refresh" so observers of the list can reload before this
        // screen finishes.
        LiveEventBus.get("home_work_list_refresh", Int::class.java).post(1)
        finish()
    }


    var listType = ArrayList<String>()
    var listLevel = ArrayList<String>()
    // Results are appended without clearing, so a second call would duplicate every option.
    fun getZuoYeListSuccess(result: TaskConfigBean?) {
        if (null == result) return
        listType.addAll(result.data.type)
        listLevel.addAll(result.data.level)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the previously chosen customer untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1002 -> {
                    data?.extras?.run {
                        getSerializable("bean")?.let {
                            // The cast throws if the "bean" extra holds any other type.
                            it as CustomerListBean.DataBean
                            et_kehu_name.text = it.name
                            et_kehu_mobile.setText(it.mobile)
                            customer_id = it.customer_id
                        }
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Pass false with a bean to edit. For adding, the bean may be null, since initView ignores
         * it when isAdd is true.
         */
        fun start(context: Context, isAdd: Boolean, data: HomeWorkDetailBean?) {
            val intent = Intent(context, AddHomeWorkActivity::class.java)
            intent.putExtra("isAdd", isAdd)
            intent.putExtra("bean", data)
            context.startActivity(intent)
        }
    }
}
