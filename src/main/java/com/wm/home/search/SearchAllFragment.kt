/*
 * Shows a combined search preview in four sections (customers, staff users, projects and tasks),
 * each a header layout plus a RecyclerView holding at most two rows. initView builds the four
 * adapters and hides every section. initData runs a search through SearchAllPresenter and re-runs
 * it whenever the keyword or one of the list-refresh channels on LiveEventBus fires. The
 * presenter's result reaches searchSuccess, which toggles the empty layout and the sections and
 * feeds each adapter. Tapping a row hands the keyword to the presenter and opens the matching
 * screen via ARouter, while each look button posts its section number on search_show_fragment.
 */
package com.wm.home.search

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.home.SearchResultBean
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.home.R

/**
 * keyword and userType are shared state read inside the adapters' bind and click code, so their
 * values at bind or click time decide behaviour, not their values when the adapters were created.
 */
class SearchAllFragment : BaseFragment<SearchAllPresenter>() {
    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null but holds no keys; the keyword
         * arrives later through the search_keyword event.
         */
        fun newInstance(): SearchAllFragment {
            val fragment = SearchAllFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_search_all
    }

    override fun getPresenter(): SearchAllPresenter {
        return SearchAllPresenter()
    }

    /**
     * Starts with the empty layout shown and all four sections hidden, so only the empty state
     * appears until searchSuccess gets a non-empty result.
     */
    override fun initView() {
        requireView().findViewById<View>(R.id.emptyLayout).visibility = View.VISIBLE
        // The adapters must exist before searchSuccess runs: they are lateinit, and calling
        // setNewData on an unset one throws UninitializedPropertyAccessException.
        initRecycler1()
        initRecycler2()
        initRecycler3()
        initRecycler4()
        showEmpty(1, false)
        showEmpty(2, false)
        showEmpty(3, false)
        showEmpty(4, false)
        // Copies the current user's type into userType; a null emission keeps the previous value,
        // so rows bound before any user arrives use the default 3.
        userViewModel.user.observe(this, Observer<UserBean> { data ->
            if (data != null) {
                userType = data.type
            }
        })
    }

