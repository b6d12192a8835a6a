/*
 * Shows a paged list of finance records and opens the import screen from the toolbar's right
 * button. initView styles the status bar, watches the current user, and wires the RecyclerView
 * adapter to a SmartRefreshHelper whose data source asks FinancePresenter.getFinanceList for each
 * page. initData starts the first refresh, and initEvent attaches the click handler. The adapter
 * and helper fields are set only in initView, so it has to run before initData.
 */
package com.wm.work.money

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.FinanceListBean
import com.telnono.common.data.work.FinanceListBean.DataBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.IAdapter
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R

import io.reactivex.Flowable

class FinanceActivity : BaseActivity<FinancePresenter>() {


    override fun getLayoutId(): Int {
        return R.layout.work_activity_finance
    }

    override fun getPresenter(): FinancePresenter {
        return FinancePresenter()
    }

    override fun initView() {
        initBar()
        // Each non-null UserBean replaces type, and a null emission keeps the previous value; with
        // this activity as the lifecycle owner, LiveData stops delivering once it is destroyed.
        userViewModel.getUser().observe(this as LifecycleOwner, object : Observer<UserBean> {
            override fun onChanged(bean: UserBean?) {
                if (bean != null) {
                    type = bean.type
                }
            }
        })

        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setDividerColor(color(R.color.transparent))
        )
        adapter = object : BaseAdapter<FinanceListBean.DataBean>(R.layout.work_finance_item, null, recycler) {
            override fun bind(holder: ViewHolder?, item: DataBean?) {
                holder?.run {
                    // A null item skips binding entirely, so the row's views keep whatever they
                    // showed before.
                    if (item != null) {
                        // The amount gets a yuan-sign prefix; for example, a total_amount of 12.5
                        // shows as "￥12.5".
                        setText(R.id.tv_money, "￥${item.total_amount}")
                            .setText(R.id.tv_name, item.pay_name)
                            .setText(R.id.tv_time, item.created_at)
                            .setText(R.id.tv_number, item.order_sn)
                            .setText(R.id.tv_pay_type, item.pay_method)
                            .setText(R.id.tv_pay_account, item.pay_account)
                            .setText(R.id.tv_remark, item.remark)
                            .setText(R.id.tv_staff, item.customer.sale.real_name)
                            .setText(R.id.tv_customer, item.customer.name)
                    }

                }
            }

        }
        refreshHelper = SmartRefreshHelper(this, adapter as IAdapter<DataBean>)
        refreshHelper?.setDataSource(object : DataSource<DataBean>() {
            override fun loadData(page: Int): Flowable<List<DataBean>> {
                // The refresh helper supplies the page number, and a failed request arrives here
                // as an empty list.
                return mPresenter.getFinanceList(page)
            }

        })
    }

    override fun initData() {
        refreshHelper?.refresh()
    }


    override fun initEvent() {
        ClickUtil.click(
            mToolBarLayout.rightButton,
            OpenImportClick
        )
    }


    /**
     * Sets the gray page background color on the status bar, with dark status bar text.
     */
    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f).init()
    }

    private lateinit var adapter: BaseAdapter<DataBean>

    /**
     * Starts at 3 until the observed user supplies its own type.
     */
    private var type: Int = 3
    private var refreshHelper: SmartRefreshHelper<DataBean>? = null

    companion object {
        /**
         * Opens this screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FinanceActivity::class.java))
        }
    }

}
