/*
 * Hosts the three status tabs of project lists, plus a toolbar for adding, searching, importing
 * and picking a date. The chosen date is kept in selectDate in its hyphenated form and shown with
 * dots. Confirming a date posts a SearchBean(selectDate, keyword) on "project_select_date". Each
 * ProjectListFragment created here observes that key and reloads its list with the new filter.
 */
package com.wm.project

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.SearchBean
import com.telnono.common.dialog.CalendarDialogNew
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabLayout
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.TimeFormatUtil

class ProjectFragment : BaseFragment<ProjectPresenter>() {
    companion object {
        fun newInstance(): ProjectFragment {
            return ProjectFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Empty means no date has been chosen, and the label falls back to TimeFormatUtil.formatM of
     * the current time.
     */
    var selectDate = ""
    var keyword = ""

    override fun getLayoutId(): Int {
        return R.layout.project_fragment_project
    }

    override fun getPresenter(): ProjectPresenter {
        return ProjectPresenter()
    }

    override fun initView() {
        initTab()
    }

    private fun initTab() {
        // The tab order must match fragmentList, so tabs 0, 1 and 2 show the lists for status 1, 2
        // and 3.
        val tabList =
            arrayListOf(TabItem("进行中"), TabItem("已完成"), TabItem("已归档"))
        val fragmentList = arrayListOf<Fragment>(
            ProjectListFragment.newInstance(1),
            ProjectListFragment.newInstance(2),
            ProjectListFragment.newInstance(3)
        )
        view!!.findViewById<TabLayout>(R.id.tab_list).setTabData(
            tabList,
            childFragmentManager, R.id.fragment_container, fragmentList
        )
        // This runs after setTabData, so the tab data exists when the first tab is selected.
        view!!.findViewById<TabLayout>(R.id.tab_list).currentTab = 0
    }

    override fun initData() {
        // Hyphens become dots for display, so "YYYY-MM" is shown as "YYYY.MM". The stored
        // selectDate keeps its hyphens.
        view!!.findViewById<TextView>(R.id.select_date).text =
            if (TextUtils.isEmpty(selectDate)) TimeFormatUtil.formatM(System.currentTimeMillis()) else selectDate.replace(
                "-",
                "."
            )
    }

    override fun initEvent() {
        // Opens the add-project screen in add mode, outside the customer flow.
        ClickUtil.click(view!!.findViewById(R.id.iv_add)) {
            ARouter.getInstance()
                .build("/customer/AddProjectFillActivity")
                .withBoolean("isAdd", true)
                .withBoolean("isCustomer", false)
                .navigation()
        }
        ClickUtil.click(
            view!!.findViewById<ImageView>(R.id.iv_search)
        ) {
            ARouter.getInstance()
                .build("/home/SearchActivity")
                .navigation()
        }
        ClickUtil.click(view!!.findViewById<TextView>(R.id.select_date)) {
            if (TextUtils.isEmpty(selectDate)) {
                // This seeds the dialog with today's formatB value. selectDate then stays
                // non-empty even if the dialog is dismissed, but the label changes only on
                // confirm.
                selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
            }
            CalendarDialogNew(context, selectDate, true).setConfirmListener { _, day ->
                selectDate = day
                // Uses the same display rule as initData, so the label and the posted value stay
                // in step.
                view!!.findViewById<TextView>(R.id.select_date).text =
                    if (TextUtils.isEmpty(selectDate)) TimeFormatUtil.formatM(System.currentTimeMillis()) else selectDate.replace(
                        "-",
                        "."
                    )
                // Each list fragment with a positive status takes both the date and the keyword
                // from this bean and refreshes.
                LiveEventBus.get("project_select_date", SearchBean::class.java)
                    .post(SearchBean(selectDate, keyword))
            }.show()
        }
        ClickUtil.click(view!!.findViewById<ImageView>(R.id.iv_import)) {
            // Opens the import screen with type 1.
            ARouter.getInstance()
                .build("/work/ImportMainActivity")
                .withInt("type", 1)
                .navigation()
        }
    }

    override fun loadData() {
    }

}
