/*
 * Shows one paged list of projects, filtered by status, keyword and date. newInstance stores the
 * status in arguments. initView reads it back and builds the adapter and a SmartRefreshHelper,
 * whose DataSource asks the presenter for each page. keyword, date and userType are read when a
 * page loads or a row binds, so updating them and calling refresh reloads with the new values.
 * Event-bus observers registered in initData do exactly that. Their calls to refreshHelp are
 * null-safe, so they do nothing until initView has built it.
 */
package com.wm.project

import android.os.Bundle
import android.os.Handler

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.SearchBean
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.IAdapter
import com.telnono.common.helper.IDataSoucre
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration

import io.reactivex.Flowable

class ProjectListFragment : BaseFragment<ProjectListPresenter>() {
    companion object {
        /**
         * The status is passed through arguments so initView can read it back.
         */
        fun newInstance(status: Int): ProjectListFragment {
            return ProjectListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
            }
        }

    }

    /**
     * Assigned in initView; using it earlier throws.
     */
    private lateinit var adapter: BaseAdapter<ProjectListBean.DataBean>
    var refreshHelp: SmartRefreshHelper<ProjectListBean.DataBean>? = null
    /**
     * Stays -1 when the argument is missing. Positive values react to date events, and zero or
     * below react to home search events instead.
     */
    private var status = -1 //1:进行中 2：已完成 3：已归档
    private var keyword = ""
    /**
     * Starts in the same formatB form that ProjectFragment seeds its dialog with.
     */
    private var date = TimeFormatUtil.formatB(System.currentTimeMillis())
    /**
     * bind reads this on every row, so a new value only shows after a refresh rebinds the rows.
     */
    var userType = 3

    override fun getLayoutId(): Int {
        return R.layout.project_fragment_project_list
    }

    override fun getPresenter(): ProjectListPresenter {
        return ProjectListPresenter()
    }

    override fun initView() {
        arguments?.apply {
            status = getInt("status", -1)
        }
        // Each non-null user updates userType, then schedules a refresh 200 ms later on the
        // current thread's Handler.
        userViewModel.getUser().observe(this, Observer { user ->
            if (user != null) {
                userType = user.type
                Handler().postDelayed({
                    refreshHelp?.refresh()
                }, 200)
            }
        })
        view!!.findViewById<RecyclerView>(R.id.recycler_project).layoutManager =
            LinearLayoutManager(context)
        // The divider is transparent, so it only adds a 15 dp gap between items.
        view!!.findViewById<RecyclerView>(R.id.recycler_project).addItemDecoration(
            DividerLineItemDecoration(
                context
            ).setPaintWidth(ScreenUtil.dp2px(15f))
                .setPaintColor(color(R.color.transparent))
        )
        // Starts with no items; rows come from the refresh helper's pages.
        adapter = object : BaseAdapter<ProjectListBean.DataBean>(
            R.layout.project_item_project_new, null,
            view!!.findViewById(R.id.recycler_project)
        ) {
            override fun bind(holder: ViewHolder?, item: ProjectListBean.DataBean?) {
                if (holder != null && item != null) {
                    ImageLoader.getInstance()
                        .load(
                            holder.getView(R.id.iv_icon),
                            R.mipmap.project_empty_small_icon,
                            item.image,
                            ScreenUtil.dp2px(8f),
                            true
                        )
                    holder.setText(R.id.tv_num, item.code_number.toString())
                        .setText(R.id.tv_name, item.name)
                        .setGone(R.id.tv_staff, userType != 3)
                        .setText(R.id.tv_staff, "所属员工：${item.belong_user}")
                        .setText(R.id.tv_money, "合同总额：¥${item.total_price}")
                        .setText(R.id.tv_shop, "签约门店：${item.shop?.shop_name}")
                        .setText(R.id.tv_date, "合同周期：${item.start_date} ~ ${item.end_date}")
                    ClickUtil.click(holder.itemView) {
                        // context!! throws if the fragment is detached when the row is clicked.
                        ProjectDetailListActivity.start(context!!, item.id)
                    }
                }
            }
        }
        refreshHelp =
            SmartRefreshHelper<ProjectListBean.DataBean>(
                context,
                adapter as IAdapter<ProjectListBean.DataBean>,
                true,
                R.layout.project_recycler_empty
            )
        // loadData reads keyword, date and status on each call, so a later refresh picks up the
        // updated filters.
        refreshHelp?.dataSource =
            (object : DataSource<ProjectListBean.DataBean>() {
                override fun loadData(page: Int): Flowable<List<ProjectListBean.DataBean>> {
                    return mPresenter.getProjectList(page, keyword, date, status)
                }

            } as IDataSoucre<ProjectListBean.DataBean>)
    }

    override fun initData() {
        LiveEventBus.get<Any>("project_list_refresh")
            .observe(this, Observer {
                refreshHelp?.refresh()
            })
        LiveEventBus.get<Any>("project_detail_refresh")
            .observe(this, Observer {
                refreshHelp?.refresh()
            })
        LiveEventBus.get("customer_list_refresh", Int::class.java)
            .observe(this, Observer {
                // Only the value 2 on this customer channel triggers a reload; null and other
                // values are ignored.
                if (it != null && it == 2) {
                    refreshHelp?.refresh()
                }
            })
        LiveEventBus.get("project_select_date", SearchBean::class.java)
            .observe(this, Observer {
                // This is true for every tab ProjectFragment creates with status 1 to 3. The
                // keyword and date are both replaced from the bean before the reload.
                if (status > 0) {
                    keyword = it.keyword
                    date = it.selectDate
                    refreshHelp?.refresh()
                }
            })
        LiveEventBus.get("home_project_list_search", String::class.java)
            .observe(this, Observer {
                // Only instances without a positive status take the home search keyword; the date
                // is left unchanged.
                if (status <= 0) {
                    keyword = it.toString()
                    refreshHelp?.refresh()
                }
            })
        // Switching shops in either the work or the home screen reloads the list with the same
        // filters.
        LiveEventBus.get<Any>("work_shop_toggle")
            .observe(this, Observer {
                refreshHelp?.refresh()
            })
        LiveEventBus.get<Any>("home_shop_toggle")
            .observe(this, Observer {
                refreshHelp?.refresh()
            })
    }

    override fun loadData() {
    }

}
