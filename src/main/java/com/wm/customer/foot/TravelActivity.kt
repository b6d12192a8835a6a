/*
 * Shows a customer's shared visit records grouped by year, where each year row holds a nested list
 * of shop visits. initView reads the customer id and builds the outer adapter. initData and each
 * pull-to-refresh ask TravelPresenter for the data via getShareFoot, and getShareFootSuccess puts
 * the result on screen. Every call reloads the whole list, with no paging.
 */
package com.wm.customer.foot

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.foot.ShareFootBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.customer.R
import kotlinx.android.synthetic.main.customer_activity_travel.*

@Route(path = "/customer/TravelActivity")
class TravelActivity : BaseActivity<TravelPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.customer_activity_travel
    }

    override fun getPresenter(): TravelPresenter {
        return TravelPresenter()
    }

    override fun initData() {
        mPresenter.getShareFoot(customer_id)
    }

    // Defaults to an empty string when the extra is missing, unlike the "-1" used by the foot
    // screens.
    private var customer_id: String = ""

    override fun initView() {
        customer_id = intent?.extras?.getString("customer_id", "") ?: ""
        recycler.layoutManager = LinearLayoutManager(this)

        adapter = object : BaseAdapter<ShareFootBean.DataBean>(R.layout.customer_item_share_foot, null, recycler) {
            override fun bind(holder: ViewHolder, item: ShareFootBean.DataBean) {
                holder.setGone(R.id.top_layout, true)
                    .setGone(R.id.bottom_layout, false)
                holder.setText(R.id.tv_year, item.year)
                val itemRecycler: RecyclerView = holder.getView(R.id.item_recycler) as RecyclerView
                itemRecycler.layoutManager = LinearLayoutManager(this@TravelActivity)
                // Year rows are recycled and rebound, so this check keeps a reused nested list
                // from stacking another 10dp gap on each bind.
                if (itemRecycler.itemDecorationCount == 0) itemRecycler.addItemDecoration(DividerLineItemDecoration(this@TravelActivity)
                    .setPaintWidth(ScreenUtil.dp2px(10f))
                    .setPaintColor(color(R.color.transparent))
                )
                // The nested adapter is not stored; it is built on every bind from item.items and
                // this row's itemRecycler.
                object : BaseAdapter<ShareFootBean.DataBean.ItemsBean>(R.layout.customer_item_share_foot_center, item.items, itemRecycler) {
                    override fun bind(holder: ViewHolder, item: ShareFootBean.DataBean.ItemsBean) {
                        val time = item.time
                        // Date and time go on separate lines when both are present
                        val list = time.split(" ")
                        // For a time like "a b c", only "a" and "b" show, on two lines. A time
                        // with no space gives a one-element list and is shown unchanged.
                        holder.setText(R.id.tv_shop, item.shop_name)
                            .setText(R.id.tv_address, item.address)
                            .setText(R.id.tv_month, if (list.size >= 2) list[0] + "\n" + list[1] else item.time)
                    }
                }
            }

        }
        wrapRefresh(recycler)
        mRefreshLayout.setEnableRefresh(true).setEnableLoadMore(false)
            .setOnRefreshListener {
                mPresenter.getShareFoot(customer_id)
                // The refresh indicator is closed right after the request is issued, before any
                // response arrives.
                it.finishRefresh()
            }
            .setRefreshHeader(MyHeaderView(this))

    }

    private var adapter: BaseAdapter<ShareFootBean.DataBean>? = null
    private var footerView: View? = null

    fun getShareFootSuccess(data: List<ShareFootBean.DataBean>?) {
        // Null or empty data shows the empty view but leaves the adapter's previous rows
        // untouched.
        if (data.isNullOrEmpty()) {
            empty_view.visibility = View.VISIBLE
        } else {
            empty_view.visibility = View.GONE
            adapter?.setNewData(data)
            // The footer is inflated and added once; later successes keep the same footer instead
            // of adding another.
            if (footerView == null) {
                footerView = LayoutInflater.from(this).inflate(R.layout.customer_item_share_foot_bottom, null, false)
                adapter?.addFooterView(footerView)
            }
        }
    }
}
