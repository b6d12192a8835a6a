/*
 * Runs a search screen for one category at a time. The "type" extra picks customers, staff,
 * contracts or tasks, and initView attaches one matching adapter and paging helper to the shared
 * recycler, leaving the rest unset. Each helper's data source reads the keyword field at load
 * time, so the search action stores the typed text before calling refresh. initData asks the
 * presenter for stored keyword records, and getKeywordRecordSuccess turns such records into chips
 * that open the recorded item directly. Tapping a result first stores the keyword, type and target
 * id through the presenter, then routes to a detail screen. Event-bus refresh events reload the
 * list only for the active type.
 */
package com.wm.home.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Log

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.data.home.SearchRecordBean
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wangnan.library.util.BitmapUtil
import com.wm.home.R

import io.reactivex.Flowable

import kotlinx.android.synthetic.main.home_activity_search_type.*

import java.net.URL

class SearchTypeActivity : BaseActivity<SearchTypePresenter>() {

    /**
     * Set once from the intent's "type" extra. If the extra is missing or unmatched, no init
     * method runs, every helper stays null and a search only hides layout1.
     */
    private var type = ""
    /**
     * Read by each data source on every load rather than captured once, and passed to putKeyword
     * when a row is tapped. It is empty until the first search action.
     */
    var keyword = ""

    /**
     * Defaults to 3 until the user observer delivers a value. Project and task rows pass userType
     * != 3 to setGone, so rows bound before that use the default.
     */
    var userType = 3

    /**
     * Only the adapter matching type is assigned. The other lateinit adapters are never read,
     * because each is touched only inside its own init method.
     */
    private lateinit var adapterCustomer: BaseAdapter<CustomerListBean.DataBean>
    private lateinit var adapterStaff: BaseAdapter<ShopClerkListBean>
    private lateinit var adapterProject: BaseAdapter<ProjectListBean.DataBean>
    private lateinit var adapterTask: BaseAdapter<HomeWorkListBean.DataBean>

    /**
     * Nullable so the ?.refresh() calls for inactive types do nothing. At most one is set, by the
     * init method for the current type.
     */
    private var smartRefreshHelperCustomer: SmartRefreshHelper<CustomerListBean.DataBean>? = null
    private var smartRefreshHelperStaff: SmartRefreshHelper<ShopClerkListBean>? = null
    private var smartRefreshHelperProject: SmartRefreshHelper<ProjectListBean.DataBean>? = null
    private var smartRefreshHelperTask: SmartRefreshHelper<HomeWorkListBean.DataBean>? = null


    override fun initView() {
        // Keeps userType current; a null user leaves the previous value in place.
        userViewModel.user.observe(this, Observer {
            if (null != it) {
                userType = it.type
            }
        })

        // Each branch builds the list for its type and sets the search box hint. A type outside
        // the four leaves the recycler without a layout manager.
        intent?.extras?.apply {
            type = getString("type", "")
            when (type) {
                "customer" -> {
                    initCustomer()
                    et_search.hint = "搜索客户"
                }
                "user" -> {
                    initStaff()
                    et_search.hint = "搜索员工"
                }
                "project" -> {
                    initProject()
                    et_search.hint = "搜索合同"
                }
                "task" -> {
                    initHomeWork()
                    et_search.hint = "搜索作业"
                }
            }
        }


    }

