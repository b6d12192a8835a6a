/*
 * Shows a paged list of homework records in a RecyclerView, and tapping a row opens that record's
 * detail screen. initView reads the type argument, builds the adapter and wraps it in a
 * SmartRefreshHelper whose data source asks HomeWorkListPresenter for each page. initData then
 * starts the first refresh and runs it again whenever a home_work_list_refresh event arrives. The
 * user's type, taken from userViewModel, decides whether rows show the staff block.
 */
package com.wm.work.homework

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R

import io.reactivex.Flowable
import kotlinx.android.synthetic.main.work_fragment_home_work_list.*

class HomeWorkListFragment : BaseFragment<HomeWorkListPresenter>() {

    override fun getLayoutId() = R.layout.work_fragment_home_work_list

    override fun getPresenter() = HomeWorkListPresenter()

    // Created in initView from the adapter and the data source and null until then, so the later
    // ?. calls on it do nothing before initView has run.
    private var refreshHelper: SmartRefreshHelper<HomeWorkListBean.DataBean>? = null

    private var adapter: BaseAdapter<HomeWorkListBean.DataBean>? = null

    // Filter index read from the arguments, 0 when none was given; it is lowered by one before it
    // reaches the presenter.
    private var type = 0

    // Stays 3 until the observed user supplies its type; rows bound before that update keep the
    // default, because nothing here re-binds the adapter when it changes.
    var userType = 3

    override fun initView() {
        arguments?.let {
            type = it.getInt("type", 0)
        }

        userViewModel.user.observe(this, Observer {
            it?.let {
                userType = it.type
            }
        })

        recycler.layoutManager = LinearLayoutManager(context)
        // A transparent 10dp divider leaves a gap between rows instead of drawing a visible line.
        recycler.addItemDecoration(
                DividerLineItemDecoration(context)
                        .setDividerColor(color(R.color.transparent))
                        .setPaintWidth(ScreenUtil.dp2px(10f))
        )

        // Starts with a null list; the adapter is then handed to SmartRefreshHelper below.
        adapter = object : BaseAdapter<HomeWorkListBean.DataBean>(R.layout.work_homework_item, null, recycler) {
            override fun bind(holder: ViewHolder?, item: HomeWorkListBean.DataBean?) {
                // Binding is skipped entirely when either the holder or the item is null.
                holder?.let {
                    item?.let {
                        // Status text is red only when state is 0 and gray otherwise. The staff
                        // block is hidden for every user type except 3. The level label picks one
                        // of three colours by exact text match, and any other value, null
                        // included, falls back to gray.
                        holder.setText(R.id.tv_title, item.title)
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

                                .setGone(R.id.staff_layout, userType != 3)
                                .setText(R.id.tv_staff, item.belong_user)
                                .setText(R.id.tv_address, item.service_address)//服务地址
                                .setTextColor(R.id.tv_type, color(
                                        when (item.level) {
                                            "普通作业" -> R.color.work_home_work_normal
                                            "预约作业" -> R.color.work_home_work_reserve
                                            "紧急作业" -> R.color.work_home_work_urgent
                                            else -> R.color.common_bg_gray
                                        }
                                ))

                        // The click handler is set again on each bind, so a recycled row opens the
                        // item it currently shows, by that item's id.
                        ClickUtil.click(holder.itemView) {
                            HomeWorkDetailActivity.start(context!!, item.id)
                        }
                    }
                }
            }
        }

        refreshHelper = SmartRefreshHelper(context!!, adapter!!).apply {
            setDataSource(object : DataSource<HomeWorkListBean.DataBean>() {
                override fun loadData(page: Int): Flowable<MutableList<HomeWorkListBean.DataBean>> {
                    // The type is shifted to the presenter's state value: type 2 sends state 1,
                    // and the default type 0 sends -1.
                    return mPresenter.getHomeWorkList(page, type - 1)
                }
            })
        }
    }

    override fun initEvent() {
    }

    // Needs refreshHelper from initView; if it is still null, the ?. call skips the first load
    // without an error.
    override fun initData() {
        refreshHelper?.refresh()

        // The posted Int itself is ignored, since any event on this key just reloads; the observer
        // is tied to this fragment's lifecycle.
        LiveEventBus.get("home_work_list_refresh", Int::class.java)
                .observe(this, Observer {
                    refreshHelper?.refresh()
                })
    }

    override fun loadData() {
    }

    companion object {
        /**
         * Type goes into the arguments bundle rather than a field, so Android restores it when it
         * recreates the fragment, and initView reads it back.
         */
        fun newInstance(type: Int): HomeWorkListFragment {
            val fragment = HomeWorkListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
