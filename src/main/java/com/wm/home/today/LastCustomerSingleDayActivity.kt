/*
 * Shows a four-column grid of customers for the single date passed in the launching intent, and
 * tapping a cell opens a customer screen by id. initView reads the date into start_date and the
 * toolbar title, builds the adapter, and then gives it to SmartRefreshHelper along with a data
 * source that asks the presenter for each page. initData then starts the first load. The date must
 * be set before any load, because the data source reads start_date on every call.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.home.LastCustomerBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.home.R

import io.reactivex.Flowable
import kotlinx.android.synthetic.main.home_activity_last_customer_single_day.*

class LastCustomerSingleDayActivity : BaseActivity<LastCustomerSingleDayPresenter>() {
    private var adapter: BaseAdapter<LastCustomerBean.ItemsBean>? = null
    private var smartRefreshHelper: SmartRefreshHelper<LastCustomerBean.ItemsBean>? = null
    // This stays empty if the activity starts without a "date" extra, and every page request still
    // sends it.
    private var start_date: String = ""

    companion object {
        /**
         * The title is stored under the "date" key, so the same string becomes both the toolbar
         * text and the query date.
         */
        fun start(context: Context, title: String) {
            Intent(context, LastCustomerSingleDayActivity::class.java).apply {
                putExtra("date", title)
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId() = R.layout.home_activity_last_customer_single_day

    override fun getPresenter() = LastCustomerSingleDayPresenter()

    override fun initView() {
        intent?.extras?.apply {
            start_date = getString("date", "")
            mToolBarLayout.mTextTitle.text = start_date
        }

        // Four cells per row, with 15dp transparent spacing from the decoration.
        recycler.layoutManager = GridLayoutManager(this, 4)
        recycler.addItemDecoration(
            GridDividerItemDecoration(
                this,
                ScreenUtil.dp2px(15f),
                false, color(R.color.transparent)
            )
        )
        adapter = object : BaseAdapter<LastCustomerBean.ItemsBean>(
            R.layout.home_item_last_customer2,
            null,
            recycler
        ) {
            // If there is no avatar, the cell falls back to the default user icon resource. The
            // customer id is sent to the route as a string.
            override fun bind(holder: ViewHolder, item: LastCustomerBean.ItemsBean) {
                ImageLoader.getInstance().load(
                    holder.getView(R.id.item_icon),
                    R.mipmap.common_user_icon_default,
                    item.avatar,
                    ScreenUtil.dp2px(8f)
                )
                holder.setText(R.id.item_time, item.time)
                ClickUtil.click(holder.itemView) {
                    ARouter.getInstance().build("/customer/CustomerActivity3")
                        .withString("customer_id", item.customer_id.toString())
                        .navigation()
                }
            }
        }

        // The !! relies on adapter being assigned just above. The helper must exist before
        // setDataSource is called on it.
        smartRefreshHelper = SmartRefreshHelper(this, adapter!!)
        smartRefreshHelper?.setDataSource(object : DataSource<LastCustomerBean.ItemsBean>() {
            // The page number goes to the presenter unchanged. Errors come back as an empty list,
            // so a failed load looks like an empty page.
            override fun loadData(page: Int): Flowable<MutableList<LastCustomerBean.ItemsBean>> {
                return mPresenter.getSingleDayList(start_date, page)
            }
        })

    }

    override fun initData() {
        // This loads the first page through the data source set in initView, so initView must run
        // first.
        smartRefreshHelper?.refresh()
    }

}
