/*
 * Hosts two tabs for one customer: a track-record list and a contract list, both built from the
 * customer id in the launch intent. The toolbar's right button opens a new track entry or a new
 * contract form, depending on the selected tab. Before that, a permission check compares the
 * intent's sale id with the user id and type from the user LiveData.
 */
package com.wm.customer.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.telnono.common.base.BaseActivity
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerTrackListBean
import com.telnono.common.tab.TabItem
import com.telnono.common.utils.ClickUtil
import com.wm.customer.AddProjectFillActivity
import com.wm.customer.IntentionTractActivity
import com.wm.customer.R
import kotlinx.android.synthetic.main.customer_activity_service_track.*

class ServiceTrackActivity : BaseActivity<BasePresenter<ServiceTrackActivity>>() {
    // Filled from the intent before initTab runs, so both tab fragments receive it; empty when the
    // extra is missing or null.
    private var customer_Id = ""
    private var sale_id:String?=null

    // Keeps its default until the user LiveData emits, as does user_id, which is compared as a
    // string against sale_id.
    private var userType = 0

    private var user_id = ""

    override fun getLayoutId(): Int = R.layout.customer_activity_service_track

    override fun getPresenter(): BasePresenter<ServiceTrackActivity> = BasePresenter()

    companion object {
        fun start(context: Context, customerId: String?, sale_id: String?) {
            val intent = Intent(context, ServiceTrackActivity::class.java)
            intent.putExtra("customer_id", customerId)
            intent.putExtra("sale_id", sale_id)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        intent?.extras?.run {
            customer_Id = getString("customer_id", "")
            sale_id=getString("sale_id","")
        }
        initTab()
        userViewModel.user.observe(this, Observer {
            if (it != null) {
                userType = it.type
                user_id = it.user_id.toString()
            }
        })
    }

    override fun initEvent() {
        //跟进
        ClickUtil.click(mToolBarLayout.rightButton, ClickUtil.Click {
            if (tabLayout.currentTab == 0) {
                // Editing is blocked only when all hold: user type is not 1, sale_id differs from
                // user_id as strings, sale_id is non-empty, and it parses to a positive number.
                // For example, sale_id "7" with user_id "3" shows the toast, while sale_id "0" or
                // "" falls through to the form.
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id)) {
                    if (sale_id!!.toInt()>0){
                        ToastUtils.show("无权限编辑其他人的客户")
                        return@Click
                    }
                }
                IntentionTractActivity.start(this, true, CustomerTrackListBean.DataBean(), customer_Id)
            } else {
                // Same check as the first tab, guarding the new-contract form instead.
                if (userType != 1 && sale_id != user_id && !TextUtils.isEmpty(sale_id)) {
                    if (sale_id!!.toInt()>0){
                        ToastUtils.show("无权限编辑其他人的客户")
                        return@Click
                    }
                }
                AddProjectFillActivity.start(this, true, true, customer_Id)
            }

        })
    }

    override fun initData() {

    }

    private fun initTab() {
        val tabs = arrayListOf(TabItem("客户跟踪记录"), TabItem("合同记录"))
        val fragments = arrayListOf<Fragment>()
        fragments.add(TrackProgressFragment.newInstance(customer_Id))
        fragments.add(ProjectProgressFragment.newInstance(customer_Id))
        // The activity's own fragment manager owns the tab fragments; selecting tab 0 keeps
        // initEvent's currentTab check on the track list at start.
        tabLayout.setTabData(tabs, supportFragmentManager, R.id.frameLayout, fragments)
        tabLayout.currentTab = 0
    }

}
