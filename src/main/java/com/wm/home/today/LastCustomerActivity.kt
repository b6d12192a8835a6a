/*
 * Shows a paged list of days, each row holding a date, a visitor total and a four-column grid of
 * customer avatars, and lets the user narrow the list to a date range. initData asks the presenter
 * for page 1. Each response first goes to refreshStartDate, which moves start_date or end_date to
 * the last returned day, and then to getLastCustomerListSuccess, which replaces or appends rows
 * depending on page. Load-more and the calendar dialog reuse these shared fields, so page,
 * start_date, end_date and isOpen together decide the next request. Rows act as an accordion:
 * expanding one collapses any other.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshHeader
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
import android.widget.ImageView
import kotlinx.android.synthetic.main.home_activity_last_customer.*

class LastCustomerActivity : BaseActivity<LastCustomerPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.home_activity_last_customer
    }

    override fun getPresenter() = LastCustomerPresenter()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LastCustomerActivity::class.java))
        }
    }

    // Outer adapter over the day rows; the row click handler reaches it through this field to
    // collapse and refresh other positions.
    var adapter: BaseAdapter<LastCustomerBean>? = null
    // A single decoration instance shared by every inner grid. It is created in initView before
    // any row is bound, and initInnerAdapter dereferences it with !!.
    private var gridDividerItemDecoration: GridDividerItemDecoration? = null

    override fun initView() {
        gridDividerItemDecoration = GridDividerItemDecoration(
                this@LastCustomerActivity, ScreenUtil.dp2px(15f), false,
                color(R.color.transparent)
        )
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(DividerLineItemDecoration(this@LastCustomerActivity)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent))
                .setLastDraw(false)
        )
        // Each row's inner grid is rebuilt on every bind, so flipping isDown and notifying the
        // item is enough to switch between collapsed and expanded content.
        adapter = object : BaseAdapter<LastCustomerBean>(R.layout.home_item_last_customer1, null, recycler) {
            override fun bind(holder: ViewHolder, item: LastCustomerBean) {
                holder.setText(R.id.tv_title, item.date + "\t\t总客流：" + item.total + "人")
                        .setImageResource(R.id.iv_down, if (item.isDown) R.mipmap.home_icon_arrow_down else R.mipmap.home_icon_arrow_up)
                val recycler = holder.getView(R.id.item_recycler) as RecyclerView
                // Copies the items so that adding the sentinel never changes the bean's own list.
                val two: List<LastCustomerBean.ItemsBean> = mutableListOf<LastCustomerBean.ItemsBean>().apply {
                    for (i in item.items) {
                        add(i)
                    }
                }.run {
                    // When the row is expanded and is_last == 0, all items are kept and a sentinel
                    // with id -1 is appended, which the inner grid draws as a more button. In
                    // every other case the list is cut to its first four, one grid row. For
                    // example, six items in a collapsed row show items 0 to 3, and an expanded row
                    // with is_last != 0 is cut the same way.
                    if (item.isDown && item.is_last == 0) { //更多按钮
                        this.add(LastCustomerBean.ItemsBean().apply {
                            id = -1
                        })
                        return@run this
                    }
                    if (this.size > 4) {
                        return@run this.subList(0, 4)
                    }
                    this
                }
                initInnerAdapter(recycler, two, item.date)
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // Accordion step: flip this row, then collapse any other expanded row and
                        // refresh it with payload 1. The clicked row is skipped by comparing
                        // adapterPosition, so its new state is kept.
                        item.isDown = !item.isDown
                        adapter?.data?.apply {
                            for (i in 0 until size) {
                                if (holder.adapterPosition == i)
                                    continue
                                if (this[i].isDown) {
                                    this[i].isDown = false
                                    adapter?.notifyItemChanged(i, 1)
                                }
                            }
                        }
                        // The arrow is set directly for immediate feedback, before the row itself
                        // is rebound.
                        holder.setImageResource(R.id.iv_down, if (item.isDown) R.mipmap.home_icon_arrow_down else R.mipmap.home_icon_arrow_up)
                        adapter?.notifyItemChanged(holder.adapterPosition, 1)
                    }
                })
            }

        }
        wrapRefresh(recycler)
        // Refresh is switched off here, which leaves load-more as the paging gesture.
        mRefreshLayout.setEnableRefresh(false).setEnableLoadMore(true)
                .setOnRefreshListener {
                    // Resets to page 1 and clears start_date, and passes an empty end date instead
                    // of end_date.
                    page = 1
                    start_date = ""
                    mPresenter.getLastCustomerList(start_date, "", page)
                    it.finishRefresh()
                }.setOnLoadMoreListener {
                    // The next page uses the cursor dates left by refreshStartDate. The spinner is
                    // finished at once rather than when the response arrives, and page still
                    // increases after an empty response.
                    page++
                    mPresenter.getLastCustomerList(start_date, end_date, page)
                    it.finishLoadMore()
                }
                .setRefreshHeader(MyHeaderView(this@LastCustomerActivity) as RefreshHeader)
    }

    // Sets up one row's inner grid over data. title is the row's date, which the sentinel passes
    // to the single-day screen.
    fun initInnerAdapter(recyclerView: RecyclerView, data: List<LastCustomerBean.ItemsBean>, title: String): BaseAdapter<LastCustomerBean.ItemsBean> {
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        // Removing before adding stops the shared decoration from being added again each time a
        // recycled row is rebound.
        recyclerView.removeItemDecoration(gridDividerItemDecoration!!)
        recyclerView.addItemDecoration(gridDividerItemDecoration!!)
        val innerAdapter = object : BaseAdapter<LastCustomerBean.ItemsBean>(R.layout.home_item_last_customer2, data, recyclerView) {
            override fun bind(holder: ViewHolder, item: LastCustomerBean.ItemsBean) {
                ImageLoader.getInstance().load(holder.getView(R.id.item_icon) as ImageView, R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f))
                // The two setGone flags are opposite, so a sentinel (negative id) and a real
                // customer show different layouts.
                holder.setText(R.id.item_time, item.time)
                        .setGone(R.id.content_layout, item.id >= 0)
                        .setGone(R.id.look_more_layout, item.id < 0)
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // The sentinel opens the single-day list for this row's date; real items
                        // route to the customer screen with customer_id as a string.
                        if (item.id < 0) {//查看更多,
                            LastCustomerSingleDayActivity.start(this@LastCustomerActivity, title)
                            return
                        }
                        //跳转下个界面
                        ARouter.getInstance().build("/customer/CustomerActivity3")
                            .withString("customer_id", item.customer_id.toString())
                            .navigation()
                    }
                })
            }
        }
        return innerAdapter
    }

    override fun initData() {
        // The first load sends empty dates and the current page, which is 1 at startup.
        mPresenter.getLastCustomerList("", "", page)
    }

    override fun initEvent() {
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Passes dialog_start and dialog_end so that the dialog reopens on the last chosen
                // range, even after refreshStartDate has moved start_date or end_date.
                CalendarHotelDialog(this@LastCustomerActivity, false, dialog_start,
                        dialog_end).setConfirmListener(object : CalendarHotelDialog.OnConfirmListener {
                    override fun onConfirm(dialog: CalendarHotelDialog, startDate: String, endDate: String) {
                        // isOpen makes refreshStartDate move end_date instead of start_date from
                        // now on. Page 1 makes the response replace the list.
                        isOpen = true
                        dialog.dismiss()
                        start_date = startDate
                        end_date = endDate
                        dialog_start = startDate
                        dialog_end = endDate
                        page = 1
                        mPresenter.getLastCustomerList(start_date, end_date, page)
                    }
                }).show()
            }
        })

    }

    // Set once a range is confirmed and never cleared in this class.
    var isOpen: Boolean = false
    var start_date: String = ""
    var end_date: String = ""
    var dialog_start = ""
    var dialog_end = ""
    var page = 1

    // The last day in a non-empty response becomes end_date when a range was picked, and
    // start_date otherwise. For example, in default mode a page ending on day D makes the next
    // load-more start at D. Null or empty input changes nothing.
    fun refreshStartDate(data: List<LastCustomerBean>?) {
        if (isOpen) {
            if (null != data && data.isNotEmpty()) {
                end_date = data[data.size - 1].date
            }
        } else {
            if (null != data && data.isNotEmpty()) {
                start_date = data[data.size - 1].date
            }
        }
    }

    fun getLastCustomerListSuccess(data: List<LastCustomerBean>?) {
        // A null or empty response leaves the list unchanged, also on page 1, so a range with no
        // days keeps the previous rows.
        if (data == null || data.isEmpty()) {
            return
        }
        if (page == 1) {
            adapter?.setNewData(data)
        } else {
            adapter?.addData(data)
        }
    }

}
