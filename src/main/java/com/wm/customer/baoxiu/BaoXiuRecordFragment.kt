/*
 * Shows a paged, pull-to-refresh list of work orders for one customer, identified by the customer
 * id in the fragment arguments. initView sets up the RecyclerView, a row adapter that fills each
 * card from a HomeWorkListBean.DataBean, and a SmartRefreshHelper whose DataSource asks the
 * presenter for each page. initData then starts the first refresh and repeats it whenever a
 * "home_work_list_refresh" event arrives on LiveEventBus. The signed-in user's type, watched
 * through userViewModel, decides whether each row shows its staff section.
 */
package com.wm.customer.baoxiu

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.IAdapter
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.customer.R
import io.reactivex.Flowable

class BaoXiuRecordFragment : BaseFragment<BaoXiuPresenter>() {
    companion object {
        /**
         * Stores the id under "customer_id", the key initView reads back; a null id is read back
         * as "" because Bundle.getString returns the default for a null value.
         */
        fun newInstance(customerId: String?): BaoXiuRecordFragment {
            val fragment = BaoXiuRecordFragment()
            val arguments = Bundle()
            fragment.arguments = arguments
            arguments.putString("customer_id",customerId)
            return fragment
        }
    }

    private lateinit var adapter: BaseAdapter<HomeWorkListBean.DataBean>
    private var smartRefreshHelper: SmartRefreshHelper<HomeWorkListBean.DataBean>? = null
    /**
     * Stays "-1" only when the fragment has no arguments at all; with arguments, a missing or null
     * id becomes "" instead.
     */
    private var customerId : String = "-1"
    /**
     * Defaults to 3, so the staff section is shown until the user observer reports another type;
     * rows already on screen keep their old visibility until they are bound again.
     */
    var userType = 3
    private var page = 1
    override fun getLayoutId() = R.layout.customer_fragment_bao_xiu_record
    override fun getPresenter() = BaoXiuPresenter()
    override fun initView() {
        arguments?.let {
            customerId = it.getString("customer_id", "")
        }
        // Bound to the fragment's lifecycle, so updates stop when it is destroyed.
        userViewModel.getUser().observe(this, Observer {
            it?.let {
                userType = it.type
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            DividerLineItemDecoration(context)
            .setPaintWidth(ScreenUtil.dp2px(10f))
            .setPaintColor(color(R.color.transparent))
        )
        // Starts with no data; the refresh helper supplies the pages later.
        adapter = object : BaseAdapter<HomeWorkListBean.DataBean>(R.layout.customer_item_baoxiu,null,requireView().findViewById<RecyclerView>(R.id.recycler)){
            override fun bind(holder: ViewHolder?, item: HomeWorkListBean.DataBean?) {
                holder?.let {
                    item?.let {
                        // A state of 0 colours the status red, any other state grey; the staff
                        // layout is hidden for every user type except 3, and a level text outside
                        // the three known labels gets the gray background colour.
                        holder.setText(R.id.tv_title,it.title)
                            .setText(R.id.tv_number,it.code_number)
                            .setText(R.id.tv_type,it.level)
                            .setText(R.id.tv_status,it.state_info)
                            .setTextColor(R.id.tv_status,color(if (it.state == 0) R.color.common_red else R.color.common_999))
                            .setText(R.id.tv_time, it.created_at)
                            .setText(R.id.tv_content,it.content)
                            .setText(R.id.tv_name1,it.customer?.name)
                            .setText(R.id.tv_mobile1,it.customer?.mobile)
                            .setText(R.id.tv_name2,it.do_name)
                            .setText(R.id.tv_mobile2,it.do_mobile)
                            .setText(R.id.tv_time3,it.tasktime)
                            .setGone(R.id.staff_layout, userType != 3)
                            .setText(R.id.tv_staff,it.belong_user)
                            .setText(R.id.tv_address,it.service_address)
                            .setTextColor(
                                R.id.tv_type, color(
                                // colour of the level label by work type
                                when (it.level) {
                                    "预约作业" -> R.color.customer_home_work_reserve
                                    "紧急作业" -> R.color.customer_home_work_urgent
                                    "普通作业" -> R.color.customer_home_work_normal
                                    else -> R.color.common_bg_gray
                                }
                                )
                            )
                        // The listener captures this row's item, so each row opens the detail
                        // screen with its own id.
                        ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                            override fun click(view: View) {
                                ARouter.getInstance().build("/work/HomeWorkDetailActivity")
                                    .withInt("id", it.id)
                                    .navigation()
                            }
                        })
                    }
                }
            }
        }
        // The helper calls loadData for each page it needs and puts the results into the adapter.
        smartRefreshHelper = SmartRefreshHelper(context, adapter as IAdapter<HomeWorkListBean.DataBean>)
        smartRefreshHelper?.setDataSource(object : DataSource<HomeWorkListBean.DataBean>() {
            override fun loadData(page: Int): Flowable<List<HomeWorkListBean.DataBean>?> {
                // Passes the helper's page number straight through, together with the customer id
                // read in initView.
                return mPresenter.getHomeWorkList(page,customerId)
            }
        })
    }

    override fun initData() {
        // Runs here, after initView has set the data source, so the first load has somewhere to
        // fetch from.
        smartRefreshHelper?.refresh()
        LiveEventBus
            .get("home_work_list_refresh",Int::class.java)
            .observe(this, Observer {
                smartRefreshHelper?.refresh()
            })
    }

    override fun loadData() {
    }
}
