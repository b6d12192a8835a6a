/*
 * Shows the message tab: a child system-notice fragment, a pending list and a resolved list of
 * home-work items filtered by a week-calendar date, and a pull-to-refresh wrapper. Both lists are
 * requested from MessagePresenter through refresh(), and the presenter's results come back through
 * getHomeListSuccess, which routes state 0 to the pending adapter and any other state to the
 * resolved one. Several LiveEventBus keys trigger refresh(), and pull-to-refresh only posts on the
 * "message_list_refresh" key. The selectDate field is shared between the calendar listener and
 * every list request, and select() chooses which of the two list panels is visible.
 */
package com.wm.message

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.necer.enumeration.CheckModel
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.data.message.SystemMsgListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.WeekBackground
import com.telnono.common.view.recycler.DividerLineItemDecoration
import kotlinx.android.synthetic.main.message_fragment_message.*

class MessageFragment : BaseFragment<MessagePresenter>() {

    // Reset to 1 on pull-to-refresh and incremented on each load-more; the requests in this class
    // always pass page 1.
    private var page = 1
    // adapter1 feeds recycler_todo and adapter2 feeds recycler_done. Both are lateinit and
    // assigned in initView, so getHomeListSuccess throws if it runs before initView.
    private lateinit var adapter1: BaseAdapter<HomeWorkListBean.DataBean>
    private lateinit var adapter2: BaseAdapter<HomeWorkListBean.DataBean>
    private var adapter3: BaseAdapter<SystemMsgListBean.DataBean>? = null
    // Stays empty until the calendar reports a date, then holds localDate.toString(). It is passed
    // to every getHomeWorkList call.
    private var selectDate = ""

    companion object {
        /**
         * Attaches an empty Bundle, so the fragment carries no arguments.
         */
        fun newInstance(): MessageFragment {
            val fragment = MessageFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun loadData() {}

    override fun getPresenter(): MessagePresenter = MessagePresenter()

    override fun getLayoutId(): Int = R.layout.message_fragment_message

    override fun initView() {
        // context!! throws if the fragment is not attached when initView runs.
        Glide.with(context!!).asGif().load(R.mipmap.common_header_icon).into(refresh_img)
        //获取系统通知列表
        val fragment = MessageSystemFragment.newInstance()
        // setMaxLifecycle caps the child at STARTED, so it is never moved to RESUMED by this
        // transaction.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            .commit()

        recycler_todo.layoutManager = LinearLayoutManager(context)
        recycler_todo.addItemDecoration(
            DividerLineItemDecoration(context).setPaintWidth(ScreenUtil.dp2px(10F))
                .setDividerColor(color(R.color.transparent))
        )
        // Every row gets the fixed label "待解决", because this adapter only receives state-0 data.
        // Tapping a row routes to the detail screen with the item id. item!! throws if a null item
        // is bound.
        adapter1 =
            object : BaseAdapter<HomeWorkListBean.DataBean>(R.layout.message_item_daiban, null, recycler_todo) {
                override fun bind(holder: ViewHolder?, item: HomeWorkListBean.DataBean?) {
                    holder!!.setText(R.id.tv_item_title, item?.title)
                        .setText(R.id.tv_item_content, item?.content)
                        .setText(R.id.tv_item_name, item?.do_name)
                        .setText(R.id.tv_status, "待解决")
                    ClickUtil.click(holder.itemView) {
                        ARouter.getInstance().build("/work/HomeWorkDetailActivity").withInt("id", item!!.id).navigation()
                    }
                }

            }
        recycler_done.layoutManager = LinearLayoutManager(context)
        recycler_done.addItemDecoration(
            DividerLineItemDecoration(context).setPaintWidth(ScreenUtil.dp2px(10F))
                .setDividerColor(color(R.color.transparent))
        )
        // Same binding as adapter1, but the label is fixed to "已解决" for the state-1 list.
        adapter2 =
            object : BaseAdapter<HomeWorkListBean.DataBean>(R.layout.message_item_daiban, null, recycler_done) {
                override fun bind(holder: ViewHolder?, item: HomeWorkListBean.DataBean?) {
                    holder!!.setText(R.id.tv_item_title, item?.title)
                        .setText(R.id.tv_item_content, item?.content)
                        .setText(R.id.tv_item_name, item?.do_name)
                        .setText(R.id.tv_status, "已解决")
                    ClickUtil.click(holder.itemView) {
                        ARouter.getInstance().build("/work/HomeWorkDetailActivity").withInt("id", item!!.id).navigation()
                    }
                }

            }

        // Neither listener calls the presenter. Refresh posts true and load-more posts false on
        // "message_list_refresh". Each indicator is closed after 100 ms, regardless of any load
        // result.
        smartLayout.setEnableLoadMore(true)
            .setOnRefreshListener { it ->
                page = 1
                LiveEventBus.get("message_list_refresh", Boolean::class.java).post(true)
                it.finishRefresh(100)
            }
            .setOnLoadMoreListener { it ->
                page++
                LiveEventBus.get("message_list_refresh", Boolean::class.java).post(false)
                it.finishLoadMore(100)
            }
            .setRefreshHeader(MyHeaderView(context))
    }

    override fun initData() {
        // Loads both lists once, then reloads them whenever one of the observed bus keys fires.
        // The observers are tied to this fragment's lifecycle.
        refresh()
        LiveEventBus.get("home_work_list_refresh", Int::class.java).observe(this, Observer {
            refresh()
        })
        LiveEventBus.get<Any>("work_shop_toggle").observe(this, Observer {
            refresh()
        })
        LiveEventBus.get<Any>("home_shop_toggle").observe(this, Observer {
            refresh()
        })
        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, Observer {
            // Only the value 2 triggers a reload; null and any other value are ignored.
            if (it != null && it == 2) {
                refresh()
            }
        })
    }

    private fun refresh() {
        // State 0 fills the pending list and state 1 fills the resolved list, because
        // getHomeListSuccess maps state 0 to adapter1. Both requests use the current selectDate.
        mPresenter.getHomeWorkList(1, 0, selectDate)
        mPresenter.getHomeWorkList(1, 1, selectDate)
    }


    override fun initEvent() {
        weekCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)
        weekCalendar.attrs.showLunar = false  //显示阴历
        weekCalendar.attrs.todayUnCheckedSolarTextColor = color(R.color.common_tip)  //今天未选中时颜色
        weekCalendar.attrs.showHolidayWorkday = false  //显示假期、工作日
        weekCalendar.attrs.todayCheckedBackground = R.drawable.common_n_bg_checked_today  //今天选中时背景
        weekCalendar.attrs.defaultCheckedBackground = R.drawable.common_n_bg_checked_today  //默认选中时背景
        weekCalendar.attrs.defaultCheckedSolarTextColor = ContextCompat.getColor(context!!, R.color.white)  //默认选中时颜色
        weekCalendar.attrs.defaultUnCheckedSolarTextColor = ContextCompat.getColor(context!!, R.color.common_hint)  //默认未选中时颜色
        weekCalendar.attrs.defaultCheckedLunarTextColor = ContextCompat.getColor(context!!, R.color.white)  //默认选中时颜色
        weekCalendar.attrs.defaultUnCheckedLunarTextColor = ContextCompat.getColor(context!!, R.color.common_hint)  //默认未选中时颜色
        weekCalendar.calendarBackground = WeekBackground()
        weekCalendar.attrs.solarTextSize = ScreenUtil.dp2px(16F).toFloat()
        // A date change reloads only the state-0 list and switches to the pending tab. The
        // resolved list keeps the data from the previous date until the next refresh().
        weekCalendar.setOnCalendarChangedListener { baseCalendar, year, month, localDate, behavior ->
            Log.d("TAG", "setOnCalendarChangedListener:::" + year + "年" + month + "月   当前页面选中 " + localDate)
            if (localDate != null) {
                selectDate = localDate.toString()
                select(1)
                mPresenter.getHomeWorkList(1, 0, selectDate)
            }
        }

        // The two tab headers switch panels locally without requesting data.
        ClickUtil.click(daiban_left) {
            select(1)
        }
        ClickUtil.click(daiban_right) {
            select(2)
        }
        // The "more" links open the full list, type 1 for pending and type 2 for resolved.
        ClickUtil.click(tv_todo) {
            ARouter.getInstance().build("/work/HomeWorkActivity").withInt("type", 1).navigation()
        }
        ClickUtil.click(tv_done) {
            ARouter.getInstance().build("/work/HomeWorkActivity").withInt("type", 2).navigation()
        }
        ClickUtil.click(stv_system.rightTextView) {
            mPresenter.readAll()
        }
    }

