/*
 * Shows a paged list of projects filtered by the status passed to newInstance, and each row opens
 * that project's detail screen. The fragment asks HomeProjectListPresenter for a page and receives
 * rows back through getProjectListSuccess. That method either replaces or extends the adapter's
 * data and switches between the list and the empty layout. Keyword, date and paging state live in
 * fields, so every refresh or load-more reuses the last filter. Reloads come from the user
 * LiveData and from several LiveEventBus events, and the sign of status decides which filter
 * events are honored.
 */
package com.wm.home

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.SearchBean
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import kotlinx.android.synthetic.main.home_fragment_home_project_list.*

class HomeProjectListFragment : BaseFragment<HomeProjectListPresenter>() {
    companion object {
        fun newInstance(status: Int): HomeProjectListFragment {
            val fragment = HomeProjectListFragment()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }


    private lateinit var adapter: BaseAdapter<ProjectListBean.DataBean>

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home_project_list
    }

    override fun getPresenter(): HomeProjectListPresenter {
        return HomeProjectListPresenter()
    }

    // Defaults to 1 and is overwritten from the arguments in initView. Above zero, the list takes
    // date-filter events; at zero or below, it takes search and paging events.
    private var status = 1

    private var keyword = ""
    private var date = ""

    // Stays 3 until the user LiveData delivers a user, and bind compares it with 3 to set the
    // staff line's visibility.
    var userType = 3

    override fun initView() {
        // The empty layout shows from the start and is swapped for the list only when
        // getProjectListSuccess receives rows.
        empty(true)
        arguments?.let {
            status = it.getInt("status", 1)
        }
        userViewModel.user.observe(this, Observer {
            if (it != null) {
                userType = it.type
                // Each non-null user sets userType and schedules a reload 200 ms later, while a
                // null user changes nothing.
                Handler().postDelayed({
                    refresh()
                }, 200)
            }
        })
        recycler_project.layoutManager = LinearLayoutManager(context)
        recycler_project.addItemDecoration(
            DividerLineItemDecoration(context)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent))
        )
        adapter = object : BaseAdapter<ProjectListBean.DataBean>(
            R.layout.project_item_project_new,
            null,
            recycler_project
        ) {
            override fun bind(holder: ViewHolder?, item: ProjectListBean.DataBean?) {
                if (holder == null || item == null) return
                ImageLoader.getInstance().load(
                    holder.getView<ImageView>(R.id.iv_icon),
                    R.mipmap.project_empty_small_icon,
                    item.image,
                    ScreenUtil.dp2px(8f), true
                )
                // The staff line's visibility is set before its text, and both the shop name and
                // the dates are read straight from the item.
                holder.setText(R.id.tv_num, item.code_number.toString())
                    .setText(R.id.tv_name, item.name)
                    .setGone(R.id.tv_staff, userType != 3)
                    .setText(R.id.tv_staff, "所属员工：${item.belong_user}")
                    .setText(R.id.tv_money, "合同总额：¥${item.total_price}")
                    .setText(R.id.tv_shop, "签约门店：${item.shop?.shop_name}")
                    .setText(R.id.tv_date, "合同周期：${item.start_date} ~ ${item.end_date}")
                ClickUtil.click(holder.itemView) {
                    ARouter.getInstance().build("/project/ProjectDetailListActivity")
                        .withInt("id", item.id)
                        .navigation()
                }
            }

        }
    }

    // Restarts at page 1 and keeps the current keyword, date and status.
    fun refresh() {
        page = 1
        mPresenter.getProjectList(page, keyword, date, status)
    }

    private fun loadMore() {
        // Counts from loadedPage rather than page, so several calls made before a reply all ask
        // for the same next page.
        page = loadedPage + 1
        mPresenter.getProjectList(page, keyword, date, status)
    }

    override fun initData() {
        // Loads page 1 at once; every observer below reloads through refresh or loadMore with the
        // stored filter.
        refresh()
        LiveEventBus.get<Any>("project_list_refresh")
            .observe(this, Observer {
                refresh()
            })
        LiveEventBus.get<Any>("project_detail_refresh")
            .observe(this, Observer {
                refresh()
            })
        LiveEventBus.get("customer_list_refresh", Int::class.java)
            .observe(this, Observer {
                // Only the value 2 triggers a reload, and null or any other value is ignored.
                if (it != null && it == 2) {
                    refresh()
                }
            })
        LiveEventBus.get("project_select_date", SearchBean::class.java)
            .observe(this, Observer {
                // Only lists with a status above zero take both the keyword and the date from this
                // event.
                if (status > 0) {
                    keyword = it.keyword
                    date = it.selectDate
                    refresh()
                }

            })

        LiveEventBus.get("home_project_list_search", String::class.java).observe(this,
            Observer {
                // Lists with a status of zero or below take the search text as the keyword and
                // keep the old date.
                if (status <= 0) {
                    keyword = it.toString()
                    refresh()
                }
            })
        LiveEventBus.get("home_project_list_refresh", Boolean::class.java).observe(this,
            Observer {
                if (status <= 0) {
                    // A true value reloads from page 1, and false fetches the page after
                    // loadedPage.
                    if (it) refresh() else loadMore()
                }
            })

        LiveEventBus.get<Any>("work_shop_toggle")
            .observe(this, Observer {
                refresh()
            })

        LiveEventBus.get<Any>("home_shop_toggle")
            .observe(this, Observer {
                refresh()
            })

    }

    private fun empty(isEmpty: Boolean) {
        emptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recycler_project.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun loadData() {

    }


    // page is the page last requested, and loadedPage is the page whose reply was last handled.
    private var page = 1
    private var loadedPage = 1
    fun getProjectListSuccess(data: List<ProjectListBean.DataBean>?) {
        // This is recorded even for an empty page, so if page 2 comes back empty, the next
        // loadMore asks for page 3.
        loadedPage = page
        if (data.isNullOrEmpty()) {
            // An empty page after the first returns here without touching the rows or the empty
            // state.
            if (page == 1) {
                adapter.setNewData(data)
                empty(true)
            }
            return
        }
        // empty(false) runs only when rows arrive; an empty first page calls empty(true) above.
        empty(false)
        if (page == 1)
            adapter.setNewData(data)
        else adapter.addData(data)

    }

}
