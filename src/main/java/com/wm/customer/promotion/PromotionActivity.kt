/*
 * Shows one customer's promotion lists as a full screen. start() puts the customer id into the
 * intent. initView reads it and builds two four-column grids, and initData asks
 * PromotionPresenter2 for the spread data. The presenter then calls getCustomerSpreadSuccess,
 * which fills the first grid with the deal group and the second with the newer, older and intent
 * groups joined together. Taps on first-grid cells do nothing, while taps on second-grid cells
 * post that item's customer id on the event bus.
 */
package com.wm.customer.promotion

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerSpreadBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.wm.customer.R

/** 推广列表
 * 联系人/客户推广列表
 */
class PromotionActivity : BaseActivity<PromotionPresenter2>() {

    private lateinit var adapter1: BaseAdapter<CustomerSpreadBean.DataBean>
    private lateinit var adapter2: BaseAdapter<CustomerSpreadBean.DataBean>

    /**
     * If the intent has no customer_id extra, this stays empty, and initData sends that empty id.
     */
    private var customer_Id = ""
    override fun getLayoutId()=R.layout.activity_promotion

    override fun getPresenter(): PromotionPresenter2 {
        return PromotionPresenter2()
    }

    override fun initView() {
        initBar()

        intent?.extras?.apply {
            customer_Id = this.getString("customer_id","")
        }

        findViewById<RecyclerView>(R.id.recycler1).layoutManager = GridLayoutManager(this@PromotionActivity, 4)
        // Both adapters start with no data and attach to their own RecyclerView. Each cell shows
        // the name and loads the avatar, with the default user icon resource passed to the loader.
        adapter1 =  object : BaseAdapter<CustomerSpreadBean.DataBean>(R.layout.customer_item_user_add_people, null, findViewById<RecyclerView>(R.id.recycler1)) {
            override fun bind(holder: ViewHolder?, item: CustomerSpreadBean.DataBean?) {
                holder!!.setText(R.id.tv_name, item!!.name)
                ImageLoader.getInstance().load(
                    holder.getView<ImageView>(R.id.iv_icon),
                    R.mipmap.common_user_icon_default,
                    item.avatar,
                    50
                )
                ClickUtil.click(holder.itemView, ActivityNoopClick)

            }
        }
        findViewById<RecyclerView>(R.id.recycler2).layoutManager = GridLayoutManager(this@PromotionActivity, 4)
        adapter2 =  object : BaseAdapter<CustomerSpreadBean.DataBean>(R.layout.customer_item_user_add_people, null, findViewById<RecyclerView>(R.id.recycler2)) {
            override fun bind(holder: ViewHolder?, item: CustomerSpreadBean.DataBean?) {
                holder!!.setText(R.id.tv_name, item!!.name)
                ImageLoader.getInstance().load(
                    holder.getView<ImageView>(R.id.iv_icon),
                    R.mipmap.common_user_icon_default,
                    item.avatar,
                    50
                )
                ClickUtil.click(holder.itemView, ActivityToggleClick(item))

            }
        }
    }
    /** 初始化状态栏 */
    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    override fun initData() {
        mPresenter.getCustomerSpread(customer_Id)
    }

    fun getCustomerSpreadSuccess(data: CustomerSpreadBean?){
        // A null payload leaves both grids and both counts unchanged.
        if (data == null){
            return
        }

        // The first count comes from the server's deal.total, not from the size of deal.data, so
        // it can differ from the number of cells shown.
        findViewById<TextView>(R.id.tv_people_num1).text = "${data.deal.total}人"
        adapter1.setNewData(data.deal.data)

        // Items are appended in the order newer, older, intent. For example, groups of 2, 0 and 3
        // items give 5 cells and the label 5人.
        val list = mutableListOf<CustomerSpreadBean.DataBean>()
        list.addAll(data.newer.data)
        list.addAll(data.older.data)
        list.addAll(data.intent.data)

        // Unlike the first label, this count is the size of the joined list.
        findViewById<TextView>(R.id.tv_people_num2).text = "${list.size}人"
        adapter2.setNewData(list as MutableList<CustomerSpreadBean.DataBean>)

    }

    companion object {
        /**
         * customerId may be null. Bundle.getString with a default then returns "" in initView.
         */
        fun start(context: Context,customerId:String?) {
            var intent = Intent(context, PromotionActivity::class.java)
            intent.putExtra("customer_id",customerId)
            context.startActivity(intent)
        }
    }
}
