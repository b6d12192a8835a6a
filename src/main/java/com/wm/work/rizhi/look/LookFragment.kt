/*
 * Shows a two-tab screen, 全部 and 我发出的, whose tabs swap between the all-logs and my-logs child
 * fragments inside frameLayout; the presenter adds nothing and the data hooks are empty.
 */
package com.wm.work.rizhi.look

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telnono.common.base.BaseFragment
import com.telnono.common.tab.TabItem
import com.wm.work.R
import kotlinx.android.synthetic.main.work_fragment_look.*

class LookFragment : BaseFragment<LookPresenter>() {

    companion object {
        /**
         * The arguments bundle is empty, and nothing is read back from it.
         */
        fun newInstance(
        ): LookFragment {
            val args = Bundle().apply {
            }
            val fragment = LookFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_fragment_look
    }

    override fun getPresenter() = LookPresenter()

    override fun initView() {
        initTab()
    }

    override fun initData() {
    }

    private fun initTab() {
        // Titles and fragments are paired by index, so adding a tab needs an entry at the same
        // position in both lists.
        val tabs= arrayListOf<TabItem>().apply {
            add(TabItem("全部"))
            add(TabItem("我发出的"))
        }
        val fragments= arrayListOf<Fragment>().apply {
            add(AllRiZhiFragment.newInstance())
            add(MyRiZhiFragment.newInstance())
        }

        tabLayout.setTabData(
                tabs, childFragmentManager, R.id.frameLayout, fragments
        )
        tabLayout.currentTab = 0
    }

    override fun loadData() {
    }
}
