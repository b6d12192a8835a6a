/*
 * Shows the same customer visit list as FootActivity, but embedded as a fragment with plain rows
 * and backed by FootPresenter. newInstance stores the customer id in the arguments bundle.
 * initView reads it and connects SmartRefreshHelper to a DataSource that calls the presenter for
 * each page, and initData starts the first refresh. loadData is left empty, so loading goes only
 * through the helper.
 */
package com.wm.customer.foot

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.foot.FootBean
import com.telnono.common.data.customer.foot.FootNewBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.wm.customer.R
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.customer_fragment_foot.view.*

/**
 * 拜访日记
 */
class FootFragment : BaseFragment<FootPresenter>() {

    companion object {
        fun newInstance(customerId: String?): FootFragment {
            val fragment = FootFragment()
            val bundle = Bundle()
            // Setting arguments before putString still works, because the fragment holds the same
            // Bundle object that is filled afterwards.
            fragment.arguments = bundle
            bundle.putString("customer_id", customerId)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_foot
    }

    override fun getPresenter(): FootPresenter {
        return FootPresenter()
    }

    override fun loadData() {
    }

    private var smartRefreshHelper: SmartRefreshHelper<FootBean.DataBean>? = null

    private lateinit var adapter: BaseAdapter<FootBean.DataBean>

    private var customerId: String = "-1"


    override fun initView() {
        // The empty-string default means a missing key gives customerId "", not "-1"; "-1" is used
        // only when arguments itself is null.
        customerId = arguments?.getString("customer_id","")?:"-1"
        requireView().recycler.layoutManager = LinearLayoutManager(context)
        adapter = object : BaseAdapter<FootBean.DataBean>(R.layout.customer_item_foot_item, null, requireView().recycler) {
            override fun bind(holder: ViewHolder?, item: FootBean.DataBean?) {
                holder!!.setText(R.id.tv_time, item?.created_at)
                    .setText(R.id.tv_content, item?.description)
            }

        }
        smartRefreshHelper = SmartRefreshHelper<FootBean.DataBean>(context!!, adapter)
        smartRefreshHelper?.setDataSource(object : DataSource<FootBean.DataBean>() {
            override fun loadData(page: Int): Flowable<MutableList<FootBean.DataBean>>? {
                // Requests go through FootPresenter, which returns an empty list on any error.
                return mPresenter.getCustomerFootList(customerId, page)
            }

        })
    }

    override fun initData() {
        smartRefreshHelper?.refresh()
    }


    fun getFootListSuccess(data: FootBean?) {
        // A null response, a null list or an empty list makes this return at once with no effect.
        if (data == null || data.data.isNullOrEmpty()) {
            return
        }
        val daysList = ArrayList<FootBean.DataBean>()
        var animal = FootNewBean()
        var animal1 = data.data[0].year
        animal.year = animal1
        animal.data

        for (index in data.data.indices) {
            animal1 == data.data[index].year
        }
    }
}