    private fun select(i: Int) {
        daiban_left.textSize = if (i == 1) 15F else 13F
        daiban_right.textSize = if (i == 2) 15F else 13F
        daiban_left.setTextColor(color(if (i == 1) R.color.common_tip else R.color.common_text_gray))
        daiban_right.setTextColor(color(if (i == 2) R.color.common_tip else R.color.common_text_gray))
        todo_layout.visibility = if (i == 1) View.VISIBLE else View.GONE
        done_layout.visibility = if (i == 2) View.VISIBLE else View.GONE
    }

    fun getHomeListSuccess(data: List<HomeWorkListBean.DataBean>?, state: Int) {
        if (state == 0) {
            if (data == null || data!!.isEmpty()) {
                adapter1.setNewData(mutableListOf())
                todo_layout.visibility = View.GONE
                tv_todo.visibility = View.GONE
            } else {
                if (data!!.size > 2) {
                    // subList returns a view backed by data, not a copy.
                    adapter1.setNewData(data!!.subList(0, 2))
                    tv_todo.visibility = View.VISIBLE
                } else {
                    adapter1.setNewData(data)
                    tv_todo.visibility = View.GONE
                }
            }
        } else {
            if (data == null || data!!.isEmpty()) {
                adapter2.setNewData(mutableListOf())
                done_layout.visibility = View.GONE
                tv_done.visibility = View.GONE
            } else {
                if (data!!.size > 2) {
                    adapter2.setNewData(data!!.subList(0, 2))
                    tv_done.visibility = View.VISIBLE
                } else {
                    adapter2.setNewData(data)
                    tv_done.visibility = View.GONE
                }
            }
        }

    }

    // Posts true on "message_list_refresh" and zero on "message_count" to any observers of those
    // keys.
    fun readAll() {
        LiveEventBus.get<Any>("message_list_refresh").post(true)
        LiveEventBus.get("message_count", Int::class.java).post(0)
    }

    fun showRefresh(isShow: Boolean, delay: Long) {
        // refresh_img comes from the synthetic view lookup and is null once the fragment's view is
        // gone. It is checked again inside the runnable, because the view can be destroyed during
        // the delay.
        if (refresh_img == null) return
        // The no-argument Handler binds to the calling thread's Looper, so the runnable runs on
        // that thread after delay milliseconds.
        Handler().postDelayed({
            if(refresh_img != null) refresh_img.visibility = if (isShow) View.VISIBLE else View.GONE
        }, delay)
    }

}