    override fun initData() {
        // Requests the stored keyword records for the current type; getKeywordRecordSuccess is the
        // method here that displays such records.
        mPresenter.getKeywordRecord(type)


        // The four bus observers are bound to this activity's lifecycle, and each reloads only
        // when the screen shows the matching type. For example, a customer_list_refresh event is
        // ignored on a task search. The customer, staff and task channels are typed Int, and the
        // project channel uses Any.
        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, Observer {
              if ("customer" == type) {
                smartRefreshHelperCustomer?.refresh()
            }
        })
        LiveEventBus.get("staff_list_refresh", Int::class.java).observe(this, Observer {
              if ("user" == type) {
                smartRefreshHelperStaff?.refresh()
            }
        })
        LiveEventBus.get<Any>("project_list_refresh").observe(this, Observer {
            if ("project" == type) {
                smartRefreshHelperProject?.refresh()
            }
        })
        LiveEventBus.get("home_work_list_refresh", Int::class.java).observe(this, Observer {
            if ("task" == type) {
                smartRefreshHelperTask?.refresh()
            }
        })

    }

    override fun initEvent() {

        ClickUtil.click(iv_back) {
            KeyboardUtil.hideSoftKeyboard(this@SearchTypeActivity)
            finish()
        }
        ClickUtil.click(iv_close) {
            // Asks the presenter to delete the stored keyword records for this type.
            mPresenter.deleteKeywordRecord(type)
        }
        // Only the IME search action is handled and consumed by returning true. Any other action
        // returns false, so default editor handling continues.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                et_search.clearFocus()

                KeyboardUtil.hideShowKeyboard(this@SearchTypeActivity)
                // keyword must be set before refresh, because the data source reads the field when
                // loading. For example, typing a name and pressing search makes the next loadData
                // call send that name.
                keyword = getText(et_search)
                when (type) {
                    "customer" -> {
                        smartRefreshHelperCustomer?.refresh()
                    }
                    "user" -> {
                        smartRefreshHelperStaff?.refresh()
                    }
                    "project" -> {
                        smartRefreshHelperProject?.refresh()
                    }
                    "task" -> {
                        smartRefreshHelperTask?.refresh()
                    }
                }
                // layout1 is hidden on every search, whatever the type.
                layout1.visibility = View.GONE
                return@setOnEditorActionListener true
            }
            false
        }



    }


    private fun initCustomer() {
        // A transparent 10 dp divider spaces the rows; the other three lists repeat this set-up.
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this).setDividerColor(
                color(
                    R.color.transparent
                )
            ).setPaintWidth(ScreenUtil.dp2px(10f))
        )
        // The adapter starts with null data; rows are filled through the refresh helper built
        // below.
        adapterCustomer = object : BaseAdapter<CustomerListBean.DataBean>(
            R.layout.home_customer_item_customer_new,
            null,
            recycler
        ) {
            override fun bind(holder: ViewHolder, item: CustomerListBean.DataBean) {
                ImageLoader.getInstance().load(
                    holder.getView<ImageView>(R.id.iv_icon),
                    R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f)
                )

                // Age falls back to "0岁" when empty, and age "25" gives "25岁". Gender 1 and 2 map
                // to the two labels, and any other value gives empty text. sale_id decides the
                // ownership views. An empty value or a number <= 0, such as "0", passes true for
                // iv_sea and false for iv_jdr, and shows the pending label in gray. A value like
                // "12" gives the reverse flags and shows belong_user in black.
                holder.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_last_time, "上次进店时间：" + item.latest_entry_time)
                    .setText(R.id.kehu_type, item.customer_type_info?.name)
                    .setText(
                        R.id.tv_age,
                        if (TextUtils.isEmpty(item.age)) "0岁" else "${item.age}岁"
                    )
                    .setText(
                        R.id.tv_sex, if (item.gender == 1) "男" else if (item.gender == 2) "女"
                        else ""
                    )
                    .setGone(
                        R.id.iv_sea,
                        if (TextUtils.isEmpty(item.sale_id)) true else item.sale_id.toInt() <= 0
                    )
                    .setGone(
                        R.id.iv_jdr,
                        if (TextUtils.isEmpty(item.sale_id)) false else item.sale_id.toInt() > 0
                    )
                    .setText(
                        R.id.tv_jdr,
                        if (if (TextUtils.isEmpty(item.sale_id)) false else item.sale_id.toInt() > 0) item.belong_user else "待领取"
                    )
                    .setTextColor(
                        R.id.tv_jdr,
                        color(
                            if (if (TextUtils.isEmpty(item.sale_id)) false else item.sale_id.toInt() > 0) R.color.common_text_black else R.color.common_999
                        )
                    )

                ClickUtil.click(holder.itemView) {
                    // Stores the current keyword with type and customer id, then opens the
                    // customer detail route with the same id.
                    mPresenter.putKeyword(keyword, "customer", item.customer_id)

                    ARouter.getInstance().build("/customer/CustomerActivity3")
                        .withString("customer_id", item.customer_id).navigation()
                }
                ClickUtil.click(holder.getView<ImageView>(R.id.iv_call)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call by itself.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile))
                    startActivity(intent)
                }
            }
        }

        // The helper pages through loadData. The page Int it passes goes unchanged to the
        // presenter, together with the current keyword.
        smartRefreshHelperCustomer = SmartRefreshHelper(this, adapterCustomer)
        smartRefreshHelperCustomer?.setDataSource(object :
            DataSource<CustomerListBean.DataBean>() {
            override fun loadData(it: Int): Flowable<List<CustomerListBean.DataBean>> {
                return mPresenter.searchCustomer(keyword, "customer", it)
            }
        })
    }

    private fun initStaff() {
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this).setDividerColor(
                color(R.color.transparent)
            ).setPaintWidth(ScreenUtil.dp2px(10f))
        )
        adapterStaff = object : BaseAdapter<ShopClerkListBean>(
            R.layout.home_work_staff_item_manage,
            null,
            recycler
        ) {
            // Unlike the customer adapter, this bind takes nullable arguments and skips binding
            // when either is null.
            override fun bind(holder: ViewHolder?, item: ShopClerkListBean?) {
                if (null == holder || null == item) return
                ImageLoader.getInstance().load(
                    holder.getView<ImageView>(R.id.item_icon),
                    R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f)
                )

                // The call icon's visible flag is true only for a non-empty mobile that does not
                // contain "设置". Staff types 1 and 2 get their own labels, and any other value gets
                // the shared clerk/sales label.
                holder.setText(R.id.item_mobile, item.mobile)
                    .setText(R.id.item_name, item.real_name)
                    .setText(R.id.tv_shop_name, item.shop_name)
                    .setVisible(
                        R.id.iv_call,
                        !TextUtils.isEmpty(item.mobile) && !item.mobile.contains("设置")
                    )
                    .setText(
                        R.id.item_staff_status,
                        if (item.type == 1) "管理员" else if (item.type == 2) "店长" else "店员/销售"
                    )


                ClickUtil.click(holder.itemView) {
                    // user_id is turned into a string for the keyword record, but it goes to the
                    // edit route as a Serializable "id" with isAdd set to false.
                    mPresenter.putKeyword(keyword, "user", item.user_id.toString())

                    ARouter.getInstance().build("/work/AddStaffActivity")
                        .withBoolean("isAdd", false).withSerializable("id", item.user_id)
                        .navigation()
                }
                ClickUtil.click(holder.getView<ImageView>(R.id.iv_call)) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile))
                    startActivity(intent)
                }
            }
        }

        smartRefreshHelperStaff = SmartRefreshHelper(this, adapterStaff)
        smartRefreshHelperStaff?.setDataSource(object : DataSource<ShopClerkListBean>() {
            override fun loadData(it: Int): Flowable<List<ShopClerkListBean>> {
                return mPresenter.searchStaff(keyword, "user", it)
            }
        })
    }


    private fun initProject() {
        recycler.layoutManager = LinearLayoutManager(this)
        // Same 10 dp transparent spacing as the other lists, set here through setPaintColor
        // instead of setDividerColor.
        recycler.addItemDecoration(
            DividerLineItemDecoration(this).setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent))
        )
        adapterProject = object : BaseAdapter<ProjectListBean.DataBean>(
            R.layout.project_item_project_new,
            null,
            recycler
        ) {
            override fun bind(holder: ViewHolder?, item: ProjectListBean.DataBean?) {
                if (null == holder || null == item) return

                // Project rows use their own placeholder and pass an extra true flag to the image
                // loader.
                ImageLoader.getInstance().load(
                    holder.getView(R.id.iv_icon),
                    R.mipmap.project_empty_small_icon,
                    item.image, ScreenUtil.dp2px(8f), true
                )


                // code_number is converted with toString. The staff line gets the userType != 3
                // flag, so its state depends on the observed user type.
                holder.setText(R.id.tv_num, item.code_number.toString())
                    .setText(R.id.tv_name, item.name)
                    .setGone(R.id.tv_staff, userType != 3)
                    .setText(R.id.tv_staff, "所属员工：${item.belong_user}")
                    .setText(R.id.tv_money, "合同总额：¥${item.total_price}")
                    .setText(R.id.tv_shop, "签约门店：${item.shop?.shop_name}")
                    .setText(R.id.tv_date, "合同周期：${item.start_date} ~ ${item.end_date}")


                ClickUtil.click(holder.itemView) {
                    mPresenter.putKeyword(keyword, "project", item.id.toString())

                    ARouter.getInstance().build("/project/ProjectDetailListActivity")
                        .withInt("id", item.id)
                        .navigation()
                }
            }
        }

        smartRefreshHelperProject = SmartRefreshHelper(this, adapterProject)
        smartRefreshHelperProject?.setDataSource(object : DataSource<ProjectListBean.DataBean>() {
            override fun loadData(it: Int): Flowable<List<ProjectListBean.DataBean>> {
                return mPresenter.searchProject(keyword, "project", it)
            }

        })
    }

    private fun initHomeWork() {
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerLineItemDecoration(this).setDividerColor(
                color(R.color.transparent)
            ).setPaintWidth(ScreenUtil.dp2px(10f))
        )
        adapterTask = object : BaseAdapter<HomeWorkListBean.DataBean>(
            R.layout.home_work_homework_item,
            null,
            recycler
        ) {
            @SuppressLint("SetTextI18n")
            override fun bind(holder: ViewHolder?, item: HomeWorkListBean.DataBean?) {
                if (null == holder || null == item) return
                // State 0 colors the status red, and any other state colors it gray. The level
                // text picks the tag color by exact match, and unknown levels fall back to the
                // gray background color.
                holder.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_number, item.code_number)
                    .setText(R.id.tv_type, item.level)
                    .setText(R.id.tv_status, item.state_info)
                    .setTextColor(
                        R.id.tv_status,
                        color(if (item.state == 0) R.color.common_red else R.color.common_999)
                    )
                    .setText(R.id.tv_time, item.created_at)
                    .setText(R.id.tv_content, item.content)
                    .setText(R.id.tv_name1, item.customer?.name)
                    .setText(
                        R.id.tv_mobile1,
                        item.customer?.mobile
                    )
                    .setText(R.id.tv_name2, item.do_name)
                    .setText(
                        R.id.tv_mobile2,
                        item.do_mobile
                    )
                    .setText(R.id.tv_time3, item.tasktime)
                    .setGone(R.id.staff_layout, userType != 3)
                    .setText(R.id.tv_staff, item.belong_user)
                    .setText(R.id.tv_address, item.service_address)
                    .setTextColor(
                        R.id.tv_type,
                        color(
                            when (item.level) {
                                "普通作业" -> R.color.home_home_work_normal
                                "预约作业" -> R.color.home_home_work_reserve
                                "紧急作业" -> R.color.home_home_work_urgent
                                else -> R.color.common_bg_gray

                            }
                        )
                    )

                ClickUtil.click(holder.itemView) {
                    mPresenter.putKeyword(keyword, "task", item.id.toString())

                    ARouter.getInstance().build("/work/HomeWorkDetailActivity")
                        .withInt("id", item.id)
                        .navigation()
                }

            }
        }

        // Same paging pattern as the other types, loading through searchTask with the current
        // keyword.
        smartRefreshHelperTask = SmartRefreshHelper(this, adapterTask)
        smartRefreshHelperTask?.setDataSource(object : DataSource<HomeWorkListBean.DataBean>() {
            override fun loadData(it: Int): Flowable<List<HomeWorkListBean.DataBean>> {
                return mPresenter.searchTask(keyword, "task", it)
            }

        })
    }


    override fun getLayoutId(): Int = R.layout.home_activity_search_type

    override fun getPresenter(): SearchTypePresenter = SearchTypePresenter()

    companion object {
        // The type must be "customer", "user", "project" or "task" for initView to build a list.
        // It is passed as the "type" extra.
        fun start(context: Context, type: String) {
            with(Intent(context, SearchTypeActivity::class.java)) {
                putExtra("type", type)
                context.startActivity(this)
            }
        }
    }


    /**
     * Makes the search box focusable, then after 400 ms requests focus and shows the keyboard for
     * the focused view. The history header and chip flow are hidden first and shown only for a
     * non-empty list, so null or empty data keeps them hidden. Each record adds one chip with its
     * keyword, avatar, type and target id, in list order.
     */
    fun getKeywordRecordSuccess(data: List<SearchRecordBean>?) {
        et_search.isClickable = true
        et_search.isFocusable = true
        et_search.isFocusableInTouchMode = true
        et_search.postDelayed(Runnable {
            et_search.requestFocus()
            //let get Focus then show keyboard
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(currentFocus, 0)
        }, 400)
        layout_current_search.visibility = View.GONE
        flowLayout.visibility = View.GONE

        data?.also {
            if (it.isNotEmpty()) {
                val keywordList = ArrayList<String>()
                val iconList = ArrayList<String?>()
                val typeList = ArrayList<String?>()
                layout_current_search.visibility = View.VISIBLE
                flowLayout.visibility = View.VISIBLE
                for (i in it.indices) {
                    keywordList.add(it[i].keyword)
                    iconList.add(it[i].data?.avatar)
                    typeList.add(it[i].type)
                    addTopChip(
                        it[i].keyword,
                        it[i].data?.avatar, it[i].type, it[i].target_id
                    )
                }
            }
        }
    }


    private fun addTopChip(word: String, icon: String?, type: String?, id: Int) {
        val params = ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val chip = Chip(this)
        chip.layoutParams = params

        // With an avatar URL, the icon is fetched on a background thread. The stream is decoded,
        // cropped to a circle and set on the chip through runOnUiThread, so the chip appears first
        // and its icon later. Any exception during fetch or decode hides the icon instead.
        if (!TextUtils.isEmpty(icon)) {
            chip.isChipIconVisible = true
            Thread(Runnable {
                try {
                    val bitmap = BitmapUtil.createCircleImage(
                        URL(icon).openStream().use {
                        BitmapFactory.decodeStream(it) })
                    val drawable = BitmapDrawable(bitmap)
                    Log.e("TAG", "drawable:$drawable")
                    runOnUiThread { chip.chipIcon = drawable }
                } catch (e: Exception) {
                    runOnUiThread {
                        chip.isChipIconVisible = false
                    }
                }
            }).start()
        } else chip.isCheckedIconVisible = false

        chip.setTextColor(color(R.color.common_text))
        chip.textSize = 14f
        chip.text = word
        // Customer, project and task chips open the same detail routes as tapping a result row.
        // The id goes as a string for customers and as an Int otherwise. A "user" chip, like any
        // unknown type, only hides layout1. The keyboard is hidden in every case.
        chip.setOnClickListener {
            when(type) {
                "customer" -> ARouter.getInstance().build("/customer/CustomerActivity3").withString("customer_id", id.toString()).navigation()
                "user" -> layout1.visibility = View.GONE
                "project" -> ARouter.getInstance().build("/project/ProjectDetailListActivity").withInt("id", id).navigation()
                "task" -> ARouter.getInstance().build("/work/HomeWorkDetailActivity").withInt("id", id).navigation()
                else -> {
                    layout1.visibility = View.GONE
                }
            }
            KeyboardUtil.hideSoftKeyboard(this)
        }

        // Chips are appended after those already in flowLayout.
        flowLayout.addView(chip)
    }
}
