/*
 * Shows work-order search results in a list and reloads it when a new keyword or a list-refresh
 * event arrives. initView builds the RecyclerView, the item binder and a SmartRefreshHelper whose
 * DataSource asks SearchTaskPresenter.search for each page with the current keyword. initData
 * triggers the first refresh and subscribes to two LiveEventBus channels. The keyword field is the
 * shared state: every page load reads it, and an item click reports it with the item id before
 * opening the detail screen.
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
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.home.R
import io.reactivex.Flowable

class SearchTaskFragment : BaseFragment<SearchTaskPresenter>() {
    override fun getLayoutId(): Int = R.layout.home_fragment_search_task
    override fun getPresenter(): SearchTaskPresenter = SearchTaskPresenter()
    /**
     * Assigned in initView; reading it earlier throws because it is lateinit.
     */
    private lateinit var adapter: BaseAdapter<HomeWorkListBean.DataBean>
    /**
     * Stays null until initView runs, so the safe calls in initData do nothing before then.
     */
    private var smartRefreshHelper: SmartRefreshHelper<HomeWorkListBean.DataBean>? = null

    override fun loadData() {
    }

    override fun initView() {
        //列表
        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(context)
        // The divider is drawn in a transparent colour, so only its 10dp width, converted to
        // pixels, shows as space between items.
        view!!.findViewById<RecyclerView>(R.id.recycler)
            .addItemDecoration(
                DividerLineItemDecoration(context).setDividerColor(color(R.color.transparent))
                    .setPaintWidth(ScreenUtil.dp2px(10f))
            )
        // Starts with no items (null list) and is bound to the same recycler.
        adapter = object :
            BaseAdapter<HomeWorkListBean.DataBean>(
                R.layout.home_work_homework_item,
                null,
                view!!.findViewById<RecyclerView>(R.id.recycler)
            ) {
            override fun bind(holder: ViewHolder?, item: HomeWorkListBean.DataBean?) {
                // A null holder or item leaves the row unbound.
                if(holder == null || item== null){
                    return
                }else{
                    // The status text is red only when state is 0 and grey otherwise; the type
                    // colour follows the level text, so any level outside the three known labels
                    // falls back to common_bg_gray.
                    holder.setText(R.id.tv_title,item.title)
                            .setText(R.id.tv_number, item.code_number)
                            .setText(R.id.tv_type,item.level)
                            .setText(R.id.tv_status,item.state_info)
                            .setTextColor(
                                R.id.tv_status, color(
                                    if (item.state == 0) R.color.common_red
                                    else R.color.common_999
                                )
                            )
                            .setText(R.id.tv_time,item.created_at)
                            .setText(R.id.tv_content,item.content)
                            .setText(R.id.tv_name1,item.customer?.name)
                            .setText(R.id.tv_mobile1,item.customer?.mobile)
                            .setText(R.id.tv_name2,item.do_name)
                            .setText(R.id.tv_mobile2,item.do_mobile)
                            .setText(R.id.tv_time3,item.tasktime)
                            .setText(R.id.tv_address,item.service_address)
                            .setTextColor(R.id.tv_type,color(when(item.level){
                              "普通作业" -> R.color.home_home_work_normal
                            "预约作业" -> R.color.home_home_work_reserve
                            "紧急作业" -> R.color.home_home_work_urgent
                            else -> R.color.common_bg_gray
                        }))
                    // The listener is set again on every bind and reads keyword at click time, so
                    // it reports the keyword current when tapped, not when bound.
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(view: View?) {
                            //搜索详情关键字
                            mPresenter.putKeyword(keyword, "task", item.id.toString())
                            ARouter.getInstance().build("/work/HomeWorkDetailActivity")
                                .withInt("id", item.id).navigation()
                        }
                    })
                }

            }


        }
        // Created after the adapter because the helper wraps it.
        smartRefreshHelper = SmartRefreshHelper(context, adapter)
        smartRefreshHelper?.setDataSource(object :
                DataSource<HomeWorkListBean.DataBean>() {
                // Called for each page; with an empty keyword the presenter returns an empty list
                // without a request.
                override fun loadData(page: Int): Flowable<List<HomeWorkListBean.DataBean>> {
                    return mPresenter.search(keyword, "task", page)
                }
            })
    }

    /**
     * Starts empty, so the first refresh in initData shows an empty list and sends no request.
     */
    var keyword = ""
    override fun initData() {
        smartRefreshHelper?.refresh()
        LiveEventBus.get("search_keyword", String::class.java)
            .observe(this, object : Observer<String> {
                // The new keyword is stored before refreshing, so the reload and later clicks use
                // it.
                override fun onChanged(t: String) {
                    keyword = t
                    smartRefreshHelper?.refresh()
                }
            })
        LiveEventBus.get("home_work_list_refresh", Integer.TYPE).observe(this, object: Observer<Int> {
            // The integer sent with the event is ignored; any event just reloads the list.
            override fun onChanged(t: Int?) {
                smartRefreshHelper?.refresh()
            }

        })
    }

    companion object {
        fun newInstance(): SearchTaskFragment {
            // The bundle is empty, so the fragment takes no arguments.
            val fragment = SearchTaskFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
