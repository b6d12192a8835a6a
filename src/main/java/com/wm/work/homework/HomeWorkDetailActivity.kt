package com.wm.work.homework

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent

import androidx.lifecycle.Observer

import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.pop.PopBean
import com.telnono.common.data.work.homework.HomeWorkDetailBean
import com.telnono.common.dialog.TipDialog
import com.telnono.common.utils.ClickUtil
import com.telnono.common.view.MarkPopupWindow
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_home_work_detail.*

@Route(path = "/work/HomeWorkDetailActivity")
class HomeWorkDetailActivity : BaseActivity<HomeWorkDetailPresenter>() {

    var bean: HomeWorkDetailBean?=null

    var id=0
    override fun getLayoutId(): Int =
            R.layout.work_activity_home_work_detail
    // Every call builds a new HomeWorkDetailPresenter.
    override fun getPresenter(): HomeWorkDetailPresenter =
            HomeWorkDetailPresenter()
    override fun initView() {
        initBar()
        initPop()
        intent?.extras?.let {
            id = it.getInt("id",0)
            // A missing "id" extra reads as 0, and no detail is requested then.
            if(id>0)
            mPresenter.getHomeWorkDetail(id)
        }

        userViewModel.user.observe(this, Observer {
            it?.let {
                userType = it.type
                user_id = it.user_id
            }
        })
    }

    private fun initPop() {
        popupWindow = MarkPopupWindow(this, popData, object : MarkPopupWindow.OnClickListener2 {
            override fun onClick(popupWindow: MarkPopupWindow, type: String, pos: Int) {
                // pos is the index into popData: 0 delete, 1 change status, 2 edit. Reordering
                // popData changes which action each entry runs.
                when (pos) {
                    0 -> {//删除
                        TipDialog(this@HomeWorkDetailActivity)
                            .setContent("确定删除作业？")
                            .setConfirmListener {
                                mPresenter.deleteHomeWork(id)
                                it.dismiss()
                            }
                            .show()
                    }
                    1 -> {//修改状态
                        // state 0 means not completed (shown in red). Until the first detail
                        // loads, bean is null, so this takes the toast branch.
                        if (bean != null && bean?.state == 0)
                            TipDialog(this@HomeWorkDetailActivity)
                                .setContent("确定标记作业状态为已完成？")
                                .setConfirmListener {
                                    mPresenter.completeHomeWork(id)
                                    it.dismiss()
                                }
                                .show()
                        else ToastUtils.show("当前作业已完成")
                    }
                    2 -> {//编辑
                        if (bean != null && bean?.state == 0)
                            bean?.let { AddHomeWorkActivity.start(this@HomeWorkDetailActivity, false, it) }
                        else ToastUtils.show("当前作业已完成不可编辑")
                    }
                }
                // The popup closes for every choice, even while a confirm dialog is still open.
                popupWindow.dismiss()
            }

        })
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true)
                .init()
    }

    override fun initData() {
        // Any post of "home_work_list_refresh" reloads the detail. The posted Int is ignored.
        LiveEventBus
                .get("home_work_list_refresh", Int::class.java)
                .observe(this, Observer {
                    if(id>0)
                    mPresenter.getHomeWorkDetail(id)
                })
    }

    fun getHomeWorkDetailSuccess(data: HomeWorkDetailBean?) {
        if (data == null) return
        // If customer is null, toString() turns null into the text "null", not "".
        sale_id = data.customer?.sale_id.toString()
        tv_title.text = data.title
        tv_number.text = data.code_number
        tv_status.text = data.state_info
        tv_status.setTextColor(color(if(data.state==0) R.color.common_red else R.color.common_999))
        tv_type.text = data.level

        // level is matched by exact text. Any other value is drawn in the gray fallback colour.
        val typeColor = when (data.level) {
            "普通作业" -> {
                R.color.work_home_work_normal
            }
            "预约作业" -> {
                R.color.work_home_work_reserve
            }
            "紧急作业" -> {
                R.color.work_home_work_urgent
            }
            else -> R.color.common_bg_gray
        }
        tv_type.setTextColor(color(typeColor))
        tv_title_time.text = data.created_at
        tv_content.text = data.content
        et_address.text = data.service_address
        tv_time.text = data.tasktime
        et_zx_name.text = data.do_name
        et_zx_mobile.text = data.do_mobile
        et_kehu_name.text = data.customer?.name
        et_kehu_mobile.text = data.customer?.mobile
        // bean is stored only after every field is filled, and later state checks read it.
        bean = data
    }

    override fun initEvent() {
        // popupWindow is lateinit. initPop must have run before this click, or the read throws.
        ClickUtil.click(mToolBarLayout.rightButton) {
            popupWindow.showPopupWindow(mToolBarLayout.rightButton)
        }

        ClickUtil.click(delete_layout) {
            TipDialog(this@HomeWorkDetailActivity)
                    .setContent("确定删除作业？")
                    .setConfirmListener {
                        mPresenter.deleteHomeWork(id)
                        it.dismiss()
                    }
                    .show()
        }

        ClickUtil.click(status_layout) {
            if (bean != null && bean?.state == 0)
                TipDialog(this@HomeWorkDetailActivity)
                        .setContent("确定标记作业状态为已完成？")
                        .setConfirmListener {
                            mPresenter.completeHomeWork(id)
                            it.dismiss()
                        }
                        .show()
            else ToastUtils.show("当前作业已完成")
        }

        ClickUtil.click(edit_layout) {
            if (bean != null && bean?.state == 0)
                bean?.let { AddHomeWorkActivity.start(this, false, it) }
            else ToastUtils.show("当前作业已完成不可编辑")
        }
    }

    fun deleteSuccess() {
        // Notifies list observers before finishing. The value 1 carries no meaning for the
        // observer here.
        LiveEventBus.get("home_work_list_refresh", Int::class.java).post(1)
        finish()
    }

    fun completeSuccess() {
        LiveEventBus.get("home_work_list_refresh", Int::class.java).post(1)
        finish()
    }


    // Entry order must stay in step with the pos cases in initPop.
    private val popData = arrayListOf(
            PopBean("删除", R.mipmap.del_icon),
            PopBean("修改状态", R.mipmap.xiug_icon),
            PopBean("编辑", R.mipmap.bianji_icon)
    )
    private lateinit var popupWindow: MarkPopupWindow
    private var user_id = ""
    private var userType: Int = 3
    private var sale_id=""

    companion object {
        /**
         * The id is read back with getInt in initView. Only a positive id loads data.
         */
        fun start(context: Context, id:Int) {
            Intent(context, HomeWorkDetailActivity::class.java)
                    .apply {
                        putExtra("id",id)
                    }
                    .run {
                        context.startActivity(this)
                    }
        }
    }
}