    /**
     * Each look button posts its section number on the search_show_fragment channel: 1 customers,
     * 2 users, 3 projects, 4 tasks, matching the numbering of showEmpty and the recyclers.
     */
    override fun initEvent() {
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_look1), ClickUtil.Click {
            LiveEventBus.get("search_show_fragment", Int::class.java).post(1)
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_look2), ClickUtil.Click {
            LiveEventBus.get("search_show_fragment", Int::class.java).post(2)
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_look3), ClickUtil.Click {
            LiveEventBus.get("search_show_fragment", Int::class.java).post(3)
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_look4), ClickUtil.Click {
            LiveEventBus.get("search_show_fragment", Int::class.java).post(4)
        })
    }

    /**
     * Shows or hides one section's header layout and its RecyclerView together, so a header never
     * appears without its list. Example: showEmpty(3, true) sets layout3 and recycler3 to VISIBLE,
     * while showEmpty(3, false) sets both to GONE, which also removes them from layout. Any i
     * outside 1 to 4 matches no branch and changes nothing.
     */
    private fun showEmpty(i: Int, isShow: Boolean) {
        when (i) {
            1 -> {
                requireView().findViewById<RelativeLayout>(R.id.layout1)
                        .visibility = if (isShow) View.VISIBLE else View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler1)
                        .visibility = if (isShow) View.VISIBLE else View.GONE
            }
            2 -> {
                requireView().findViewById<RelativeLayout>(R.id.layout2)
                        .visibility = if (isShow) View.VISIBLE else View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler2)
                        .visibility = if (isShow) View.VISIBLE else View.GONE
            }
            3 -> {
                requireView().findViewById<RelativeLayout>(R.id.layout3)
                        .visibility = if (isShow) View.VISIBLE else View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler3)
                        .visibility = if (isShow) View.VISIBLE else View.GONE
            }
            4 -> {
                requireView().findViewById<RelativeLayout>(R.id.layout4)
                        .visibility = if (isShow) View.VISIBLE else View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler4)
                        .visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Each adapter holds one section's rows; it is created in initView and refilled by
     * searchSuccess.
     */
    private lateinit var adapter1: BaseAdapter<SearchResultBean.DataBean.CustomerBean>
    private lateinit var adapter2: BaseAdapter<SearchResultBean.DataBean.UserBean>
    private lateinit var adapter3: BaseAdapter<SearchResultBean.DataBean.ProjectBean>
    private lateinit var adapter4: BaseAdapter<SearchResultBean.DataBean.TaskBean>
    /**
     * Current search text. Every search_keyword event replaces it, every search call reads it, and
     * row clicks pass it to putKeyword.
     */
    var keyword = ""
    /**
     * User type taken from userViewModel, 3 until the observer delivers a user; project and task
     * rows use it to set the visibility of their staff field.
     */
    var userType = 3
    private fun initRecycler1() {
        // Vertical list with a transparent 10dp divider, which only adds spacing between rows.
        requireView().findViewById<RecyclerView>(R.id.recycler1).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler1)
                .addItemDecoration(DividerLineItemDecoration(context)
                        .setDividerColor(color(R.color.transparent))
                        .setPaintWidth(ScreenUtil.dp2px(10f))
                )
        // The adapter gets null data plus the RecyclerView itself and stays empty until
        // searchSuccess calls setNewData.
        adapter1 = object : BaseAdapter<SearchResultBean.DataBean.CustomerBean>(R.layout.home_customer_item_customer, null, requireView().findViewById<RecyclerView>(R.id.recycler1)) {
            // Fills one customer row. An empty age falls back to a zero-age label, and iv_sea's
            // state depends on sale_id being empty or parsing to 0 or less.
            override fun bind(holder: ViewHolder, item: SearchResultBean.DataBean.CustomerBean) {
                ImageLoader.getInstance()
                        .load(holder.getView(R.id.iv_icon) as ImageView, R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f))
                // The call button is only shown for a real number, not a placeholder text
                holder.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_mobile, item.mobile)
                        .setText(R.id.tv_last_time, "上次进店时间：" + item.latest_entry_time)
                        .setText(R.id.kehu_type, item.customer_type_info?.name)
                        .setGone(R.id.iv_call, !TextUtils.isEmpty(item.mobile) && !item.mobile!!.contains("设置"))
                        .setText(R.id.tv_age, if (!TextUtils.isEmpty(item.age)) item.age + "岁" else "0岁")
                        .setText(R.id.tv_sex, when (item.gender) {
                            // Gender 1 and 2 map to two fixed labels; any other value, null
                            // included, falls to the blank else branch.
                            1 -> "男"
                            2 -> "女"
                            else -> ""
                        })
                        .setGone(R.id.iv_sea, TextUtils.isEmpty(item.sale_id) || item.sale_id.toInt() <= 0)
                // Row tap hands the presenter the current keyword, the category tag customer and
                // this customer's id, then opens the customer screen with the id as a string
                // extra.
                ClickUtil.click(holder.itemView, ClickUtil.Click {
                    mPresenter.putKeyword(keyword, "customer", item.customer_id.toString())
                    ARouter.getInstance().build("/customer/CustomerActivity3")
                            .withString("customer_id", item.customer_id.toString())
                            .navigation()
                })
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, so no call permission is needed.
                ClickUtil.click(holder.getView(R.id.iv_call), ClickUtil.Click {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.mobile}"))
                    startActivity(intent)
                })

            }
        }
    }

    /**
     * Same list setup as initRecycler1, bound to staff user rows.
     */
    private fun initRecycler2() {
        requireView().findViewById<RecyclerView>(R.id.recycler2).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler2)
                .addItemDecoration(DividerLineItemDecoration(context)
                        .setDividerColor(color(R.color.transparent))
                        .setPaintWidth(ScreenUtil.dp2px(10f))
                )
        adapter2 = object : BaseAdapter<SearchResultBean.DataBean.UserBean>(R.layout.home_work_staff_item_manage, null, requireView().findViewById<RecyclerView>(R.id.recycler2)) {
            override fun bind(holder: ViewHolder, item: SearchResultBean.DataBean.UserBean) {
                if (holder == null || item == null)
                    return
                ImageLoader.getInstance()
                        .load(holder.getView(R.id.item_icon) as ImageView, R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f))
                // The name shows real_name when present, otherwise name. The status label maps
                // type 1 and 2 to two role labels and every other type to a third.
                holder.setText(R.id.item_mobile, item.mobile)
                        .setText(R.id.item_name, if (TextUtils.isEmpty(item.real_name)) item.name else item.real_name)
                        .setText(R.id.tv_shop_name, item.shop_name)
                        .setVisible(R.id.iv_call, !TextUtils.isEmpty(item.mobile) && !item.mobile!!.contains("设置"))
                        .setText(R.id.item_staff_status, when (item.type!!) {
                            1 -> "管理员"
                            2 -> "店长"
                            else -> "店员/销售"
                        })
                // Records the keyword under user with this user's id, then opens the staff screen
                // with isAdd false and user_id as a Serializable extra.
                ClickUtil.click(holder.itemView, ClickUtil.Click {
                    mPresenter.putKeyword(keyword, "user", item.user_id.toString())
                    ARouter.getInstance().build("/work/AddStaffActivity").withBoolean("isAdd", false).withSerializable("id", item.user_id).navigation()
                })
                ClickUtil.click(holder.getView(R.id.iv_call), ClickUtil.Click {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.mobile}"))
                    startActivity(intent)
                })
            }
        }
    }

    private fun initRecycler3() {
        requireView().findViewById<RecyclerView>(R.id.recycler3).layoutManager = LinearLayoutManager(context)
        // Here the transparent color is set through setPaintColor, where the other three lists
        // call setDividerColor.
        requireView().findViewById<RecyclerView>(R.id.recycler3).addItemDecoration(DividerLineItemDecoration(context)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent))
        )
        adapter3 = object : BaseAdapter<SearchResultBean.DataBean.ProjectBean>(R.layout.project_item_project_new, null, requireView().findViewById<RecyclerView>(R.id.recycler3)) {
            override fun bind(holder: ViewHolder, item: SearchResultBean.DataBean.ProjectBean) {
                if (holder == null || item == null)
                    return
                // Uses project_empty_small_icon as the image resource and passes an extra true
                // flag to load, which the other rows do not.
                ImageLoader.getInstance().load(holder.getView(R.id.iv_icon) as ImageView, R.mipmap.project_empty_small_icon, item.image, ScreenUtil.dp2px(8f), true)
                // Each label is a fixed prefix plus one field; if shop is null the safe call
                // yields null, and string concatenation renders it as the text null after the
                // prefix.
                holder.setText(R.id.tv_num, item.code_number.toString())
                        .setText(R.id.tv_name, item.name)
                        .setGone(R.id.tv_staff, userType != 3)
                        .setText(R.id.tv_staff, "所属员工：" + item.belong_user)
                        .setText(R.id.tv_money, "合同总额：¥" + item.total_price)
                        .setText(R.id.tv_shop, "签约门店：" + item.shop?.shop_name)
                        .setText(R.id.tv_date, "合同周期：" + item.start_date + " ~ " + item.end_date)

                // Records the keyword under project with this project's id, then opens the project
                // detail with id as an Int extra.
                ClickUtil.click(holder.itemView, ClickUtil.Click {
                    mPresenter.putKeyword(keyword, "project", item.id.toString())
                    ARouter.getInstance().build("/project/ProjectDetailListActivity").withInt("id", item.id!!).navigation()
                })

            }
        }
    }

    private fun initRecycler4() {
        requireView().findViewById<RecyclerView>(R.id.recycler4).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler4)
                .addItemDecoration(DividerLineItemDecoration(context)
                        .setDividerColor(color(R.color.transparent))
                        .setPaintWidth(ScreenUtil.dp2px(10f))
                )
        adapter4 = object : BaseAdapter<SearchResultBean.DataBean.TaskBean>(R.layout.home_work_homework_item, null, requireView().findViewById<RecyclerView>(R.id.recycler4)) {
            @SuppressLint("SetTextI18n")
            override fun bind(holder: ViewHolder, item: SearchResultBean.DataBean.TaskBean) {
                if (holder == null || item == null)
                    return
                // The status text turns common_red only when state is 0, otherwise common_999. The
                // level text is colored by exact match against three level strings, with anything
                // else getting common_bg_gray. staff_layout visibility is set by whether userType
                // is 3.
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
                        .setText(R.id.tv_address, item.service_address)
                        .setTextColor(R.id.tv_type, color(when (item.level) {
                            "普通作业" -> R.color.home_home_work_normal
                            "预约作业" -> R.color.home_home_work_reserve
                            "紧急作业" -> R.color.home_home_work_urgent
                            else -> R.color.common_bg_gray
                        }))
                // Records the keyword under task with this task's id before opening the task
                // detail screen with id as an Int extra.
                ClickUtil.click(holder.itemView, ClickUtil.Click {
                    mPresenter.putKeyword(keyword, "task", item.id.toString())
                    ARouter.getInstance().build("/work/HomeWorkDetailActivity").withInt("id", item.id!!).navigation()
                })

            }
        }
    }

    /**
     * Left empty; the first search is started from initData instead.
     */
    override fun loadData() {
    }

    /**
     * Runs one search with keyword as it currently stands, then subscribes to events that re-run
     * it. Every observer is registered with this fragment as its LifecycleOwner, so delivery
     * follows the fragment's lifecycle.
     */
    override fun initData() {
        mPresenter.search(keyword, "all", 1)

        LiveEventBus
                .get("search_keyword", String::class.java)
                .observe(this, Observer<String> { t ->
                    keyword = t
                    // keyword is stored before searching, so later row clicks and refresh searches
                    // use the new text too.
                    mPresenter.search(keyword, "all", 1)
                })

        // This channel and each refresh channel below repeat the same all-category search with the
        // current keyword and ignore the posted value, so all four sections are rebuilt from a
        // fresh result.
        LiveEventBus
                .get("customer_list_refresh", Int::class.java)
                .observe(this, Observer<Int> {
                    mPresenter.search(keyword, "all", 1)
                })

        LiveEventBus
                .get("staff_list_refresh", Int::class.java)
                .observe(this, Observer<Int> {
                    mPresenter.search(keyword, "all", 1)
                })

        // Typed as Any, so a post with any payload type on this channel triggers the search.
        LiveEventBus
                .get<Any>("project_list_refresh")
                .observe(this, Observer<Any> {
                    mPresenter.search(keyword, "all", 1)
                })

        LiveEventBus
                .get("home_work_list_refresh", Int::class.java)
                .observe(this, Observer<Int> {
                    mPresenter.search(keyword, "all", 1)
                })

    }


    /**
     * Resets to the empty state first, so a null result, or one whose four lists are all null or
     * empty, leaves only the empty layout showing. Example: 5 customers, 1 user, an empty project
     * list and a null task list give sections 1 and 2 visible, adapter1 holding the first two
     * customers and adapter2 the single user, sections 3 and 4 hidden, and the empty layout gone.
     */
    fun searchSuccess(data: SearchResultBean.DataBean?) {
        showEmpty(1, false)
        showEmpty(2, false)
        showEmpty(3, false)
        showEmpty(4, false)
        requireView().findViewById<View>(R.id.emptyLayout).visibility = View.VISIBLE
        if (data == null)
            return
        if (data.customer?.isNotEmpty() == true
                || data.user?.isNotEmpty() == true
                || data.project?.isNotEmpty() == true
                || data.task?.isNotEmpty() == true
        ) {
            // One non-empty list among the four is enough to hide the empty layout.
            requireView().findViewById<View>(R.id.emptyLayout).visibility = View.GONE
        }
        // Each section shows at most the first two results
        if (data.customer != null && !data.customer.isEmpty()) {
            showEmpty(1, true)
            if (data.customer.size > 2)
                // subList returns a view backed by data.customer, not a copy.
                adapter1.setNewData(data.customer.subList(0, 2))
            else
                adapter1.setNewData(data.customer)
        } else
            showEmpty(1, false)
        if (data.user != null && !data.user.isEmpty()) {
            showEmpty(2, true)
            if (data.user.size > 2)
                adapter2.setNewData(data.user.subList(0, 2))
            else
                adapter2.setNewData(data.user)
        } else
            showEmpty(2, false)
        if (data.project != null && !data.project.isEmpty()) {
            showEmpty(3, true)
            if (data.project.size > 2)
                adapter3.setNewData(data.project.subList(0, 2))
            else
                adapter3.setNewData(data.project)
        } else
            showEmpty(3, false)
        if (data.task != null && !data.task.isEmpty()) {
            showEmpty(4, true)
            if (data.task.size > 2)
                adapter4.setNewData(data.task.subList(0, 2))
            else
                adapter4.setNewData(data.task)
        } else
            showEmpty(4, false)
    }


}
