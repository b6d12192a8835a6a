/*
 * Shows a paged, refreshable list of one customer's home-work records. start passes the customer
 * id as an intent extra. initView reads it, tracks the current user's type, builds the row adapter
 * and gives SmartRefreshHelper a data source that asks the presenter for each page. initData then
 * triggers the first load and reloads whenever a "home_work_list_refresh" event arrives. Tapping a
 * row routes to a detail screen with that item's id.
 */
package com.wm.customer.baoxiu

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.customer.R
import io.reactivex.Flowable

class BaoXiuRecordActivity : BaseActivity<BaoXiuRecordPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.customer_activity_bao_xiu_record
    }

    override fun getPresenter(): BaoXiuRecordPresenter {
        return BaoXiuRecordPresenter()
    }

    companion object {
        /**
         * customerId may be null; initView then falls back to "-1".
         */
        fun start(context: Context,customerId:String?){
            var intent= Intent(context,BaoXiuRecordActivity::class.java)
            intent.putExtra("customer_id",customerId)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: BaseAdapter<HomeWorkListBean.DataBean>
    private var smartRefreshHelper: SmartRefreshHelper<HomeWorkListBean.DataBean>? = null
    /**
     * Stays "-1" when the activity is opened without extras.
     */
    private var customerId: String = "-1"
    /**
     * Read at bind time for the staff_layout setGone flag; changing it does not rebind rows
     * already on screen, so only rows bound later see the new value.
     */
    var userType: Int = 3
    private var page = 1

    override fun initView() {
        initBar()
        if (intent!=null){
            if (intent.extras!=null){
                // Bundle.getString returns the default both when the key is missing and when it
                // holds null, so start(context, null) yields "-1".
                customerId= intent.extras!!.getString("customer_id","-1")
            }
        }
        // The observer is tied to this activity's lifecycle, so it stops receiving user updates
        // once the activity is destroyed.
        userViewModel.getUser().observe(this, Observer { bean ->
            bean?.let {
                userType = it.type
            }
        })
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        // A transparent 10dp divider acts only as vertical spacing between cards.
        recycler.addItemDecoration(DividerLineItemDecoration(this).setPaintWidth(ScreenUtil.dp2px(10f)).setPaintColor(color(R.color.transparent)))
        // Starts with no data; SmartRefreshHelper fills the list from the data source below.
        adapter = object : BaseAdapter<HomeWorkListBean.DataBean>(R.layout.customer_item_baoxiu, null, recycler) {
            override fun bind(holder: ViewHolder?, item: HomeWorkListBean.DataBean?) {
                holder?.let {
                    item?.let { item ->
                        it.setText(R.id.tv_title, item.title)
                                .setText(R.id.tv_number, item.code_number)
                                .setText(R.id.tv_type, item.level)
                                .setText(R.id.tv_status, item.state_info)
                                .setTextColor(R.id.tv_status, color(if (item.state == 0) R.color.common_red else R.color.common_999))
                                .setText(R.id.tv_time, item.created_at)
                                .setText(R.id.tv_content, item.content)
                                .setText(R.id.tv_name1, item.customer?.name)
                                .setText(R.id.tv_mobile1, item.customer?.mobile)
                                .setText(R.id.tv_name2, item.do_name)
                                .setText(R.id.tv_mobile2, item.do_mobile)
                                .setText(R.id.tv_time3, item.tasktime)
                                .setGone(R.id.staff_layout, userType!= 3)
                                .setText(R.id.tv_staff, item.belong_user)
                                .setText(R.id.tv_address, item.service_address)
                                .setTextColor(R.id.tv_type, color(when (item.level) {
                                    "普通作业" -> R.color.customer_home_work_normal
                                    "紧急作业" -> R.color.customer_home_work_urgent
                                    "预约作业" -> R.color.customer_home_work_reserve
                                    else -> R.color.common_bg_gray
                                }))
                        // The route receives the record's id as the int extra "id".
                        ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                            override fun click(view: View?) {
                                ARouter.getInstance()
                                        .build("/work/HomeWorkDetailActivity")
                                        .withInt("id", item.id)
                                        .navigation()
                            }

                        })
                    }
                }
            }


        }
        // Must come after adapter is assigned, since the helper is built around the lateinit
        // adapter.
        smartRefreshHelper = SmartRefreshHelper(this, adapter)
        smartRefreshHelper?.setDataSource(object : DataSource<HomeWorkListBean.DataBean>() {
            override fun loadData(page: Int): Flowable<MutableList<HomeWorkListBean.DataBean>> {
                // Forwards the page number chosen by the helper, together with the customer id
                // read in initView.
                return mPresenter.getHomeWorkList(page, customerId)
            }
        })
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()

    }

    override fun initData() {
        // smartRefreshHelper is null-checked, so this does nothing if initView has not created it
        // yet.
        smartRefreshHelper?.refresh()
        // The posted Int is ignored; any event reloads the whole list through refresh, and the
        // observer is bound to this activity's lifecycle.
        LiveEventBus.get("home_work_list_refresh", Int::class.java).observe(this, Observer { position ->
            smartRefreshHelper?.refresh()
        })
    }
}
