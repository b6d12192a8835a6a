/*
 * Staff management screen with two tabs, one showing StaffManageFragment and one showing
 * StaffCheckFragment. The toolbar's right button opens AddStaffActivity. That button is shown or
 * hidden from the user type observed on userViewModel.
 */
package com.wm.work.yuangong

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.base.BaseActivity
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabLayout
import com.telnono.common.utils.ClickUtil
import com.wm.work.R

class StaffManageActivity : BaseActivity<StaffManageActivityPresenter>() {

    override fun getLayoutId(): Int = R.layout.work_activity_staff_manage

    override fun getPresenter(): StaffManageActivityPresenter = StaffManageActivityPresenter()

    override fun initView() {
        initBar()

        // A null user leaves the button as it is. Type 3 or higher hides it, and type 2 or lower
        // shows it.
        userViewModel.user.observe(this, Observer {
            if (it != null) {
                mToolBarLayout.rightButton.visibility =
                    if (it.type > 2) View.GONE else View.VISIBLE
            }
        })

        val tabArray = arrayListOf<TabItem>()
        tabArray.add(TabItem("已添加"))
        tabArray.add(TabItem("待审核"))

        val fragments = arrayListOf<androidx.fragment.app.Fragment>()
        fragments.add(StaffManageFragment.newInstance())
        fragments.add(StaffCheckFragment.newInstance())
        // Tab labels and fragments are paired by index, so the two lists must stay in the same
        // order.
        findViewById<TabLayout>(R.id.tabLayout).setTabData(
            tabArray,
            supportFragmentManager,
            R.id.frameLayout,
            fragments
        )
        // Opens on the first tab, StaffManageFragment.
        findViewById<TabLayout>(R.id.tabLayout).setCurrentTab(0)

    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton) {
            AddStaffActivity.start(this, true, 0)
        }
    }

    override fun initData() {

    }


    private fun initBar() {
        // Sets a gray status bar with dark icons.
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    StaffManageActivity::class.java
                )
            )
        }

    }
}
