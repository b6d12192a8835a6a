/*
 * Shows a paged list of work log entries. initView builds the RecyclerView, its adapter and a
 * SmartRefreshHelper whose data source asks LogPresenter.getLog for each page, and initData then
 * starts the first refresh. The adapter and helper are fields set only in initView, so initView
 * has to run before initData, or the null-safe refresh call does nothing.
 */
package com.wm.work.log

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.log.WorkLogBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.IAdapter
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.telnono.common.widget.AutoSplitTextView
import com.wm.work.R

import io.reactivex.Flowable

class LogActivity : BaseActivity<LogPresenter>() {


    override fun getLayoutId(): Int {
        return R.layout.work_activity_log
    }

    override fun getPresenter(): LogPresenter {
        return LogPresenter()
    }

    /**
     * A transparent 10dp divider only adds gaps between rows; it draws no visible line.
     */
    override fun initView() {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this)
                .setDividerColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setLastDraw(false)
        )
        adapter = object : BaseAdapter<WorkLogBean.DataBean>(R.layout.work_log_item, null, recycler) {
            override fun bind(holder: ViewHolder?, item: WorkLogBean.DataBean?) {
                // Fields are read with safe calls, so a null item still goes through every setText
                // call, with null values.
                holder?.run {
                    setText(R.id.tv_time, item?.created_at)
                            .setText(R.id.tv_ip, item?.ip)
                            .setText(R.id.tv_system, item?.action_name)
                            .setText(R.id.tv_user, item?.username)
                    val tv = getView<AutoSplitTextView>(R.id.tv_remark)
                    tv.setText(item?.remark)
                }
            }
        }
        // The cast requires the BaseAdapter subclass to also implement IAdapter; otherwise it
        // throws ClassCastException here.
        refreshHelper = SmartRefreshHelper(this, adapter as IAdapter<WorkLogBean.DataBean>)
        refreshHelper?.setDataSource(object : DataSource<WorkLogBean.DataBean>() {
            override fun loadData(page: Int): Flowable<List<WorkLogBean.DataBean>> {
                // The refresh helper supplies the page number, and a failed request arrives here
                // as an empty list rather than an error.
                return mPresenter.getLog(page)
            }

        })
    }


    override fun initData() {
        refreshHelper?.refresh()
    }


    companion object {
        /**
         * Opens this screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LogActivity::class.java))
        }
    }


    private lateinit var adapter: BaseAdapter<WorkLogBean.DataBean>

    private var refreshHelper: SmartRefreshHelper<WorkLogBean.DataBean>? = null
}
