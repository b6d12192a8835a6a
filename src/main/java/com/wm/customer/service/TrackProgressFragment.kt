/*
 * Shows one customer's track records as a paged list with pull-to-refresh and load-more. The
 * initial load, each gesture and a "customer_track_refresh" bus event all call the presenter with
 * a page number. The presenter answers through getCustomerTrackListSuccess, which replaces the
 * list for page 1 and appends otherwise. Load-more continues from the last page that got a reply.
 */
package com.wm.customer.service

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.CustomerTrackListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.customer.IntentionTractActivity
import com.wm.customer.R
import kotlinx.android.synthetic.main.customer_fragment_track_progress.*

@Route(path = "/customer/TrackProgressFragment")
class TrackProgressFragment : BaseFragment<TrackProgressPresenter>() {
    override fun getLayoutId(): Int = R.layout.customer_fragment_track_progress

    override fun getPresenter(): TrackProgressPresenter = TrackProgressPresenter()
    private lateinit var adapter: BaseAdapter<CustomerTrackListBean.DataBean>
    // page is the page last requested, while loadedPage advances only when a reply arrives. So if
    // page 2 is loaded and a load-more for page 3 fails, the next load-more asks for page 3 again.
    private var page = 1
    private var loadedPage = 1
    private var customer_Id = ""

    override fun initView() {
        arguments?.run {
            customer_Id = getString("customer_id", "")
        }
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(
            DividerLineItemDecoration(context)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent))
        )
        adapter = object : BaseAdapter<CustomerTrackListBean.DataBean>(
            R.layout.customer_item_tract_progress, null, recycler, true
        ) {
            override fun bind(holder: ViewHolder?, item: CustomerTrackListBean.DataBean?) {
                if (holder != null && item != null) {
                    holder.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_time, item.created_at)
                        .setText(R.id.tv_kehu_type, item.intention_name)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_shop, "跟进门店：${item.shop_name}")

                    ClickUtil.click(holder.itemView, ClickUtil.Click {
                        // Opens the existing record with false and the item itself, where the
                        // activity's toolbar passes true and an empty bean.
                        IntentionTractActivity.start(context!!, false, item, customer_Id)
                    })
                }
            }
        }
        wrapRefresh(recycler)
        mRefreshLayout.setEnableLoadMore(true)
            .setOnRefreshListener {
                page = 1
                mPresenter.getCustomerTrackList(page, customer_Id)
                // The refresh indicator closes right away, not when the reply arrives.
                it.finishRefresh()
            }.setOnLoadMoreListener {
                page = loadedPage + 1
                mPresenter.getCustomerTrackList(page, customer_Id)
                it.finishLoadMore()
            }.setRefreshHeader(MyHeaderView(context))
    }

    override fun initData() {
        mPresenter.getCustomerTrackList(page, customer_Id)
        //收到刷新事件后从第一页重新加载
        LiveEventBus.get<Int>("customer_track_refresh", Int::class.java)
            .observe(this, Observer {
                page = 1
                mPresenter.getCustomerTrackList(page, customer_Id)
            })
    }

    fun getCustomerTrackListSuccess(data: List<CustomerTrackListBean.DataBean>?) {
        loadedPage = page
        // A null or empty reply clears the list only on page 1. On later pages nothing is
        // appended, yet loadedPage has already moved, so an empty page 4 makes the next load-more
        // ask for page 5.
        if (data.isNullOrEmpty()) {
            if (page == 1) {
                adapter.setNewData(data)
            }
        } else {
            if (page == 1) {
                adapter.setNewData(data)
            } else {
                adapter.addData(data)
            }
        }
    }

    override fun loadData() {

    }

    companion object {
        fun newInstance(customerId: String?): TrackProgressFragment {
            val fragment = TrackProgressFragment()
            val bundle = Bundle()
            bundle.putString("customer_id", customerId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
