/*
 * Shows a paged list of YiXiangListBean.DataBean items. Tapping an item either hands it back to
 * the caller or opens AddYiXiangActivity to edit it. The presenter fetches a page and calls
 * getYiXiangListSuccess, which replaces the list for page 1 and appends later pages.
 * Pull-to-refresh, load-more and the "yixiang_list_refresh" event all use that same fetch and
 * share the page and loadedPage counters.
 */
package com.wm.work.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.data.work.YiXiangListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R

import kotlinx.android.synthetic.main.work_activity_yi_xiang_ke_hu_setting.*

@Route(path = "/work/YiXiangKeHuSettingActivity")
class YiXiangKeHuSettingActivity : com.telnono.common.base.BaseActivity<YiXiangKeHuSettingPresenter>() {

    private lateinit var adapter: com.telnono.common.adapter.BaseAdapter<com.telnono.common.data.work.YiXiangListBean.DataBean>
    // Read from the "type" extra, with a default of 0. A value of 2 makes a tap return the item as
    // a result; any other value opens the item for editing.
    var type = 0
    // This is the page last requested. getYiXiangListSuccess reads it when a response arrives to
    // choose between replacing the list and appending to it.
    private var page = 1
    // This is the page of the last response that arrived, even if that page was empty.
    private var loadedPage = 1

    override fun getLayoutId(): Int = R.layout.work_activity_yi_xiang_ke_hu_setting

    override fun getPresenter(): YiXiangKeHuSettingPresenter = YiXiangKeHuSettingPresenter()

    override fun initView() {
        // The add row shows only when the user's type is 1. A null user leaves the row's
        // visibility as it was.
        userViewModel.user.observe(this, Observer {
            it?.let {
                findViewById<RelativeLayout>(R.id.add_layout)
                    .visibility = if (1 == it.type) View.VISIBLE else View.GONE
            }
        })
        intent?.apply {
            extras?.apply {
                this@YiXiangKeHuSettingActivity.type = getInt("type", 0)
            }
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(1f))
                .setDividerColor(color(R.color.common_divider))
                .setFirstDraw(false)
                .setLastDraw(false)
        )
        adapter = object :
            com.telnono.common.adapter.BaseAdapter<com.telnono.common.data.work.YiXiangListBean.DataBean>(
                R.layout.work_juese_item,
                null,
                recycler
            ) {
            override fun bind(
                holder: com.telnono.common.adapter.ViewHolder?,
                item: com.telnono.common.data.work.YiXiangListBean.DataBean?
            ) {
                if (holder != null && item != null) {
                    // In picking mode the arrow shows on every item. Otherwise it shows only on
                    // items with is_solid 0, which are the only items a tap opens.
                    holder.setText(R.id.item_tv, item.name)
                        .setVisible(
                            R.id.iv_right,
                            type == 2 || item.is_solid == 0
                        )

                    // The listener is set again on each bind, so it captures the item now in this
                    // holder.
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(v: View?) {
                            if (type == 2) {
                                val intent = Intent()
                                intent.putExtra("bean", item)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            } else {
                                // Items with is_solid 1 stay read-only: a toast is shown and no
                                // screen opens.
                                if (item.is_solid == 1){
                                    ToastUtils.show("该意向不可编辑")
                                    return
                                }
                                // Passing false with the item's id and name opens the edit form;
                                // the add button passes true and empty strings.
                                AddYiXiangActivity.start(
                                    this@YiXiangKeHuSettingActivity,
                                    false,
                                    item.id.toString(),
                                    item.name
                                )
                            }
                        }
                    })
                }
            }
        }
        smartLayout.setEnableLoadMore(true).setOnRefreshListener {
            page = 1
            mPresenter.getYiXiangList(page)
            // The refresh indicator stops as soon as the request is sent, not when the data
            // arrives.
            smartLayout.finishRefresh()
        }.setOnLoadMoreListener {
            // The page after the last one that arrived is asked for, so a failed request is asked
            // for again. An empty later page leaves the list unchanged.
            page = loadedPage + 1
            mPresenter.getYiXiangList(page)
            smartLayout.finishLoadMore()
        }.setRefreshHeader(MyHeaderView(this))
    }

    override fun initData() {
        mPresenter.getYiXiangList(page)
        // Any screen can post this event to make the list reload from page 1. The observer is tied
        // to this activity's lifecycle.
        LiveEventBus.get<Any>("yixiang_list_refresh")
            .observe(this, Observer {
                page = 1
                mPresenter.getYiXiangList(page)
            })
    }

    override fun initEvent() {
        ClickUtil.click(add_layout, object : ClickUtil.Click {
            override fun click(v: View?) {
                AddYiXiangActivity.start(this@YiXiangKeHuSettingActivity, true, "", "")
            }
        })
    }

    fun getYiXiangListSuccess(data: List<YiXiangListBean.DataBean>?) {
        // This is set before the empty check, so an empty page still counts. For example, after
        // full pages 1 to 3 and an empty page 4, loadedPage is 4 and the next load-more asks for
        // page 5.
        loadedPage = page
        if (data.isNullOrEmpty()) {
            if (page == 1) {
                // An empty or null first page clears whatever was shown before.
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

    companion object {
        /**
         * No extras are passed, so type stays 0 and the screen opens in editing mode.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, YiXiangKeHuSettingActivity::class.java))
        }
    }
}
