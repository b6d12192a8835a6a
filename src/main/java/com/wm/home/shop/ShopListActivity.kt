/*
 * Shows the shops returned by ShopListPresenter in a pull-to-refresh list and lets the user pick
 * one. initData asks the presenter for the list, and the presenter's callback calls
 * getShopListSuccess, which replaces the adapter's rows. Tapping a row saves the shop's id, name
 * and cover through SpUtil, posts on two LiveEventBus channels and closes the screen. A phone icon
 * on each row opens the dialer. A pull gesture or a "shop_list_refresh" event reloads the list.
 */
package com.wm.home.shop

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.shop.MoreShopBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.home.R
import kotlinx.android.synthetic.main.home_activity_shop_list.*

import android.net.Uri
import android.view.View
import android.widget.ImageView

class ShopListActivity : BaseActivity<ShopListPresenter>() {
    /**
     * Assigned in initView. getShopListSuccess uses it, so a result delivered before initView has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseAdapter<MoreShopBean>

    override fun getLayoutId(): Int = R.layout.home_activity_shop_list
    override fun getPresenter(): ShopListPresenter = ShopListPresenter()

    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(this)
        // Spacing between rows: it is 15dp wide and painted transparent, so no line shows.
        recycler.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(15f))
                .setPaintColor(color(R.color.transparent))
        )
        // Starts with null data, so rows arrive only through setNewData.
        adapter = object : BaseAdapter<MoreShopBean>(R.layout.home_shop_item_manage, null,recycler) {
            override fun bind(holder: ViewHolder?, item: MoreShopBean?) {
                if (null == holder || null == item) return
                ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_icon), R.mipmap.home_empty_shop_icon, item.cover_map, ScreenUtil.dp2px(8f), true)
                // The three calc counts are converted with toString, while circle is set as it
                // stands.
                holder.setText(R.id.tv_shop_name,item.shop_name)
                    .setText(R.id.tv_address,item.address)
                    .setText(R.id.tv1,item.calc.last.toString())
                    .setText(R.id.tv2,item.calc.today.toString())
                    .setText(R.id.tv3,item.calc.week.toString())
                    .setText(R.id.tv4,item.calc.circle)

                ClickUtil.click(holder.getView(R.id.iv_call), object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // ACTION_DIAL only opens the dialer with the account number filled in, and
                        // the user still places the call.
                        val intents = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.account}"))
                        startActivity(intents)
                    }
                })

                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        // The keys are written before the events are posted, so a listener that
                        // reads them when the event arrives sees this shop.
                        SpUtil.put<Any>("shop_id", item.id)
                        SpUtil.put<Any>("shop_name", item.shop_name)
                        SpUtil.put<Any>("shop_img", item.cover_map)
                        LiveEventBus.get<Any>("home_shop_toggle").post(1)
                        LiveEventBus.get<Any>("work_shop_toggle").post(1)
                        finish()
                    }
                })
            }
        }
        wrapRefresh(recycler)
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                mPresenter.getMoreShopList()
                // Stops the spinner at once while the request is still running, and its result
                // arrives later in getShopListSuccess.
                refreshlayout.finishRefresh()
            }
        }).setEnableLoadMore(false)
    }

    override fun initData() {
        mPresenter.getMoreShopList()
        // Bound to this activity's lifecycle. The posted Int is ignored, so any value triggers a
        // reload.
        LiveEventBus.get<Int>("shop_list_refresh", Int::class.java).observe(this, Observer {
            mPresenter.getMoreShopList()
        })
    }

    fun getShopListSuccess(data: List<MoreShopBean>?) {
        // A null result keeps the rows already shown; an empty one clears them.
        if (null == data) return
        adapter.setNewData(data)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ShopListActivity::class.java)
            context.startActivity(intent)
        }
    }

}
