/*
 * Fragment form of the customer service screen: it reads the customer id from its arguments and
 * shows two child tabs, track progress and project progress, without the activity's toolbar
 * action.
 */
package com.wm.customer.service

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telnono.common.base.BaseFragment
import com.telnono.common.tab.TabItem
import com.wm.customer.R
import kotlinx.android.synthetic.main.customer_fragment_service_track.*

class ServiceTrackFragment : BaseFragment<ServiceTrackPresenter>() {
    override fun getLayoutId(): Int = R.layout.customer_fragment_service_track

    override fun getPresenter(): ServiceTrackPresenter = ServiceTrackPresenter()

    private var customer_Id = ""

    override fun initView() {
        arguments?.run {
            customer_Id = getString("customer_id", "")
        }
        initTab()
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    companion object {
        /**
         * Stores the id under the key initView reads; a null id becomes "" there.
         */
        fun newInstance(customerId: String?): ServiceTrackFragment {
            val fragment = ServiceTrackFragment()
            val bundle = Bundle()
            bundle.putString("customer_id", customerId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initTab() {
        val tabs = arrayListOf<TabItem>()
        tabs.add(TabItem("跟进记录"))
        tabs.add(TabItem("合同记录"))
        val fragments = arrayListOf<Fragment>()
        fragments.add(TrackProgressFragment.newInstance(customer_Id))
        fragments.add(ProjectProgressFragment.newInstance(customer_Id))
        // childFragmentManager makes this fragment, not its host activity, the owner of the nested
        // tab fragments.
        tabLayout.setTabData(tabs, childFragmentManager, R.id.frameLayout, fragments)

        tabLayout.currentTab = 0
    }
}
