/*
 * Shows one row per assistant type, keyed by the ids 1 to 4 in titles, with its latest dynamic and
 * an unread badge. initData asks the presenter for page 1 and for the unread count.
 * getTodayDynamicListSuccess and getTodayDynamicUnreadCountSuccess take those results and refill
 * the shared latest map or the badge.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.home.TodayDynamicListBean
import com.telnono.common.data.home.TodayDynamicUnreadCountBean
import com.telnono.common.utils.ClickUtil
import com.wm.home.R
import kotlinx.android.synthetic.main.home_activity_today_dynamic.*

/**
 * 时时动态: the four assistants (the types TodayDynamicListActivity lists), each with its latest
 * dynamic, and the unread count. A tap opens that assistant's list, whose reading marks it read.
 */
class TodayDynamicActivity : BaseActivity<TodayDynamicPresenter>() {
    // linkedMapOf keeps the order 1 to 4, and that is the row order, since the adapter's items are
    // these keys.
    private val titles = linkedMapOf(1 to "商机助手", 2 to "接待助手", 3 to "合同助手", 4 to "成交助手")
    // Maps a type id to the entry shown in its row. bind reads it, so the adapter must be notified
    // after it changes.
    private val latest = HashMap<Int, TodayDynamicListBean.DataBean.InfoBean>()
    private lateinit var adapter: BaseAdapter<Int>

    override fun getLayoutId() = R.layout.home_activity_today_dynamic

    override fun getPresenter() = TodayDynamicPresenter()

    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseAdapter<Int>(R.layout.home_item_today_assistant, titles.keys.toMutableList(), recycler) {
            override fun bind(holder: ViewHolder, item: Int) {
                holder.setText(R.id.tv_title, titles[item])
                    .setText(R.id.tv_info, latest[item]?.info ?: "暂无动态")
                    .setText(R.id.tv_time, latest[item]?.format_time ?: "")
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        TodayDynamicListActivity.start(this@TodayDynamicActivity, item)
                    }
                })
            }
        }
    }

    override fun initData() {
        mPresenter.getTodayDynamicList(1)
        mPresenter.getTodayDynamicUnreadCount()
        // Posted by the list screen once it has read a page.
        LiveEventBus.get<Any>("home_today_dynamic_unread")
            .observe(this, Observer {
                mPresenter.getTodayDynamicUnreadCount()
            })
    }

    fun getTodayDynamicListSuccess(data: TodayDynamicListBean.DataBean?) {
        latest.clear()
        // Today's entries are walked before the month's, and getOrPut keeps the first one per
        // type, so a type found in both shows its today entry. Null data leaves every row empty.
        data?.let { (it.today + it.month).forEach { info -> latest.getOrPut(info.type) { info } } }
        adapter.notifyDataSetChanged()
    }

    fun getTodayDynamicUnreadCountSuccess(data: TodayDynamicUnreadCountBean?) {
        // Null data leaves the badge as it was; a total of 0 hides it.
        if (data == null) return
        tv_unread.visibility = if (data.total > 0) View.VISIBLE else View.GONE
        tv_unread.text = "${data.total}条未读"
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TodayDynamicActivity::class.java))
        }
    }
}
