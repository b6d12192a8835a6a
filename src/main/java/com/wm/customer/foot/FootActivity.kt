/*
 * Shows a paged list of one customer's visit records in a full activity. start passes the customer
 * id as the "customer_id" extra, and initView reads it back, sets up the spaced list and its row
 * adapter, and hands SmartRefreshHelper a DataSource that asks FootPresenter2 for each page.
 * initData then calls refresh on that helper, so it relies on initView having run first; if the
 * helper is still null, the ?. call does nothing.
 */
package com.wm.customer.foot

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.foot.FootBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.telnono.common.widget.DashLineView
import com.wm.customer.R
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.customer_activity_foot.*

/**
 * 拜访日记
 */
class FootActivity : BaseActivity<FootPresenter2>() {

    companion object {
        /**
         * The customer id may be null; in that case the activity falls back to "-1" when it reads
         * the extra.
         */
        fun start(context: Context, customerId: String?) {
            val intent = Intent(context, FootActivity::class.java)
            intent.putExtra("customer_id", customerId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_activity_foot
    }

    override fun getPresenter(): FootPresenter2 {
        return FootPresenter2()
    }

    private var smartRefreshHelper: SmartRefreshHelper<FootBean.DataBean>? = null

    private lateinit var adapter: BaseAdapter<FootBean.DataBean>

    private var customerId: String = "-1"


    override fun initView() {
        initBar()
        // Bundle.getString with a default returns "-1" when the key is missing or holds null, and
        // the elvis covers a missing intent or extras, so start(context, null) ends with
        // customerId "-1".
        customerId = intent?.extras?.getString("customer_id", "-1") ?: "-1"
        recycler.layoutManager = LinearLayoutManager(this)
        // Rows are separated by transparent 20dp dividers, with the first and last flags also
        // enabled.
        recycler
            .addItemDecoration(DividerLineItemDecoration(this)
                .setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(20f))
                .setFirstDraw(true)
                .setLastDraw(true))
        adapter = object : BaseAdapter<FootBean.DataBean>(R.layout.customer_item_foot_item, null, recycler, true) {
            override fun bind(holder: ViewHolder, item: FootBean.DataBean?) {
                Log.e("TAG", "adapterPos:" + holder.adapterPosition + "\t layoutPos:" + holder.layoutPosition + " oldPos :" + holder.oldPosition + " pos: " + holder.position)
                // The first entry is highlighted, the rest are greyed out
                if (holder.adapterPosition == 0) {
                    (holder.getView(R.id.iv_icon) as ImageView).setColorFilter(color(R.color.common_tip))
                    (holder.getView(R.id.v_line) as DashLineView).setColor(color(R.color.common_tip))
                } else {
                    (holder.getView(R.id.iv_icon) as ImageView).setColorFilter(color(R.color.common_text_gray))
                    (holder.getView(R.id.v_line) as DashLineView).setColor(color(R.color.common_999))
                }
                holder.setText(R.id.tv_time, item?.created_at)
                    .setText(R.id.tv_content, item?.description)
            }

        }
        smartRefreshHelper = SmartRefreshHelper<FootBean.DataBean>(this, adapter, true, 0)
        smartRefreshHelper?.setDataSource(object : DataSource<FootBean.DataBean>() {
            override fun loadData(page: Int): Flowable<MutableList<FootBean.DataBean>>? {
                // The page number is passed through unchanged. Because the presenter maps any
                // request error to an empty list, the helper sees a failed load as an empty page.
                return mPresenter.getCustomerFootList(customerId, page)
            }

        })

    }

    private fun initBar() {
        // The status bar gets the grey page background with dark icons.
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    override fun initData() {
        smartRefreshHelper?.refresh()
    }
}
