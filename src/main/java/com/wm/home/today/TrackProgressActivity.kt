/*
 * Shows a customer's track progress by placing the fragment found at the
 * "/customer/TrackProgressFragment" route into frameLayout, passing it the customer_id extra. The
 * toolbar's right button opens the "/customer/IntentionTractActivity" route in add mode, with an
 * empty CustomerTrackListBean.DataBean and the same customer id. The customer_Id field links the
 * id read in initView to that click handler.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerTrackListBean
import com.telnono.common.utils.ClickUtil
import com.wm.home.R

class TrackProgressActivity : BaseActivity<TrackProgressPresenter>() {
    private var customer_Id:String? = null

    override fun getLayoutId() = R.layout.home_activity_track_progress

    override fun getPresenter() = TrackProgressPresenter()

    override fun initView() {
        // An empty string is the default when the key is missing; if there are no extras at all,
        // the id is null.
        val customer_id = intent?.extras?.getString("customer_id","")
        customer_Id = customer_id
        // The navigation result is cast straight to Fragment, and the add is committed in
        // initView, before initEvent wires the toolbar button.
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayout, ARouter.getInstance().build("/customer/TrackProgressFragment")
        .withString("customer_id",customer_Id).navigation() as Fragment)
            .commit()
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View) {
                ARouter.getInstance().build("/customer/IntentionTractActivity")
                    .withBoolean("isAdd",true)
                    .withSerializable("customer_track_list_bean",CustomerTrackListBean.DataBean())
                    .withString("customer_id",customer_Id).navigation()
            }
        })
    }

    private fun initBar(){

        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    override fun initData() {

    }


    companion object {
        /**
         * Stores customerId under "customer_id", which initView reads back.
         */
        fun start(context: Context,customerId:String){
            context.startActivity(Intent(context,TrackProgressActivity::class.java).putExtra("customer_id",customerId))
        }
    }
}
