/*
 * Shows the attendance screen as tabs of fragments inside chart_frame. initView first reads an
 * optional starting tab index from the launching intent, then initTab waits for the current user
 * from userViewModel. From that user it builds either three tabs or one, and then selects the
 * start tab.
 */
package com.wm.work.kaoqin

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telnono.common.base.BaseActivity
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabLayout
import com.telnono.common.user.data.UserBean
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_kao_qin.*

@Route(path = "/work/KaoQinActivity")
class KaoQinActivity : BaseActivity<KaoQinPresenter>() {
    // start passes no extras, so the screen opens on tab 0.
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, KaoQinActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_activity_kao_qin
    }

    // The tab to select. It is set in initView before initTab runs, so the observer sees the value
    // passed in the intent.
    private var position = 0

    override fun initView() {
        intent?.extras?.let {
            position = it.getInt("position", 0)
        }

        initTab()
    }

    private fun initTab() {
        val tabItems = ArrayList<TabItem>()
        val fragments = ArrayList<Fragment>()
        // Tabs are built only when the user LiveData delivers a non-null bean, so nothing is shown
        // until a user is available.
        userViewModel.user.observe(this, Observer<UserBean> { bean ->

            if (null == bean) return@Observer

            // Types 1 and 2 see the shop statistics; everyone else only sees their own record
            if (1 == bean.type || 2 == bean.type) {
                tabItems.add(TabItem("实时统计"))
                tabItems.add(TabItem("周月统计"))
                tabItems.add(TabItem("我的"))
                fragments.add(KaoQinCurrentFragment.newInstance())
                fragments.add(KaoQinWeekFragment.newInstance())
                fragments.add(KaoQinMineFragment.newInstance())
            } else {
                tabItems.add(TabItem("我的"))
                fragments.add(KaoQinMineFragment.newInstance())
                // Only index 0 exists in this branch, so a passed position such as 2 is reset
                // here. The tab bar is hidden because there is nothing to switch between.
                position = 0
                tabLayout.visibility = View.GONE
            }

            // tabItems and fragments are index-matched: the i-th title shows the i-th fragment, so
            // both lists must be filled in the same order.
            findViewById<TabLayout>(R.id.tabLayout).setTabData(tabItems, supportFragmentManager, R.id.chart_frame, fragments)
            tabLayout.setCurrentTab(position)
        })
    }

    override fun initData() {

    }

    override fun getPresenter(): KaoQinPresenter? {
        return KaoQinPresenter()
    }

}
