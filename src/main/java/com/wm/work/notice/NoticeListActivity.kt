/*
 * Shows a paged, refreshable list of notices. initView sets up the RecyclerView, its spacing and
 * an adapter that binds each notice's title, content and time. It then hands the adapter to a
 * SmartRefreshHelper whose data source asks the presenter for each page. initData starts the first
 * load with refresh. Tapping a row opens NoticeDetailActivity with that notice's id.
 */
package com.wm.work.notice

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.GongGaoBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.work_activity_notice_list.*

class NoticeListActivity : BaseActivity<NoticeListPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.work_activity_notice_list
    }

    override fun getPresenter(): NoticeListPresenter {
        return NoticeListPresenter()
    }

    // Assigned in initView. Any use before initView runs throws.
    private lateinit var adapter: BaseAdapter<GongGaoBean.DataBean>
    private var smartRefreshHelper: SmartRefreshHelper<GongGaoBean.DataBean>? = null

    override fun initView() {
        initBar()
        recycler.layoutManager = LinearLayoutManager(this)
        // The divider is painted transparent, so it only adds 10dp of space between rows.
        recycler.addItemDecoration(DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent)))
        val context: Context = this
        // The adapter starts with no data (null list), and the refresh helper fills it in.
        adapter = object : BaseAdapter<GongGaoBean.DataBean>(R.layout.work_item_gonggao_list, null, recycler) {
            override fun bind(holder: ViewHolder?, item: GongGaoBean.DataBean?) {
                holder!!.setText(R.id.tv_title,item?.title)
                        .setText(R.id.tv_content,item?.content)
                        .setText(R.id.tv_time,item?.created_at)
                ClickUtil.click(holder.itemView, {
                    // The item and its id must be non-null here, because the !! throws otherwise.
                    NoticeDetailActivity.start(context,item?.id!!)
                })
            }
        }
        smartRefreshHelper = SmartRefreshHelper(this, adapter)
        smartRefreshHelper?.setDataSource(object : DataSource<GongGaoBean.DataBean>() {
            // The page number comes from the refresh helper. The presenter never fails this
            // Flowable and emits an empty list on error.
            override fun loadData(page: Int): Flowable<MutableList<GongGaoBean.DataBean>> {
                return mPresenter.getNoticeList(page)
            }

        })
    }

    override fun initData() {
        // This is a no-op if initView has not yet created smartRefreshHelper.
        smartRefreshHelper?.refresh()
    }

    private fun initBar() {
        ImmersionBar.with(this).statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()
    }

    companion object {
        fun start(context: Context) {
            val i = Intent(context, NoticeListActivity::class.java)
            context.startActivity(i)
        }
    }
}
