/*
 * Hosts the homework list screen: three tabs, each backed by a HomeWorkListFragment created with
 * the matching index 0, 1 or 2. initView reads an optional integer "type" extra to choose which
 * tab opens first, then builds the tabs. The toolbar's right button opens AddHomeWorkActivity, and
 * initData does nothing.
 */
package com.wm.work.homework

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.telnono.common.base.BaseActivity
import com.telnono.common.tab.TabItem
import com.telnono.common.utils.ClickUtil
import com.wm.work.R
import kotlinx.android.synthetic.main.work_activity_home_work.*

@Route(path = "/work/HomeWorkActivity")
class HomeWorkActivity: BaseActivity<HomeWorkPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.work_activity_home_work
    }

    override fun getPresenter(): HomeWorkPresenter {
        return HomeWorkPresenter()
    }

    companion object {
        /**
         * Starts the screen without a "type" extra, so type keeps its default of 0 and the first
         * tab opens.
         */
        fun start(context: Context) {
            val intent = Intent(context, HomeWorkActivity::class.java)
            context.startActivity(intent)
        }
    }
    // Index of the tab selected on open; it must be 0, 1 or 2 to match the three tabs built in
    // initTab.
    private var type: Int = 0
    override fun initView() {

        getIntent()?.extras?.run {
            type = this.getInt("type",0)
        }
        initTab()

    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(v: View) {
                AddHomeWorkActivity.start(this@HomeWorkActivity,true,null)
            }

        })
    }

    override fun initData() {

    }

    private fun initTab() {
        val tabList = arrayListOf<TabItem>()
        tabList.add(TabItem("全部"))
        tabList.add(TabItem("未执行"))
        tabList.add(TabItem("已完成"))

        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(HomeWorkListFragment.newInstance(0))
        fragmentList.add(HomeWorkListFragment.newInstance(1))
        fragmentList.add(HomeWorkListFragment.newInstance(2))
        // Tab labels and fragments are matched by position, so both lists must stay the same
        // length and order, e.g. the label at index 1 goes with newInstance(1).
        tabLayout.setTabData(tabList, supportFragmentManager, R.id.frameLayout, fragmentList)
        tabLayout.currentTab=type

    }
}
