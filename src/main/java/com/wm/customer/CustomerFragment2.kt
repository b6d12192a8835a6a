/*
 * Shows a paged customer list in two interchangeable layouts, a three-column grid and a vertical
 * list, with a locked side drawer of filter options, an owner tab row and an edit mode for
 * multi-select deletion. Drawer radio buttons write their option ids into the draft filter list1,
 * and confirming copies it into the applied filter list2, whose seven slots go with keyword and
 * page to the presenter's customerList. The presenter answers through
 * getSearchCustomerFilterSuccess, getCustomerListSuccess and deleteCustomerListSuccess, which
 * rebuild the radio groups and id/name lookup lists, fill both adapters with the same rows, and
 * leave edit mode. The user observer set in initView decides which owner controls are visible and
 * starts the filter and first-page loads, and several event bus keys also reload page one.
 * showSelectTerm reads names from the lookup lists, so every applied id it shows must already be
 * present in the lists that getSearchCustomerFilterSuccess filled.
 */
package com.wm.customer

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.customer.SearchCustomerFilterBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.MyRadioGroup
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.customer.user.AddUserActivity

/**
 * Implements OnBackClick so that, while the filter drawer is open, the hosting activity can route
 * back presses to onBack.
 */
class CustomerFragment2 : BaseFragment<CustomerPresenter2>(), BaseActivity.OnBackClick {
    companion object {
        /**
         * Builds the fragment with an empty argument bundle; it reads no arguments.
         */
        @JvmStatic
        fun newInstance() =
            CustomerFragment2().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun getLayoutId(): Int = R.layout.customer_fragment_customer3

    override fun getPresenter(): CustomerPresenter2 = CustomerPresenter2()

    /**
     * Select-all state in edit mode; getCustomerListSuccess also reads it to preselect deletable
     * rows on pages loaded later.
     */
    var isAll = false
    /**
     * Edit mode flag; while true the delete bar is shown and new pages mark their deletable rows.
     */
    var isEdit = false
    /**
     * Which recycler is visible; getCustomerListSuccess appends a new page to that view's adapter
     * and mirrors the result into the other.
     */
    private var isGrid = false

    /**
     * The grid and list adapters are kept holding the same rows: after each load or selection
     * change, one receives the other's data.
     */
    lateinit var adapter_grid: BaseAdapter<CustomerListBean.DataBean>
    lateinit var adapter_list: BaseAdapter<CustomerListBean.DataBean>
    lateinit var staffAdapter: BaseAdapter<SearchCustomerFilterBean.DateBean>
    private lateinit var selectAdapter: BaseAdapter<String>

    private var keyword = ""
    /**
     * One-based page number; refresh sets it to 1 or adds 1 before each request.
     */
    private var page = 1
    /**
     * Ids sent by the delete button; only customers whose sale_id is empty or "0" are ever added.
     */
    var deleteCustomerIds = arrayListOf<String>()
    /**
     * Ids of customers with an empty or "0" sale_id, gathered while edit mode is on.
     */
    var customerSea = arrayListOf<String>()
    /**
     * Holds 3 until the user observer runs; only the values 1 and 2 reveal the staff row, owner
     * tabs and edit control.
     */
    private var userType = 3
    /**
     * Used as the owner filter value in list2[5] for the mine tab, and compared with it to choose
     * the tab highlight.
     */
    private var userId = ""
    /**
     * Each Id list pairs with the String list of the same group index by index; they are filled
     * from the filter response and let showSelectTerm turn an applied id back into its name.
     */
    private val listTypeId = arrayListOf<String>()
    private val listRoleId = arrayListOf<String>()
    private val listIntentId = arrayListOf<String>()
    private val listSexId = arrayListOf<String>()
    private val listAgeId = arrayListOf<String>()
    private val listStaffId = arrayListOf<String>()
    private val listLabelId = arrayListOf<String>()
    private val listTypeString = arrayListOf<String>()
    private val listRoleString = arrayListOf<String>()
    private val listIntentString = arrayListOf<String>()
    private val listSexString = arrayListOf<String>()
    private val listAgeString = arrayListOf<String>()
    private val listStaffString = arrayListOf<String>()
    private val listLabelString = arrayListOf<String>()

    override fun initView() {
        // The observer is bound to the fragment's lifecycle, and each non-null user emission
        // re-applies visibility and reloads both filters and page one.
        userViewModel.getUser().observe(this, object : Observer<UserBean?> {
            override fun onChanged(bean: UserBean?) {
                bean?.let {
                    userType = bean.getType()
                    userId = bean.user_id.toString()
                    // Types 1 and 2 get the staff filter row, the mine and sea tabs and the edit
                    // control; any other type has them hidden.
                    if (userType == 1 || userType == 2) {
                        requireView().findViewById<LinearLayout>(R.id.staffLayout).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_mine).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_sea).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_edit).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.iv_top_right_line).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.staffLayout).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_mine).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_sea).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
                        requireView().findViewById<View>(R.id.iv_top_right_line).visibility = View.GONE
                    }
                    mPresenter.getSearchCustomerFilter()
                    refresh(true)
                }
            }
        })
        // The grid shows three columns separated by transparent 20dp dividers.
        requireView().findViewById<RecyclerView>(R.id.recycler_grid).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler_grid).addItemDecoration(
            DividerLineItemDecoration(context)
                .setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(20f))
        )
        adapter_grid = CustomerListAdapter(
            this, R.layout.common_item_icon_60, null,
            requireView().findViewById(R.id.recycler_grid)
        )
        // The list uses transparent 10dp dividers, and setLastDraw(false) is passed so none is
        // drawn after the last row.
        requireView().findViewById<RecyclerView>(R.id.recycler_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_list).addItemDecoration(
            DividerLineItemDecoration(context)
                .setDividerColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setLastDraw(false)
        )
        adapter_list = CustomerGridAdapter(
            this, R.layout.customer_item_customer_new, null,
            requireView().findViewById(R.id.recycler_list)
        )

        // The staff filter is a horizontal row, and StaffFilterAdapter is passed the recycler it
        // is bound to.
        requireView().findViewById<RecyclerView>(R.id.staff_recycler).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        staffAdapter = StaffFilterAdapter(this, R.layout.customer_item_right_icon_title_50, null, requireView().findViewById(R.id.staff_recycler), true)

        requireView().findViewById<RecyclerView>(R.id.select_recycler).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Shows the names of the applied filters as a horizontal row of chips; its content comes
        // only from showSelectTerm.
        selectAdapter = object : BaseAdapter<String>(R.layout.customer_item_select, null, requireView().findViewById(R.id.select_recycler)) {
            override fun bind(holder: ViewHolder, item: String) {
                holder.setText(R.id.tv_name, item)
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
            .setEnableLoadMore(true)
            .setOnRefreshListener(object : OnRefreshListener {
                // Pull-down restarts at page one, and finishRefresh is called right after the
                // request is sent rather than when the result arrives.
                override fun onRefresh(it: RefreshLayout) {
                    CustomerFragment2@ refresh(true)
                    it.finishRefresh()
                }
            })
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                // Load-more asks for the next page and is finished at once in the same way.
                override fun onLoadMore(it: RefreshLayout) {
                    CustomerFragment2@ refresh(false)
                    it.finishLoadMore()
                }
            })
            .setRefreshHeader(MyHeaderView(context))

    }

    /**
     * true restarts at page 1 and false advances one page, so load-more from page 3 asks for page
     * 4. All seven applied slots go in order: type, role, intent, sex, age, owner and label.
     */
    private fun refresh(boolean: Boolean) {
        page = if (boolean) {
            1
        } else {
            page + 1
        }
        mPresenter.customerList(keyword, list2[0], list2[1], list2[2], list2[3], list2[4], list2[5], list2[6], page)
    }

    override fun initData() {
        // Loads page one, then subscribes to five bus keys; every one of them simply reloads page
        // one, and each observer is tied to the fragment's lifecycle.
        refresh(true)
        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, object : Observer<Int> {
            override fun onChanged(it: Int?) {
                refresh(true)
            }
        })
        LiveEventBus.get<Any>("work_shop_toggle").observe(this, object : Observer<Any> {
            override fun onChanged(it: Any?) {
                refresh(true)
            }
        })
        LiveEventBus.get<Any>("home_shop_toggle").observe(this, object : Observer<Any> {
            override fun onChanged(it: Any?) {
                refresh(true)
            }
        })
        LiveEventBus.get("customer_track_refresh", Int::class.java).observe(this, object : Observer<Int> {
            override fun onChanged(it: Int?) {
                refresh(true)
            }
        })
        LiveEventBus.get<Any?>("project_list_refresh").observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                refresh(true)
            }
        })
    }

    override fun initEvent() {
        ClickUtil.click(requireView().findViewById<ImageView>(R.id.iv_import), CustomerImportClick)
        // Refetches the filter options before opening the drawer, so the radio groups are rebuilt
        // with the applied ids checked.
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_select), object : ClickUtil.Click {
            override fun click(view: View) {
                mPresenter.getSearchCustomerFilter()
                requireView().findViewById<DrawerLayout>(R.id.drawLayout).openDrawer(Gravity.END)
            }
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tvCancel), object : ClickUtil.Click {
            override fun click(view: View) {
                // Resets both draft and applied filters to "-1", meaning no filter, in every slot.
                list1 = arrayListOf("-1", "-1", "-1", "-1", "-1", "-1", "-1")
                list2 = arrayListOf("-1", "-1", "-1", "-1", "-1", "-1", "-1")
                (requireView().findViewById<MyRadioGroup>(R.id.typeGroup).getChildAt(0) as RadioButton?)?.isChecked = true
                (requireView().findViewById<MyRadioGroup>(R.id.jueseGroup).getChildAt(0) as RadioButton?)?.isChecked = true
                (requireView().findViewById<MyRadioGroup>(R.id.intentGroup).getChildAt(0) as RadioButton?)?.isChecked = true
                (requireView().findViewById<MyRadioGroup>(R.id.sexGroup).getChildAt(0) as RadioButton?)?.isChecked = true
                (requireView().findViewById<MyRadioGroup>(R.id.ageGroup).getChildAt(0) as RadioButton?)?.isChecked = true
                (requireView().findViewById<MyRadioGroup>(R.id.labelGroup).getChildAt(0) as RadioButton?)?.isChecked = true
                // Checking each group's first button fires its listener if it was not already
                // checked, and that listener writes the option's id into list1, so the draft can
                // end up holding first options while list2 stays at "-1".
                select(0)
                showSelectTerm(true)
                refresh(true)
            }
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tvConfirm), object : ClickUtil.Click {
            override fun click(view: View) {
                // Applies the draft by copying all seven slots from list1 into list2.
                list2.clear()
                list2.addAll(list1)
                // The owner slot picks the tab highlight: "-1" is All, userId is Mine, "0" is Sea,
                // and any other staff id passes 3, which select matches to no tab, so all three
                // stay plain.
                if (list2[5] == "-1") {
                    select(0)
                } else if (list2[5] == userId) {
                    select(1)
                } else if (list2[5] == "0") {
                    select(2)
                } else {
                    select(3)
                }
                Log.e("TAGEE", "listTypeId:" + listTypeId.size + listTypeId.toString())

                showSelectTerm(true)
                refresh(true)
                requireView().findViewById<DrawerLayout>(R.id.drawLayout).closeDrawers()
            }
        })
        // Locked closed, so the user cannot swipe the drawer open; it is opened only in code from
        // tv_select.
        requireView().findViewById<DrawerLayout>(R.id.drawLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        requireView().findViewById<DrawerLayout>(R.id.drawLayout)
            .addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerStateChanged(newState: Int) {

                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }

                // While the drawer is open the fragment is registered as the activity's back
                // handler, and it is removed again on close, so back closes the drawer instead of
                // leaving the screen.
                override fun onDrawerOpened(drawerView: View) {
                    activity?.let {
                        (activity as BaseActivity<*>).setOnBackClick(this@CustomerFragment2)
                    }
                }

                override fun onDrawerClosed(drawerView: View) {
                    activity?.let {
                        (activity as BaseActivity<*>).removeBackClick()
                    }
                }

            })
        ClickUtil.click(requireView().findViewById<ImageView>(R.id.iv_add), object : ClickUtil.Click {
            override fun click(view: View) {
                // context!! throws if the fragment is no longer attached when the click arrives.
                AddUserActivity.start(context!!, true, -1, -1)
            }
        })
        ClickUtil.click(requireView().findViewById<ImageView>(R.id.iv_search), CustomerSearchClick)
        ClickUtil.click(requireView().findViewById<ImageView>(R.id.iv_switch), object : ClickUtil.Click {
            override fun click(view: View) {
                switchGrid(!isGrid)
            }
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_edit), object : ClickUtil.Click {
            override fun click(view: View) {
                changeEditIconColor(!isEdit)
            }
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_select_all), object : ClickUtil.Click {
            override fun click(view: View) {
                // Toggling rebuilds the id list from the list adapter's rows: only rows whose
                // sale_id is empty or "0" are selected and collected, and rows with a sale_id are
                // always deselected.
                isAll = !isAll
                changeEditAll()
                deleteCustomerIds.clear()
                for (item in adapter_list.data) {
                    if (TextUtils.isEmpty(item.sale_id) || item.sale_id == "0") {
                        if (isAll) {
                            deleteCustomerIds.add(item.customer_id)
                            customerSea.add(item.customer_id)
                        }
                        item.isSelect = isAll
                    } else {
                        item.isSelect = false
                    }
                }
                adapter_list.notifyDataSetChanged()
                // The grid receives the list adapter's rows so both views show the same selection.
                adapter_grid.setNewData(adapter_list.data)
            }
        })
        ClickUtil.click(requireView().findViewById<Button>(R.id.btn_delete), object : ClickUtil.Click {
            override fun click(view: View) {
                Log.e("TAG", "size:" + deleteCustomerIds.size)
                // Sends whatever ids are collected at this moment; on success the presenter calls
                // deleteCustomerListSuccess.
                mPresenter.deleteCustomerList(deleteCustomerIds)
            }
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_all), object : ClickUtil.Click {
            // Each owner tab writes its value into both the applied and the draft slot 5, so the
            // drawer opens showing the same owner that was applied.
            override fun click(view: View) {
                select(0)
                list2[5] = "-1"
                list1[5] = "-1"
                showSelectTerm(false)
                refresh(true)
            }
        })
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_mine), object : ClickUtil.Click {
            override fun click(view: View) {
                select(1)
                list2[5] = userId
                list1[5] = userId
                showSelectTerm(false)
                refresh(true)
            }
        })
        // "0" is the owner value that this tab sends.
        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_sea), object : ClickUtil.Click {
            override fun click(view: View) {
                select(2)
                list2[5] = "0"
                list1[5] = "0"
                showSelectTerm(false)
                refresh(true)
            }
        })
    }

    /**
     * Colours and bolds the tab whose index matches (0 All, 1 Mine, 2 Sea) and resets the other
     * two; a value outside 0 to 2 leaves all three plain.
     */
    private fun select(position: Int) {
        requireView().findViewById<TextView>(R.id.tv_all).setTextColor(color(if (position == 0) R.color.common_tip else R.color.common_666))
        requireView().findViewById<TextView>(R.id.tv_all).typeface = if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        requireView().findViewById<TextView>(R.id.tv_mine).setTextColor(color(if (position == 1) R.color.common_tip else R.color.common_666))
        requireView().findViewById<TextView>(R.id.tv_mine).typeface = if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        requireView().findViewById<TextView>(R.id.tv_sea).setTextColor(color(if (position == 2) R.color.common_tip else R.color.common_666))
        requireView().findViewById<TextView>(R.id.tv_sea).typeface = if (position == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Draft filter edited by the drawer buttons, with slots 0 type, 1 role, 2 intent, 3 sex, 4
     * age, 5 owner and 6 label; "-1" means no filter in that slot.
     */
    var list1 = arrayListOf("-1", "-1", "-1", "-1", "-1", "-1", "-1")
    /**
     * Applied filter, read by refresh for every request and by getSearchCustomerFilterSuccess to
     * choose which buttons to check.
     */
    private var list2 = arrayListOf("-1", "-1", "-1", "-1", "-1", "-1", "-1")

    /**
     * For each slot other than "-1", looks up the id's index in that group's Id list and adds the
     * name at the same index. If listIntentId is ["a","b"] with names ["x","y"] and list2[2] is
     * "b", "y" is added. The id must be present, since indexOf returns -1 otherwise and the lookup
     * throws.
     */
    private fun showSelectTerm(inner: Boolean) {
        val list = arrayListOf<String>()
        for (i in list2.indices) {
            if (list2[i] != "-1") {
                when (i) {
                    0 -> list.add(listTypeString[listTypeId.indexOf(list2[i])])
                    1 -> list.add(listRoleString[listRoleId.indexOf(list2[i])])
                    2 -> list.add(listIntentString[listIntentId.indexOf(list2[i])])
                    3 -> list.add(listSexString[listSexId.indexOf(list2[i])])
                    4 -> list.add(listAgeString[listAgeId.indexOf(list2[i])])
                    5 -> {
                        // Slot 5 adds a chip only for a specific staff member, not for the sea
                        // value "0" or the user's own id, and puts it at the front.
                        if (list2[i] != "0" && list2[i] != userId) list.add(0,listStaffString[listStaffId.indexOf(list2[i])])
                    }
                    6 -> list.add(listLabelString[listLabelId.indexOf(list2[i])])
                }
            }
        }
        // The chip row is hidden when no filter is applied.
        requireView().findViewById<RecyclerView>(R.id.select_recycler).visibility = if (list.size > 0) View.VISIBLE else View.GONE
        selectAdapter.setNewData(list)
    }

    internal fun changeEditAll() {
        // setCompoundDrawables does not size the drawable, so its bounds are set to its intrinsic
        // minimum size before it is attached.
        val drawable = drawable(if (isAll) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        requireView().findViewById<TextView>(R.id.tv_select_all).setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Sets edit mode, switching the button label and the delete bar. Leaving edit mode also turns
     * select-all off. In both directions the collected ids and every row's isSelect flag in both
     * adapters are cleared.
     */
    private fun changeEditIconColor(boolean: Boolean) {
        isEdit = boolean
        requireView().findViewById<TextView>(R.id.tv_edit).text = if (isEdit) "完成" else "管理"
        requireView().findViewById<RelativeLayout>(R.id.delete_layout).visibility = if (isEdit) View.VISIBLE else View.GONE
        if (!isEdit) {
            isAll = false
            changeEditAll()
        }
        deleteCustomerIds.clear()
        for (item in adapter_list.data) {
            item.isSelect = false
        }
        for (item in adapter_grid.data) {
            item.isSelect = false
        }
        adapter_list.notifyDataSetChanged()
        adapter_grid.notifyDataSetChanged()
    }

    /**
     * Only swaps visibility and the toggle icon; both adapters already hold the same rows, so
     * nothing is reloaded.
     */
    private fun switchGrid(isGrid: Boolean) {
        this.isGrid = isGrid
        requireView().findViewById<ImageView>(R.id.iv_switch)
            .setImageResource(if (isGrid) R.mipmap.common_fenlei_icon else R.mipmap.common_fenlei_grid_icon)
        requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = if (isGrid) View.GONE else View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_grid).visibility = if (isGrid) View.VISIBLE else View.GONE
        Log.e("TAG", "isgrid:" + isGrid)
    }

    private fun showRecyclerEmpty() {
        // The empty view shows when either adapter has no rows and hides only when both have at
        // least one.
        requireView().findViewById<View>(R.id.recycler_empty_layout).visibility = if (adapter_list.data.size > 0) {
            if (adapter_grid.data.size > 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            View.VISIBLE
        }
    }

    override fun loadData() {

    }

    /**
     * Hides every group section and removes their buttons first, so a repeated call never
     * duplicates options. A null response leaves them all hidden and the staff row untouched.
     */
    fun getSearchCustomerFilterSuccess(t: SearchCustomerFilterBean?) {
        requireView().findViewById<LinearLayout>(R.id.typeLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.jueseLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.intentLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.sexLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ageLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.labelLayout).visibility = View.GONE
        requireView().findViewById<MyRadioGroup>(R.id.typeGroup).removeAllViews()
        requireView().findViewById<MyRadioGroup>(R.id.jueseGroup).removeAllViews()
        requireView().findViewById<MyRadioGroup>(R.id.intentGroup).removeAllViews()
        requireView().findViewById<MyRadioGroup>(R.id.sexGroup).removeAllViews()
        requireView().findViewById<MyRadioGroup>(R.id.ageGroup).removeAllViews()
        requireView().findViewById<MyRadioGroup>(R.id.labelGroup).removeAllViews()
        if (t == null) {
            return
        }
        // Rebuilds the staff lookup lists in server order, then marks the clerk whose id equals
        // the applied owner, or the first clerk when it is absent. For example, with list2[5] at
        // "-1", clerk 0 is marked and scrolled into view.
        if (!t.clerks.isNullOrEmpty()) {
            listStaffId.clear()
            listStaffString.clear()
            for (item in t.clerks) {
                listStaffId.add(item.id)
                listStaffString.add(item.name)
            }
            val position = if (listStaffId.indexOf(list2[5])==-1) 0 else listStaffId.indexOf(list2[5])
            t.clerks[position].isCheck=true
            staffAdapter.setNewData(t.clerks)
            requireView().findViewById<RecyclerView>(R.id.staff_recycler).smoothScrollToPosition(position)
        }else{
            staffAdapter.setNewData(ArrayList<SearchCustomerFilterBean.DateBean>())
        }
        // Intents are built before types: checking a type button can fire its listener, which for
        // one type id checks the intent group's first child, and that child would be missing if
        // the intent group were still empty.
        if (t.intents.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.intentLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.intentLayout).visibility = View.VISIBLE
            initTypeGroup(t.intents, "intent")
            (requireView().findViewById<MyRadioGroup>(R.id.intentGroup).getChildAt(if (listIntentId.indexOf(list2[2]) < 0) 0 else listIntentId.indexOf(list2[2])) as RadioButton).isChecked = true
        }
        if (t.types.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.typeLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.typeLayout).visibility = View.VISIBLE
            initTypeGroup(t.types, "type")
            (requireView().findViewById<MyRadioGroup>(R.id.typeGroup).getChildAt(if (listTypeId.indexOf(list2[0]) < 0) 0 else listTypeId.indexOf(list2[0])) as RadioButton).isChecked = true
        }
        if (t.role.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.jueseLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.jueseLayout).visibility = View.VISIBLE
            initTypeGroup(t.role, "role")
            (requireView().findViewById<MyRadioGroup>(R.id.jueseGroup).getChildAt(if (listRoleId.indexOf(list2[1]) < 0) 0 else listRoleId.indexOf(list2[1])) as RadioButton).isChecked = true
        }
        if (t.genders.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.sexLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.sexLayout).visibility = View.VISIBLE
            initTypeGroup(t.genders, "sex")
            (requireView().findViewById<MyRadioGroup>(R.id.sexGroup).getChildAt(if (listSexId.indexOf(list2[3]) < 0) 0 else listSexId.indexOf(list2[3])) as RadioButton).isChecked = true
        }
        if (t.ages.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ageLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ageLayout).visibility = View.VISIBLE
            initTypeGroup(t.ages, "age")
            (requireView().findViewById<MyRadioGroup>(R.id.ageGroup).getChildAt(if (listAgeId.indexOf(list2[4]) < 0) 0 else listAgeId.indexOf(list2[4])) as RadioButton).isChecked = true
        }
        if (t.labels.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.labelLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.labelLayout).visibility = View.VISIBLE
            initTypeGroup(t.labels, "labels")
            (requireView().findViewById<MyRadioGroup>(R.id.labelGroup).getChildAt(if (listLabelId.indexOf(list2[6]) < 0) 0 else listLabelId.indexOf(list2[6])) as RadioButton).isChecked = true
        }
    }

    /**
     * Adds one button per option in order, then replaces the matching lookup pair so that the
     * button index equals the lookup index. A tip outside the six known keys fills no lookup list,
     * and addButton attaches that button to no group.
     */
    private fun initTypeGroup(list: List<SearchCustomerFilterBean.DateBean>, tip: String) {
        val listId = arrayListOf<String>()
        val listString = arrayListOf<String>()
        for (i in list.indices) {
            listId.add(list[i].id)
            listString.add(list[i].name)
            addButton(tip, list[i].name, list[i].id, i)
        }
        if (tip == "type") {
            listTypeId.clear()
            listTypeString.clear()
            listTypeId.addAll(listId)
            listTypeString.addAll(listString)
        } else if (tip == "role") {
            listRoleId.clear()
            listRoleString.clear()
            listRoleId.addAll(listId)
            listRoleString.addAll(listString)
        } else if (tip == "intent") {
            listIntentId.clear()
            listIntentString.clear()
            listIntentId.addAll(listId)
            listIntentString.addAll(listString)
        } else if (tip == "sex") {
            listSexId.clear()
            listSexString.clear()
            listSexId.addAll(listId)
            listSexString.addAll(listString)
        } else if (tip == "age") {
            listAgeId.clear()
            listAgeString.clear()
            listAgeId.addAll(listId)
            listAgeString.addAll(listString)
        } else if (tip == "labels") {
            listLabelId.clear()
            listLabelString.clear()
            listLabelId.addAll(listId)
            listLabelString.addAll(listString)
        }
    }

    private fun addButton(tip: String, name: String, id: String, position: Int) {
        // Builds a 30dp-high pill button with a 65dp minimum width; removing buttonDrawable hides
        // the radio circle so only the background drawable marks the checked state.
        val button = RadioButton(context)
        val params = RadioGroup.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            ScreenUtil.dp2px(30f)
        )
        params.setMargins(0, 0, ScreenUtil.dp2px(7f), ScreenUtil.dp2px(7f))
        button.layoutParams = params
        button.background = drawable(R.drawable.common_switch_radio_btn)
        button.text = name
        button.isChecked = false
        button.setTextColor(ContextCompat.getColorStateList(context!!, R.color.common_switch_text_color_tip_black))
        button.textSize = 14f
        button.buttonDrawable = null
        val py = ScreenUtil.dp2px(5f)
        button.setPadding(py, py, py, py)
        button.minWidth = ScreenUtil.dp2px(65f)
        button.gravity = Gravity.CENTER
        // The listener captures this button's tip and id; it ignores unchecking and writes the id
        // into the draft slot for its group.
        button.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if (!isChecked) {
                    return
                }
                if (tip == "type") {
                    list1[0] = id //类型
                    // Type id "3" forces the intent group onto its first option and blocks touches
                    // on it; any other type re-enables it.
                    if ("3" == id) {
                        (requireView().findViewById<MyRadioGroup>(R.id.intentGroup).getChildAt(0)as RadioButton).isChecked=true
                        setIntentGroupEnable(false)
                    } else {
                        setIntentGroupEnable(true)
                    }
                } else if (tip == "role") {
                    list1[1] = id //角色ID
                } else if (tip == "intent") {
                    list1[2] = id //意向ID
                } else if (tip == "sex") {
                    list1[3] = id //性别ID
                } else if (tip == "age") {
                    list1[4] = id //年龄ID
                } else if (tip == "labels") {
                    list1[6] = id //标签ID
                }
            }
        })

        if (tip == "type") {
            requireView().findViewById<MyRadioGroup>(R.id.typeGroup).addView(button)
        } else if (tip == "role") {
            requireView().findViewById<MyRadioGroup>(R.id.jueseGroup).addView(button)
        } else if (tip == "intent") {
            requireView().findViewById<MyRadioGroup>(R.id.intentGroup).addView(button)
        } else if (tip == "sex") {
            requireView().findViewById<MyRadioGroup>(R.id.sexGroup).addView(button)
        } else if (tip == "age") {
            requireView().findViewById<MyRadioGroup>(R.id.ageGroup).addView(button)
        } else if (tip == "labels") {
            requireView().findViewById<MyRadioGroup>(R.id.labelGroup).addView(button)
        }
    }

    /**
     * Applies the touch listener and clickable flag to every intent button present at call time;
     * buttons added later by a rebuild do not get them.
     */
    private fun setIntentGroupEnable(boolean: Boolean) {
        val childCount = requireView().findViewById<MyRadioGroup>(R.id.intentGroup).childCount
        for (i in 0 until childCount) {
            requireView().findViewById<MyRadioGroup>(R.id.intentGroup).getChildAt(i).setOnTouchListener(IntentGroupTouchListener(boolean))
            requireView().findViewById<MyRadioGroup>(R.id.intentGroup).getChildAt(i).isClickable = boolean
        }
    }

    /**
     * Called through the activity only while the drawer is registered as open, and closes the end
     * drawer if it is still open.
     */
    override fun onBack() {
        if (requireView().findViewById<DrawerLayout>(R.id.drawLayout).isDrawerOpen(Gravity.END)) {
            requireView().findViewById<DrawerLayout>(R.id.drawLayout).closeDrawer(Gravity.END)
        }
    }

    /**
     * An empty result on page one clears the rows and collected ids, while an empty later page
     * changes nothing. A non-empty page one replaces both adapters, and a later page is appended
     * to the visible adapter and mirrored into the other: 20 rows in list view plus 20 more gives
     * adapter_list 40 rows, and adapter_grid is set to the same 40.
     */
    fun getCustomerListSuccess(t: List<CustomerListBean.DataBean>?) {
        if (t.isNullOrEmpty()) {
            if (page == 1) {
                deleteCustomerIds.clear()
                customerSea.clear()
                adapter_list.setNewData(arrayListOf())
                adapter_grid.setNewData(arrayListOf())
                // With no rows the grid has no background, so no empty white card is drawn; a
                // non-empty result restores the rounded white background.
                requireView().findViewById<RecyclerView>(R.id.recycler_grid).background=null
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler_grid).background=drawable(R.drawable.common_white_corner5)
            if (page == 1) {
                // In edit mode, rows with an empty or "0" sale_id go into customerSea, and when
                // select-all is on they are also preselected and queued for deletion; rows with a
                // sale_id are deselected.
                if (isEdit) {
                    deleteCustomerIds.clear()
                    customerSea.clear()
                    for (item in t) {
                        if (TextUtils.isEmpty(item.sale_id) || item.sale_id == "0") {
                            if (isAll) {
                                item.isSelect = true
                                deleteCustomerIds.add(item.customer_id)
                            }
                            customerSea.add(item.customer_id)
                        } else {
                            item.isSelect = false
                        }
                    }
                }
                adapter_list.setNewData(t)
                adapter_grid.setNewData(t)
            } else {
                if (isEdit) {
                    for (item in t) {
                        if (TextUtils.isEmpty(item.sale_id) || item.sale_id == "0") {
                            if (isAll) {
                                item.isSelect = true
                                deleteCustomerIds.add(item.customer_id)
                            }
                            customerSea.add(item.customer_id)
                        } else {
                            item.isSelect = false
                        }
                    }
                }
                if (isGrid) {
                    adapter_grid.addData(t)
                    adapter_list.setNewData(adapter_grid.data)
                } else {
                    adapter_list.addData(t)
                    adapter_grid.setNewData(adapter_list.data)
                }

            }
        }
        showRecyclerEmpty()
    }

    /**
     * After a deletion, edit mode is toggled, which leaves it when it was on, and page one is
     * reloaded.
     */
    fun deleteCustomerListSuccess() {
        changeEditIconColor(!isEdit)
        refresh(true)
    }

}
