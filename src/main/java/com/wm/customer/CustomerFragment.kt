/*
 * Shows the user's customers in a vertical list or a three-column grid, with paging, a filter
 * drawer and an edit mode for picking and deleting customers. refresh sends the keyword, the
 * applied filters in list2 and the page number to CustomerPresenter, which calls back
 * getCustomerListSuccess; that method passes the same rows to both adapters, so switching views
 * needs no reload. Filter taps only stage values in list1, and tvConfirm copies them into list2;
 * getSearchCustomerFilterSuccess rebuilds the radio groups and re-checks the applied choices.
 * Selection state (isEdit, isAll, deleteCustomerIds, customerSea) is shared by both adapters'
 * click handlers, select-all and the load callback. App bar scrolling swaps the two toolbars and
 * fades their backgrounds.
 */
package com.wm.customer

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.customer.SearchCustomerFilterBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.customer.info.CustomerActivity
import com.wm.customer.user.AddUserActivity
import kotlinx.android.synthetic.main.customer_fragment_customer2.*

class CustomerFragment : BaseFragment<CustomerPresenter>(),
    BaseActivity.OnBackClick, AppBarLayout.OnOffsetChangedListener {

    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_customer2
    }

    override fun getPresenter(): CustomerPresenter {
        return CustomerPresenter()
    }

    override fun initView() {

        // Each time a user bean arrives, its type decides whether the staff filter shows, then the
        // filter options are fetched again and page 1 is reloaded, so the list follows the current
        // user.
        userViewModel.user.observe(this, Observer { bean ->
            bean?.let {
                //用户等级
                userType = it.type
                // 员工筛选只对类型 1 和 2 显示
                if (userType != 1 && userType != 2) {
                    staffLayout.visibility = View.GONE
                } else {
                    staffLayout.visibility = View.VISIBLE
                }
                // Fetching the options here fills the drawer before the user first opens it, and
                // it also rebuilds the staff list for this user.
                mPresenter.getSearchCustomerFilter()
                refresh(true)
            }
        })
        // The grid has three columns and 10dp transparent gaps, and it is fed the same rows as
        // recycler_list.
        recycler_grid.layoutManager = GridLayoutManager(context, 3)
        recycler_grid.addItemDecoration(
            GridDividerItemDecoration(
                context,
                ScreenUtil.dp2px(10f),
                color(R.color.transparent)
            )
        )
        // Grid cell binder. In edit mode the selection icon shows in place of the name and mobile
        // text, and a tap toggles selection instead of opening the customer.
        adapter_grid =
            object : BaseAdapter<CustomerListBean.DataBean>(
                R.layout.common_item_icon_60,
                null,
                recycler_grid, true
            ) {
                override fun bind(holder: ViewHolder, item: CustomerListBean.DataBean) {
                    ImageLoader.getInstance()
                        .load(
                            holder.getView(R.id.iv_icon),
                            R.mipmap.common_user_icon_default,
                            item.avatar,
                            50
                        )
                    // isEdit switches the selection icon and the name and mobile text in opposite
                    // directions, so each cell shows either the icon or the text.
                    holder.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_mobile, item.mobile)
                        .setGone(R.id.iv_select, isEdit)
                        .setImageResource(
                            R.id.iv_select,
                            if (item.isSelect) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon
                        )
                        .setGone(R.id.tv_name, !isEdit)
                        .setGone(R.id.tv_mobile, !isEdit)

                    // A tap selects in edit mode and opens CustomerActivity for this customer_id
                    // otherwise.
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(view: View) {
                            if (isEdit) {
                                // Only rows whose sale_id is empty, or parses to 0 or less, can be
                                // selected. For example, sale_id "12" shows the toast and the tap
                                // ends, while "0" toggles selection.
                                if (!TextUtils.isEmpty(item.sale_id)) {
                                    if (item.sale_id.toInt() > 0) {
                                        ToastUtils.show("只有公海客户可以删除")
                                        return
                                    }
                                }
                                // The flag lives on the row object, and the list adapter holds the
                                // same rows, so the other view sees the change too.
                                item.isSelect = !item.isSelect
                                holder.setImageResource(
                                    R.id.iv_select,
                                    if (item.isSelect) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon
                                )
                                // Once the selected count equals customerSea's size, every
                                // deletable row is picked and the select-all icon turns on. For
                                // example, with three ids in customerSea, the third selection sets
                                // isAll.
                                if (item.isSelect) {
                                    deleteCustomerIds.add(item.customer_id)
                                    if (deleteCustomerIds.size == customerSea.size) {
                                        isAll = true
                                        changeEditAll()
                                    }
                                } else {
                                    // Unpicking any row means not all rows are picked, so
                                    // select-all is switched off.
                                    deleteCustomerIds.remove(item.customer_id)
                                    if (isAll) {
                                        isAll = false
                                        changeEditAll()
                                    }
                                }
                                // Redraws the hidden list view so its rows match the toggled
                                // isSelect flag when the user switches back.
                                adapter_list.notifyDataSetChanged()
                            } else {
                                CustomerActivity.start(context!!, item.customer_id)
                            }
                        }
                    })
                }
            }

        // List rows are separated by 10dp transparent dividers.
        recycler_list.layoutManager = LinearLayoutManager(context)
        recycler_list.addItemDecoration(
            DividerLineItemDecoration(context)
                .setDividerColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setFirstDraw(false)
        )
        // List row binder. It works like the grid cell, and it also shows a dashed outline on
        // selected rows and a dial button.
        adapter_list =
            object : BaseAdapter<CustomerListBean.DataBean>(
                R.layout.customer_item_customer,
                null,
                recycler_list, true
            ) {
                override fun bind(holder: ViewHolder, item: CustomerListBean.DataBean) {
                    ImageLoader.getInstance()
                        .load(
                            holder.getView(R.id.iv_icon),
                            R.mipmap.common_user_icon_default,
                            item.avatar,
                            50
                        )
                    // The dashed background shows only while editing a selected row. The call icon
                    // shows only for a non-empty mobile that lacks the checked text. An empty age
                    // is shown as 0 with the suffix.
                    holder.setGone(R.id.iv_select, isEdit)
                        .setImageResource(
                            R.id.iv_select,
                            if (item.isSelect) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon
                        )
                        .setBackgroundRes(
                            R.id.layout,
                            if (!isEdit || (isEdit && !item.isSelect)) R.drawable.common_white_corner5 else R.drawable.common_white_corner5_stoke_tip_dash
                        )
                        .setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_mobile, item.mobile)
                        .setText(R.id.tv_address, item.address_info)
                        .setText(R.id.kehu_type, item.customer_type_info?.name)
                        .setVisible(
                            R.id.iv_call,
                            !TextUtils.isEmpty(item.mobile) && !item.mobile.contains("设置")
                        )
                        .setText(
                            R.id.tv_age,
                            if (!TextUtils.isEmpty(item.age)) item.age + "岁" else "0岁"
                        )
                    // Gender 1 picks the man icon, 2 picks the women icon, and any other value
                    // sets null, which clears an icon left over from a recycled row.
                    val man = drawable(R.mipmap.man_icon)
                    man!!.setBounds(0, 0, man.minimumWidth, man.minimumHeight)
                    val women = drawable(R.mipmap.women_icon)
                    // The women icon takes the man icon's bounds, so both icons draw at the same
                    // size. setCompoundDrawables draws nothing without bounds.
                    women!!.setBounds(0, 0, man.minimumWidth, man.minimumHeight)
                    var drawable: Drawable? = null
                    if (item.gender == 1) {
                        drawable = man
                    } else if (item.gender == 2) {
                        drawable = women
                    }
                    // The icon goes in the right-hand slot of the name text.
                    holder.getView<TextView>(R.id.tv_name)
                        .setCompoundDrawables(null, null, drawable, null)

                    // Same selection rules as the grid cell, plus the outline background is
                    // updated right away on the tapped row.
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(view: View) {
                            if (isEdit) {
                                if (!TextUtils.isEmpty(item.sale_id)) {
                                    if (item.sale_id.toInt() > 0) {
                                        ToastUtils.show("只有公海客户可以删除")
                                        return
                                    }
                                }
                                item.isSelect = !item.isSelect
                                holder.setImageResource(
                                    R.id.iv_select,
                                    if (item.isSelect) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon
                                )
                                    .setBackgroundRes(
                                        R.id.layout,
                                        if (item.isSelect) R.drawable.common_white_corner5_stoke_tip_dash else R.drawable.common_white_corner5
                                    )
                                if (item.isSelect) {
                                    deleteCustomerIds.add(item.customer_id)
                                    if (deleteCustomerIds.size == customerSea.size) {
                                        isAll = true
                                        changeEditAll()
                                    }
                                } else {
                                    deleteCustomerIds.remove(item.customer_id)
                                    if (isAll) {
                                        isAll = false
                                        changeEditAll()
                                    }
                                }
                                // Redraws the hidden grid so its cells match the toggled isSelect
                                // flag.
                                adapter_grid.notifyDataSetChanged()
                            } else {
                                CustomerActivity.start(context!!, item.customer_id)
                            }
                        }
                    })

                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    ClickUtil.click(holder.getView(R.id.iv_call), object : ClickUtil.Click {
                        override fun click(view: View) {
                            val intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + item.mobile)
                            )
                            startActivity(intent)
                        }
                    })
                }
            }

        // The staff filter scrolls horizontally, with one avatar per clerk.
        staff_recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        staffAdapter =
            object : BaseAdapter<SearchCustomerFilterBean.DateBean>(
                R.layout.customer_item_right_icon_title_50,
                null,
                staff_recycler, true
            ) {
                // Binds one clerk. The check mark follows isCheck, and a tap makes this clerk the
                // only checked one.
                override fun bind(holder: ViewHolder?, item: SearchCustomerFilterBean.DateBean?) {
                    // The default avatar is used both while loading and when the load fails.
                    Glide.with(context!!).applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.mipmap.common_user_icon_default)
                            .error(R.mipmap.common_user_icon_default)
                    )
                        .load(item?.avatar).into(holder!!.getView<View>(R.id.iv_icon) as ImageView)
                    holder.setText(R.id.tv_name, item?.name)
                    holder.getView<View>(R.id.iv_select).visibility =
                        if (item!!.isCheck) View.VISIBLE else View.GONE
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(view: View) {
                            // Every clerk is unchecked first, so the toggle below always ends
                            // true. Tapping a checked clerk keeps it checked rather than clearing
                            // it.
                            for (i in 0 until staffAdapter.data.size) {
                                staffAdapter.data[i].isCheck = false
                            }
                            item.isCheck = !item.isCheck
                            notifyDataSetChanged()
                            // The clerk id is only staged in list1[5]. It reaches list requests
                            // once tvConfirm copies list1 into list2.
                            list1[5] = item.id
                        }
                    })
                }
            }

        // Pull-to-refresh reloads page 1 and load-more asks for the next page. Both indicators are
        // closed right after the request is issued, not when the response arrives.
        smartLayout
            .setEnableLoadMore(true)
            .setOnRefreshListener {
                refresh(true)
                it.finishRefresh()
            }
            .setOnLoadMoreListener {
                refresh(false)
                it.finishLoadMore()
            }
            .setRefreshHeader(MyHeaderView(context))
        // Drives the toolbar swap and fades in onOffsetChanged. The listener is removed in
        // onDestroy.
        app_bar.addOnOffsetChangedListener(this)
    }

    // Both adapters are built in initView and receive the same rows in getCustomerListSuccess.
    lateinit var adapter_grid: BaseAdapter<CustomerListBean.DataBean>
    lateinit var adapter_list: BaseAdapter<CustomerListBean.DataBean>
    // True while every deletable row is selected. It drives the select-all icon through
    // changeEditAll.
    var isAll = false
    var isEdit = false
    // Starts false, so the first tap on a switch icon calls switchGrid(true).
    private var isGrid = false
    lateinit var staffAdapter: BaseAdapter<SearchCustomerFilterBean.DateBean>
    // Sent as the keyword with every list request.
    private var keyword = ""
    // Last requested page number, 1-based.
    private var page = 1
    // customer_id values of the selected deletable rows. This is what btn_delete sends.
    var deleteCustomerIds = arrayListOf<String>()
    // customer_id values of loaded rows that may be deleted (empty or "0" sale_id). Its size is
    // the target count for select-all.
    var customerSea = arrayListOf<String>()
    // Holds the user's type from the user bean. The staff filter shows only for types 1 and 2.
    private var userType = 3
    // Option ids in button order for each radio group. They map an applied filter id back to the
    // index of the button to check.
    private val listTypeId = arrayListOf<String>()
    private val listRoleId = arrayListOf<String>()
    private val listIntentId = arrayListOf<String>()
    private val listSexId = arrayListOf<String>()
    private val listAgeId = arrayListOf<String>()
    private val listStaffId = arrayListOf<String>()
    // Staged filter values by index: 0 type, 1 role, 2 intent, 3 sex, 4 age, 5 staff. "-1" marks a
    // filter that is not set. The radio listeners and the staff adapter write here.
    var list1 = arrayListOf("-1", "-1", "-1", "-1", "-1", "-1")
    // Applied filter values in the same order as list1, and the only ones refresh sends. They
    // change only when tvConfirm copies list1 or tvCancel resets them.
    private var list2 = arrayListOf("-1", "-1", "-1", "-1", "-1", "-1")

    // reset starts again at page 1; otherwise the page is advanced first. For example, after page
    // 3 a load-more asks for page 4, and a pull-to-refresh goes back to 1.
    private fun refresh(reset: Boolean) {
        page = if (reset) 1 else page + 1
        mPresenter.customerList(
            keyword,
            list2[0],
            list2[1],
            list2[2],
            list2[3],
            list2[4],
            list2[5], page
        )
    }

    override fun loadData() {

    }

    // Loads page 1, then subscribes to five event bus keys that each reload page 1. The observers
    // are tied to this fragment's lifecycle.
    override fun initData() {
        refresh(true)
        LiveEventBus
            .get("customer_list_refresh", Int::class.java)
            .observe(this, Observer { refresh(true) })
        LiveEventBus
            .get<Any>("work_shop_toggle")
            .observe(this, Observer { refresh(true) })
        LiveEventBus
            .get<Any>("home_shop_toggle")
            .observe(this, Observer { refresh(true) })
        LiveEventBus
            .get("customer_track_refresh", Int::class.java)
            .observe(this, Observer { refresh(true) })
        LiveEventBus
            .get<Any>("project_list_refresh")
            .observe(this, Observer { refresh(true) })
    }

    override fun initEvent() {
        // The drawer is locked closed, so these taps are the only way it opens. The options are
        // fetched again each time so the groups are rebuilt with the applied choices checked.
        ClickUtil.click(search_layout, object : ClickUtil.Click {
            override fun click(view: View) {
                mPresenter.getSearchCustomerFilter()
                drawLayout.openDrawer(GravityCompat.END)
            }
        })
        ClickUtil.click(select_icon1, object : ClickUtil.Click {
            override fun click(view: View) {
                mPresenter.getSearchCustomerFilter()
                drawLayout.openDrawer(GravityCompat.END)
            }
        })
        // Resets staged and applied filters and reloads. Checking a first button that was not
        // already checked runs its listener, which writes that option's id back into the new
        // list1, while list2 stays all "-1" for this reload.
        ClickUtil.click(tvCancel, object : ClickUtil.Click {
            override fun click(view: View) {
                list1 = arrayListOf("-1", "-1", "-1", "-1", "-1", "-1")
                list2 = arrayListOf("-1", "-1", "-1", "-1", "-1", "-1")
                (typeGroup.getChildAt(0) as RadioButton).isChecked = true
                (jueseGroup.getChildAt(0) as RadioButton).isChecked = true
                (intentGroup.getChildAt(0) as RadioButton).isChecked = true
                (sexGroup.getChildAt(0) as RadioButton).isChecked = true
                (ageGroup.getChildAt(0) as RadioButton).isChecked = true
                refresh(true)

            }
        })
        // clear and addAll keep the same list2 object and copy the staged values into it.
        ClickUtil.click(tvConfirm, object : ClickUtil.Click {
            override fun click(view: View) {
                list2.clear()
                list2.addAll(list1)
                refresh(true)
                drawLayout.closeDrawers()
            }
        })
        // LOCK_MODE_LOCKED_CLOSED stops swipe-opening but still allows openDrawer from code.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            // While the drawer is open, the activity's back handling calls onBack, so back closes
            // the drawer. The hook is removed when the drawer closes.
            override fun onDrawerOpened(drawerView: View) {
                if (activity != null) {
                    (activity as BaseActivity<*>).setOnBackClick(this@CustomerFragment)
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                if (activity != null) {
                    (activity as BaseActivity<*>).removeBackClick()
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        // add_icon and add_icon1 belong to the open and collapsed toolbars and do the same thing.
        ClickUtil.click(add_icon, object : ClickUtil.Click {
            override fun click(view: View) {
                AddUserActivity.start(context!!,true,-1,-1)
            }
        })
        ClickUtil.click(add_icon1, object : ClickUtil.Click {
            override fun click(view: View) {
                AddUserActivity.start(context!!,true,-1,-1)
            }
        })
        // Both search controls route to the same ARouter path.
        ClickUtil.click(layout2, object : ClickUtil.Click {
            override fun click(view: View) {
                ARouter
                    .getInstance()
                    .build("/home/SearchActivity")
                    .navigation()
            }
        })
        ClickUtil.click(search_icon1, object : ClickUtil.Click {
            override fun click(view: View) {
                ARouter
                    .getInstance()
                    .build("/home/SearchActivity")
                    .navigation()
            }
        })
        // Each toolbar has its own switch icon, and both flip the same isGrid state.
        ClickUtil.click(switch_iv, object : ClickUtil.Click {
            override fun click(view: View) {
                switchGrid(!isGrid)
            }
        })
        ClickUtil.click(switch_iv1, object : ClickUtil.Click {
            override fun click(view: View) {
                switchGrid(!isGrid)
            }
        })
        // Each toolbar has its own edit icon, and both toggle edit mode through
        // changeEditIconColor.
        ClickUtil.click(edit_icon, object : ClickUtil.Click {
            override fun click(view: View) {
                changeEditIconColor(!isEdit)
            }
        })
        ClickUtil.click(edit_icon1, object : ClickUtil.Click {
            override fun click(view: View) {
                changeEditIconColor(!isEdit)
            }
        })
        // Flips select-all and rebuilds deleteCustomerIds from the list adapter's rows. For
        // example, with 5 rows of which 2 have sale_id "7", turning it on selects 3 ids and adds
        // them to customerSea. Turning it off leaves the ids empty and every row unselected.
        ClickUtil.click(tv_select_all, object : ClickUtil.Click {
            override fun click(view: View) {
                isAll = !isAll
                changeEditAll()
                deleteCustomerIds.clear()
                adapter_list.data.forEach {
                    if (!TextUtils.isEmpty(it.sale_id) && it.sale_id != "0") {
                        it.isSelect = false
                    } else {
                        if (isAll) {
                            deleteCustomerIds.add(it.customer_id)
                            if (!customerSea.contains(it.customer_id)) {
                                customerSea.add(it.customer_id)
                            }
                        }
                        it.isSelect = isAll
                    }
                }
                adapter_list.notifyDataSetChanged()
                // The grid gets the list adapter's rows, so both views show the new flags.
                adapter_grid.setNewData(adapter_list.data)
            }
        })
        // Sends the selected ids. On success the presenter calls deleteCustomerListSuccess.
        ClickUtil.click(btn_delete, object : ClickUtil.Click {
            override fun click(view: View) {
                Log.e("TAG","size:"+deleteCustomerIds.size)
                mPresenter.deleteCustomerList(deleteCustomerIds)
            }
        })
    }

    // Sets the select-all icon to match isAll. Bounds must be set because setCompoundDrawables
    // uses the drawable's own bounds.
    fun changeEditAll() {
        val drawable =
            drawable(if (isAll) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon)
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_select_all.setCompoundDrawables(drawable, null, null, null)
    }

    // Enters or leaves edit mode. A 50dp bottom margin makes room for the delete bar, both edit
    // icons are swapped, select-all is reset on leaving, and every row is unselected with the id
    // list emptied. customerSea is not rebuilt here.
    private fun changeEditIconColor(edit: Boolean) {
        isEdit = edit
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.bottomMargin = ScreenUtil.dp2px(if (isEdit) 50f else 0f)
        rl_layout.layoutParams = params
        edit_icon.setImageResource(if (isEdit) R.mipmap.customer_edit_icon_select else R.mipmap.customer_edit_icon_unselect)
        edit_icon1.setImageResource(if (isEdit) R.mipmap.customer_edit_icon_select else R.mipmap.customer_edit_icon_unselect)
        delete_layout.visibility = if (isEdit) View.VISIBLE else View.GONE
        if (!isEdit) {
            isAll = false
            changeEditAll()
        }
        deleteCustomerIds.clear()
        adapter_list.data.forEach {
            it.isSelect = false
        }
        adapter_grid.data.forEach {
            it.isSelect = false
        }
        adapter_list.notifyDataSetChanged()
        adapter_grid.notifyDataSetChanged()
    }

    // Only the visibility of the two recyclers changes. They hold the same rows, so no reload is
    // needed.
    private fun switchGrid(isGrid: Boolean) {
        this.isGrid = isGrid
        switch_iv.setImageResource(if (isGrid) R.mipmap.common_fenlei_icon else R.mipmap.common_fenlei_grid_icon)
        switch_iv1.setImageResource(if (isGrid) R.mipmap.common_fenlei_icon else R.mipmap.common_fenlei_grid_icon)
        recycler_list!!.visibility = if (isGrid) View.GONE else View.VISIBLE
        recycler_grid!!.visibility = if (isGrid) View.VISIBLE else View.GONE
        Log.e("TAG","isgrid:"+isGrid)
    }

    // Rebuilds the filter drawer from the server options. Every section is hidden and emptied
    // first, so null data leaves the drawer empty. Each present group is rebuilt and the button
    // matching its list2 value is checked, falling back to the first button.
    fun getSearchCustomerFilterSuccess(data: SearchCustomerFilterBean?) {
        typeLayout.visibility = View.GONE
        jueseLayout.visibility = View.GONE
        intentLayout.visibility = View.GONE
        sexLayout.visibility = View.GONE
        ageLayout.visibility = View.GONE
        typeGroup.removeAllViews()
        jueseGroup.removeAllViews()
        intentGroup.removeAllViews()
        sexGroup.removeAllViews()
        ageGroup.removeAllViews()
        if (data == null) return
        if (data.clerks == null || data.clerks.isEmpty()) {
            staffAdapter.setNewData(arrayListOf())
        } else {
            listStaffId.clear()
            data.clerks.forEach {
                listStaffId.add(it.id)
            }
            // If the applied staff id is not among the clerks, the first clerk is checked. For
            // example, list2[5] "-1" gives index 0. list1[5] is not changed here.
            val index = if (listStaffId.indexOf(list2[5]) == -1) 0 else listStaffId.indexOf(
                list2[5]
            )
            data.clerks[index].isCheck = true
            staffAdapter.setNewData(data.clerks)
            staff_recycler.smoothScrollToPosition(index)
        }
        if (data.intents == null || data.intents.isEmpty()) {
            intentLayout.visibility = View.GONE
        } else {
            intentLayout.visibility = View.VISIBLE
            // Intents are built before types. If a type button with id "3" is checked below, its
            // listener can then reach the intent buttons; built in the other order, intentGroup
            // would still be empty.
            initTypeGroup(data.intents, "intent")
            (intentGroup.getChildAt(if (listIntentId.indexOf(list2[2]) < 0) 0 else listIntentId.indexOf(
                list2[2]
            )) as RadioButton).isChecked =
                true
        }
        if (data.types == null || data.types.isEmpty()) {
            typeLayout.visibility = View.GONE
        } else {
            typeLayout.visibility = View.VISIBLE
            initTypeGroup(data.types, "type")
            (typeGroup.getChildAt(if (listTypeId.indexOf(list2[0]) < 0) 0 else listTypeId.indexOf(
                list2[0]
            ))!! as RadioButton).isChecked =
                true
        }
        if (data.role == null || data.role.isEmpty()) {
            jueseLayout.visibility = View.GONE
        } else {
            jueseLayout.visibility = View.VISIBLE
            initTypeGroup(data.role, "role")
            (jueseGroup.getChildAt(if (listRoleId.indexOf(list2[1]) < 0) 0 else listRoleId.indexOf(
                list2[1]
            ))
                .also { radius3 ->
                    (radius3 as RadioButton).isChecked =
                        true
                })

        }
        if (data.genders == null || data.genders.isEmpty()) {
            sexLayout.visibility = View.GONE
        } else {
            sexLayout.visibility = View.VISIBLE
            initTypeGroup(data.genders, "sex")
            (sexGroup.getChildAt(if (listSexId.indexOf(list2[3]) < 0) 0 else listSexId.indexOf(
                list2[3]
            ))
                .also { radius2 ->
                    (radius2 as RadioButton).isChecked =
                        true
                })
        }
        if (data.ages == null || data.ages.isEmpty()) {
            ageLayout.visibility = View.GONE
        } else {
            ageLayout.visibility = View.VISIBLE
            initTypeGroup(data.ages, "age")
            (ageGroup.getChildAt(
                if (listAgeId.indexOf(list2[4]) < 0) 0 else listAgeId.indexOf(
                    list2[4]
                )
            )
                .also { radius1 ->
                    (radius1 as RadioButton).isChecked =
                        true
                })

        }
    }

    // Adds one button per option to the group named by tip and records the option ids in the same
    // order, so an id's index is its button's index. A tip outside the five handled names adds no
    // buttons and stores no ids.
    private fun initTypeGroup(list: List<SearchCustomerFilterBean.DateBean>, tip: String) {
        val list1 = arrayListOf<String>()
        for (i in 0 until list.size) {
            list1.add(list[i].id)
            addButton(tip, list[i].name, list[i].id, i)
        }
        // The id lists mirror the buttons just rebuilt, so they are replaced, not appended to
        if (tip == "type") {
            listTypeId.clear()
            listTypeId.addAll(list1)
        } else if (tip == "role") {
            listRoleId.clear()
            listRoleId.addAll(list1)
        } else if (tip == "intent") {
            listIntentId.clear()
            listIntentId.addAll(list1)
        } else if (tip == "sex") {
            listSexId.clear()
            listSexId.addAll(list1)
        } else if (tip == "age") {
            listAgeId.clear()
            listAgeId.addAll(list1)
        }
    }

    // Builds one styled radio button with no radio circle, 30dp high and at least 65dp wide, and
    // adds it to the group named by tip. RadioGroup keeps one button checked per group.
    private fun addButton(tip: String, name: String, id: String, pos: Int) {
        val radius = RadioButton(context)
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            ScreenUtil.dp2px(30f)
        )
        params.setMargins(0, 0, ScreenUtil.dp2px(7f), ScreenUtil.dp2px(7f))
        radius.layoutParams = params
        radius.background = drawable(R.drawable.common_switch_radio_btn)
        radius.text = name
        // Set before the listener is attached, so this does not write into list1.
        radius.isChecked = false
        radius.setTextColor(
            ContextCompat.getColorStateList(
                context!!,
                R.color.common_switch_text_color_tip_black
            )
        )
        radius.textSize = 14f
        radius.setButtonDrawable(null)
        radius.setPadding(
            ScreenUtil.dp2px(5f),
            ScreenUtil.dp2px(5f),
            ScreenUtil.dp2px(5f),
            ScreenUtil.dp2px(5f)
        )
        radius.minWidth = ScreenUtil.dp2px(65f)
        radius.gravity = Gravity.CENTER
        radius.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Unchecking a button does nothing. Only the newly checked button writes its id,
                // into the slot of list1 for its group.
                if (!isChecked) {
                    return
                }
                if (tip == "type") {
                    list1[0] = id
                    // Type id "3" forces the intent filter back to its first option and locks the
                    // intent buttons. Any other type unlocks them.
                    if ("3" == id) {
                        (intentGroup.getChildAt(0) as RadioButton).isChecked = true
                        setIntentGroupEnable(false)
                    } else {
                        setIntentGroupEnable(true)
                    }
                } else if (tip == "role") {
                    list1[1] = id
                } else if (tip == "intent") {
                    list1[2] = id
                } else if (tip == "sex") {
                    list1[3] = id
                } else if (tip == "age") {
                    list1[4] = id
                }
            }
        })

        if (tip == "type") {
            typeGroup.addView(radius)
        } else if (tip == "role") {
            jueseGroup.addView(radius)
        } else if (tip == "intent") {
            intentGroup.addView(radius)
        } else if (tip == "sex") {
            sexGroup.addView(radius)
        } else if (tip == "age") {
            ageGroup.addView(radius)
        }
    }

    // When disabled, every intent button eats its touches and shows a toast. When enabled, the
    // touch listener returns false so normal clicks go through.
    private fun setIntentGroupEnable(enable: Boolean) {
        for (i in 0 until intentGroup.childCount) {
            intentGroup.getChildAt(i).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (!enable) {
                        ToastUtils.show("成交客户不能筛选意向")
                        return true
                    }
                    return false
                }
            })
            intentGroup.getChildAt(i).isClickable = enable
        }
    }

    // Called through the activity's back hook while the drawer is open.
    override fun onBack() {
        if (drawLayout.isDrawerOpen(GravityCompat.END)) {
            drawLayout.closeDrawer(GravityCompat.END)
        }
    }

    // verticalOffset is negative while collapsing, so its absolute value is how far the bar has
    // moved. The first half of the scroll range fades in the open toolbar's background, and the
    // second half shows the closed toolbar and fades its background out. For example, with a range
    // of 400, offset 100 gives open alpha 127, offset 300 gives closed alpha 127, and bg_content
    // alpha 191.
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset =
            Math.abs(verticalOffset)
        val scrollRange = appBarLayout.totalScrollRange
        val distance = scrollRange / 2
        if (offset <= distance) {
            //展开状态
            toolbar_open.visibility = View.VISIBLE
            toolbar_close.visibility = View.GONE
            //标题栏背景透明度变化
            bg_toolbar_open.setBackgroundColor(
                Color.argb(
                    (255 * (offset.toFloat() / distance)).toInt(),
                    255, 255, 255
                )
            )
        } else {
            //折叠状态
            toolbar_open.visibility = View.GONE
            toolbar_close.visibility = View.VISIBLE
            //标题栏背景透明度变化
            bg_toolbar_close.setBackgroundColor(
                Color.argb(
                    (255 * ((scrollRange - offset).toFloat() / distance)).toInt(),
                    255, 255, 255
                )
            )
        }
        bg_content.setBackgroundColor(
            Color.argb(
                (255 * (offset.toFloat() / scrollRange)).toInt(),
                255, 255, 255
            )
        )
    }

    // app_bar is checked for null because the synthetic view can be gone by the time the fragment
    // is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        if (app_bar != null) {
            app_bar.removeOnOffsetChangedListener(this)
        }
    }

    // Page 1 replaces the rows in both adapters. Later pages are appended to the visible adapter
    // and the result is copied into the other one. In edit mode, deletable rows go into
    // customerSea and, while isAll is set, are preselected and added to deleteCustomerIds. An
    // empty later page changes nothing.
    fun getCustomerListSuccess(data: List<CustomerListBean.DataBean>?) {
        if (data != null && data.isNotEmpty()) {
            recycler_grid!!.background = drawable(R.drawable.common_white_corner5)
            if (page == 1) {
                // A new first page replaces both id lists, since the old rows are gone.
                if (isEdit) {
                    deleteCustomerIds.clear()
                    customerSea.clear()
                    data.forEach {
                        if (!TextUtils.isEmpty(it.sale_id) && it.sale_id != "0") {
                            it.isSelect = false
                        } else {
                            if (isAll) {
                                it.isSelect = true
                                deleteCustomerIds.add(it.customer_id)
                            }
                            customerSea.add(it.customer_id)
                        }
                    }
                }
                adapter_list.setNewData(data)
                adapter_grid.setNewData(data)
            } else {
                if (isEdit) {
                    data.forEach {
                        if (!TextUtils.isEmpty(it.sale_id) && it.sale_id != "0") {
                            it.isSelect = false
                        } else {
                            if (isAll) {
                                it.isSelect = true
                                deleteCustomerIds.add(it.customer_id)
                            }
                            customerSea.add(it.customer_id)
                        }
                    }
                }
                // The adapter on screen receives the appended rows, and the hidden one is given
                // that adapter's combined list.
                if (isGrid) {
                    adapter_grid.addData(data)
                    adapter_list.setNewData(adapter_grid.data)
                } else {
                    adapter_list.addData(data)
                    adapter_grid.setNewData(adapter_list.data)
                }
            }
        } else if (page == 1) {
            adapter_list.setNewData(arrayListOf())
            adapter_grid.setNewData(arrayListOf())
            recycler_grid!!.background = null
        }
    }

    // Toggling edit mode here leaves it after a delete and clears the selection, then page 1 is
    // reloaded to drop the deleted rows.
    fun deleteCustomerListSuccess() {
        changeEditIconColor(!isEdit)
        refresh(true)
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): CustomerFragment {
            val args = Bundle()
            val fragment = CustomerFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
