/*
 * Lets the user add a follow-up record for a customer, or edit an existing one. start() packs the
 * mode, record and customer id; initView reads them back and, in edit mode, fills the form and
 * keeps the record id. Tapping the level field opens a picker whose result sets the label and
 * intent_level. Saving checks three fields and then calls the presenter's add or edit. On success
 * the presenter calls addCustomerTrackSuccess, which posts a refresh event and closes the screen.
 */
package com.wm.customer

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerTrackListBean
import com.telnono.common.data.work.YiXiangListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.KeyboardUtil

/**意向客户——跟进记录——添加/编辑
 */
@Route(path = "/customer/IntentionTractActivity")
class IntentionTractActivity : BaseActivity<IntentionTractPresenter>() {

    companion object {
        /**
         * The record is always put into the intent, but initView reads it back only in edit mode.
         */
        fun start(context: Context, isAdd: Boolean, item: CustomerTrackListBean.DataBean, customerId: String) {
            context.startActivity(
                Intent(
                    context,
                    IntentionTractActivity::class.java
                ).apply {
                    putExtra("isAdd", isAdd)
                    putExtra("customer_track_list_bean", item)
                    putExtra("customer_id", customerId)
                }
            )
        }
    }

    private var isAdd = true;
    /**
     * Stays -1 unless initView loads an existing record in edit mode; only the edit call sends it.
     */
    private var track_id = -1
    private var customerId = ""
    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.customer_activity_intention_tract

    override fun getPresenter(): IntentionTractPresenter = IntentionTractPresenter()

    /**
     * Level id sent with both add and edit; it stays -1 until a choice comes back from the picker
     * started with request code 1003.
     */
    private var intent_level = -1
    override fun initView() {
        initBar()
        // If the extras are missing, add mode stays on; a missing customer_id reads as "".
        intent?.extras?.let {
            isAdd = it.getBoolean("isAdd", true)
            customerId = it.getString("customer_id", "")
            if (!isAdd) {
                it.getSerializable("customer_track_list_bean")?.let { t1 ->
                    val item = (t1 as CustomerTrackListBean.DataBean)
                    track_id = item.id
                    initInfo(item)
                }
            }
        }
    }

    /**
     * Fills only the title and content; neither the level label nor intent_level is restored from
     * the record.
     */
    private fun initInfo(item: CustomerTrackListBean.DataBean) {
        findViewById<EditText>(R.id.tv_title).setText(item.title)
        findViewById<EditText>(R.id.tv_content).setText(item.content)
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View?) {
                KeyboardUtil.hideSoftKeyboard(this@IntentionTractActivity)
                // Each check stops the save when isEmptyShow returns true, in the order title,
                // level, content.
                if (isEmptyShow(findViewById<EditText>(R.id.tv_title))) return
                if (isEmptyShow(findViewById<TextView>(R.id.tv_kehu_type))) return
                if (isEmptyShow(findViewById<EditText>(R.id.tv_content))) return
                // Add is keyed by the customer id and edit by the record id; both send the current
                // intent_level.
                if (isAdd) {
                    mPresenter.addCustomerTrack(
                        customerId,
                        getText(findViewById<EditText>(R.id.tv_title)),
                        getText(findViewById<EditText>(R.id.tv_content)),
                        intent_level
                    )
                } else {
                    mPresenter.editCustomerTrack(
                        track_id,
                        getText(findViewById<EditText>(R.id.tv_title)),
                        getText(findViewById<EditText>(R.id.tv_content)),
                        intent_level
                    )
                }
            }
        })
        ClickUtil.click(findViewById<TextView>(R.id.tv_kehu_type), object : ClickUtil.Click {
            override fun click(view: View?) {
                // Opens the level picker for a result; the 1003 here must match the request code
                // checked in onActivityResult.
                ARouter.getInstance()
                    .build("/work/YiXiangKeHuSettingActivity")
                    .withInt("type", 2)
                    .navigation(this@IntentionTractActivity, 1003)
            }

        })
    }


    /**
     * The presenter calls this after a successful add or edit: it posts 1 on the
     * customer_track_refresh key so subscribers can reload, then closes the screen.
     */
    fun addCustomerTrackSuccess() {
        KeyboardUtil.hideSoftKeyboard(this)
        LiveEventBus
            .get("customer_track_refresh", Int::class.java)
            .post(1)
        finish()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1003 is used; the returned "bean" extra supplies both the
        // label text and the id kept in intent_level.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            data?.extras?.let {
                it.getSerializable("bean")?.let { t1 ->
                    val item = (t1 as YiXiangListBean.DataBean)
                    findViewById<TextView>(R.id.tv_kehu_type).text = item.name
                    intent_level = item.id
                }
            }
        }
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    override fun onDestroy() {
        KeyboardUtil.hideSoftKeyboard(this)
        super.onDestroy()
    }
}
