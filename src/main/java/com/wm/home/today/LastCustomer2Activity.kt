/*
 * Shows recent customers as expandable groups in a four-column grid, one group per date entry from
 * LastCustomer2Presenter. Loading is paged: initData asks for page 1 with no dates, load-more
 * increments page, and a range confirmed in the calendar dialog restarts at page 1. Each response
 * first passes through refreshStartDate, which moves start_date or end_date to the last group's
 * date as the cursor for the next page. Then getLastCustomerListSuccess replaces or appends the
 * groups, depending on page.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.home.LastCustomerBean
import com.telnono.common.dialog.CalendarHotelDialog
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.home.R
import com.wm.home.today.adapter.ExpandableAdapter
import com.wm.home.today.adapter.GroupEntity
import android.widget.ImageView
import kotlinx.android.synthetic.main.home_activity_last_customer2.*

class LastCustomer2Activity : BaseActivity<LastCustomer2Presenter>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LastCustomer2Activity::class.java))
        }
    }

    // Created in initView and null before that, so the ?. calls in getLastCustomerListSuccess do
    // nothing until then.
    private var adapter: ExpandableAdapter? = null
    // Set to true once a range is confirmed in the calendar dialog and never set back to false. It
    // decides whether refreshStartDate advances end_date (true) or start_date (false).
    var isOpen = false
    // Dates sent with each request; refreshStartDate overwrites one of them after every non-empty
    // response.
    var start_date = ""
    var end_date = ""
    // Last confirmed range, kept apart from start_date and end_date so the cursor updates do not
    // change the range the dialog opens with.
    var dialog_start = ""
    var dialog_end = ""
    // Page 1 means the next response replaces all groups; any higher page means its groups are
    // appended.
    var page = 1

    override fun getLayoutId(): Int {
        return R.layout.home_activity_last_customer2
    }

    override fun getPresenter(): LastCustomer2Presenter {
        return LastCustomer2Presenter()
    }

    override fun initView() {

        adapter = ExpandableAdapter(this, null)
        // Tapping a group header toggles that group: it collapses if expanded and expands
        // otherwise.
        adapter!!.setOnHeaderClickListener(GroupedRecyclerViewAdapter.OnHeaderClickListener { adapter, holder, groupPosition ->
            val expandableAdapter = adapter as ExpandableAdapter
            if (expandableAdapter.isExpand(groupPosition)) {
                expandableAdapter.collapseGroup(groupPosition)
            } else {
                expandableAdapter.expandGroup(groupPosition)
            }

        })

        recycler.adapter = adapter
        // Four-column grid layout manager built around the grouped adapter.
        val gm = GroupedGridLayoutManager(this, 4, adapter!!)
        // A transparent 10dp divider serves as spacing between rows.
        recycler.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setFirstDraw(false)
        )
        recycler.layoutManager = gm

        wrapRefresh(sticky_layout)
        // Pull-to-refresh is turned off; load-more advances page and reuses the current start_date
        // and end_date.
        mRefreshLayout.setEnableRefresh(false).setEnableLoadMore(true)
            .setOnRefreshListener {
                page = 1
                start_date = ""
                mPresenter.getLastCustomerList(start_date, "", page)
                it.finishRefresh()
            }
            .setOnLoadMoreListener {
                page++
                mPresenter.getLastCustomerList(start_date, end_date, page)
                // Loading is finished as soon as the request is sent, not when its response
                // arrives.
                it.finishLoadMore()
            }
            .setRefreshHeader(MyHeaderView(this))

    }

    //item展开显示逻辑
    private fun initInnerAdapter(recyclerView: RecyclerView, data: List<LastCustomerBean.ItemsBean>, title : String): BaseAdapter<LastCustomerBean.ItemsBean> {
        // Builds a four-column grid for one group's items. The shared decoration is removed before
        // it is added so a reused RecyclerView does not carry it twice.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.removeItemDecoration(gridDividerItemDecoration!!)
        recyclerView.addItemDecoration(gridDividerItemDecoration!!)
        return object : BaseAdapter<LastCustomerBean.ItemsBean>(R.layout.home_item_last_customer2,
            data, recyclerView) {
            override fun bind(holder: ViewHolder, item: LastCustomerBean.ItemsBean) {
                ImageLoader.getInstance().load(
                    holder.getView<ImageView>(R.id.item_icon),
                    R.mipmap.common_user_icon_default,
                    item.avatar,
                    ScreenUtil.dp2px(8f))
                // The sign of id decides which of content_layout and look_more_layout is hidden,
                // so the placeholder (id -1) and real items show different layouts.
                holder.setText(R.id.item_time, item.time)
                    .setGone(R.id.content_layout, item.id >= 0)
                    .setGone(R.id.look_more_layout, item.id < 0)
                ClickUtil.click(holder.itemView) {
                    //跳转查看
                    if (item.id < 0){
                        LastCustomerSingleDayActivity.start(this@LastCustomer2Activity, title)
                    } else {
                        ARouter.getInstance().build("/customer/CustomerActivity3")
                            .withString("customer_id", item.customer_id.toString() + "")
                            .navigation()
                    }

                }

            }
        }
    }

    private var gridDividerItemDecoration: GridDividerItemDecoration? = null

    override fun initData() {
        // First load: page 1 with both dates empty.
        mPresenter.getLastCustomerList("", "", page)
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton) {
            // The dialog opens with the previously confirmed range.
            CalendarHotelDialog(this, false, dialog_start, dialog_end)
                .setConfirmListener { dialog, start, end ->
                    isOpen = true
                    dialog.dismiss()
                    start_date = start
                    end_date = end
                    dialog_start = start
                    dialog_end = end
                    // A new range starts paging over, so its response replaces the groups.
                    page = 1
                    mPresenter.getLastCustomerList(start_date, end_date, page)
                }.show()
        }
    }

    // Runs before getLastCustomerListSuccess for every response. Example: with no confirmed range,
    // a page whose last group has date X sets start_date to X, so the next load-more sends X as
    // start_date. After a range is confirmed, end_date becomes X instead. Null or empty data
    // leaves both dates unchanged.
    fun refreshStartDate(data : List<LastCustomerBean>?){
        if (isOpen){
            if (data.isNullOrEmpty()){

            } else {
                end_date = data[data.size - 1].date
            }
        } else {
            if (data.isNullOrEmpty()){

            } else {
                start_date = data[data.size - 1].date
            }
        }

    }

    // Each date entry becomes one group whose children are its items. When is_last is 0, a
    // placeholder item with id -1 is appended, so the group ends with a look-more cell. Example:
    // an entry with 3 items and is_last 0 yields 4 children.
    fun getLastCustomerListSuccess(data : List<LastCustomerBean>?) {
        if (data.isNullOrEmpty()){

        } else {

            val group1 = arrayListOf<GroupEntity>()
            data.forEach {
                val child1 = ArrayList<LastCustomerBean.ItemsBean>()
                it.items?.forEach {
                    child1.add(it)
                }
                if (it.is_last == 0){
                    val lastItem = LastCustomerBean.ItemsBean().also {
                        it.id = -1
                    }
                    child1.add(lastItem)
                }
                group1.add(GroupEntity(it, "", child1))
            }
            if (page == 1){
                adapter?.setGroups(group1)
            } else {
                adapter?.addGroups(group1)
            }

        }
    }

}
