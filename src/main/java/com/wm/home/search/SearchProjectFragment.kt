/*
 * Shows a paged list of projects matching the current search keyword and opens a project's detail
 * screen when a row is tapped. initView builds the RecyclerView, a row-binding adapter and a
 * SmartRefreshHelper. The helper's data source asks the presenter for each page using whatever
 * keyword is current at that moment. initData then starts the first load and listens on
 * LiveEventBus for a new keyword, which is stored and triggers a reload, and for a plain reload
 * signal. initView must run before initData, because every refresh goes through the helper created
 * there, and while that helper is null the safe-call refreshes do nothing.
 */
package com.wm.home.search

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
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.home.R

import io.reactivex.Flowable

class SearchProjectFragment : BaseFragment<SearchProjectPresenter>() {

    companion object {
        /**
         * The arguments bundle is empty; the keyword arrives later over the event bus rather than
         * through arguments.
         */
        fun newInstance(): SearchProjectFragment {
            val fragment = SearchProjectFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read by both the data source and the row click handler at the moment they run; while it is
     * empty the presenter returns an empty list without making a request.
     */
    var keyword = ""
    /**
     * Defaults to 3, so the staff line is shown until the user LiveData delivers a type.
     */
    var userType = 3

    override fun getLayoutId(): Int = R.layout.home_fragment_search_project

    override fun getPresenter(): SearchProjectPresenter = SearchProjectPresenter()

    override fun initView() {
        // Only changes userType; rows that are already bound are not redrawn, so the staff line
        // changes for a row only when that row is bound again.
        userViewModel.user.observe(this, Observer {
            it?.run {
                userType = type
            }
        })

        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(
            DividerLineItemDecoration(context)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent))
        )
        adapter = object :
            BaseAdapter<ProjectListBean.DataBean>(R.layout.project_item_project_new, null, recycler) {
            override fun bind(holder: ViewHolder?, item: ProjectListBean.DataBean?) {
                if (holder == null || item == null) return
                ImageLoader.getInstance().load(
                    holder.getView(R.id.iv_icon),
                    R.mipmap.project_empty_small_icon,
                    item.image, ScreenUtil.dp2px(8f), true
                )
                // The owning employee is only shown to users of type 3
                holder.setText(R.id.tv_num, item.code_number.toString())
                    .setText(R.id.tv_name, item.name)
                    .setGone(R.id.tv_staff, userType != 3)
                    .setText(R.id.tv_staff, "所属员工：" + item.belong_user)
                    .setText(R.id.tv_money, "合同总额：¥" + item.total_price)
                    .setText(R.id.tv_shop, "签约门店：" + item.shop?.shop_name)
                    .setText(R.id.tv_date, "合同周期：" + item.start_date + " ~ " + item.end_date)
                // The keyword is recorded before routing. For example, keyword "abc" and item id
                // 42 send ("abc", "project", "42") to putKeyword and then open the detail screen
                // with id 42.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        mPresenter.putKeyword(keyword, "project", item.id.toString())
                        ARouter.getInstance().build("/project/ProjectDetailListActivity")
                            .withInt("id", item.id)
                            .navigation()
                    }
                })
            }
        }
        smartRefreshHelper = SmartRefreshHelper(context, adapter)
        smartRefreshHelper?.setDataSource(object : DataSource<ProjectListBean.DataBean>() {
            override fun loadData(page: Int): Flowable<List<ProjectListBean.DataBean>> {
                return mPresenter.search(keyword, "project", page)
            }
        })
    }

    private lateinit var adapter: BaseAdapter<ProjectListBean.DataBean>
    private var smartRefreshHelper: SmartRefreshHelper<ProjectListBean.DataBean>? = null

    override fun initData() {
        // The first load runs with the initial empty keyword, which yields an empty list.
        smartRefreshHelper?.refresh()
        LiveEventBus.get("search_keyword", String::class.java).observe(this, Observer {
            keyword = it
            smartRefreshHelper?.refresh()
        })

        LiveEventBus.get<Any>("project_list_refresh").observe(this, Observer {
            smartRefreshHelper?.refresh()
        })

    }

    override fun loadData() {
    }

}
