/*
 * Drives a home dashboard screen: it shows the current user's name, avatar and shop, three
 * horizontal avatar strips of customers with their counts, a project strip, a week calendar, a
 * shop switcher and an add menu. initView builds the views and adapters, initData asks the
 * presenter for the shop list and subscribes to event-bus keys, and initEvent wires the clicks and
 * the calendar. Presenter results come back through the public success callbacks, which fill the
 * adapters, so those callbacks need initView to have run first. The main path is
 * getShopListSuccess picking shop_id, then normalRefresh requesting customer info with selectType,
 * shop_id and selectDate, then getHomeCustomerInfoSuccess. The chosen shop is shared with other
 * screens through the "shop_id" and "shop_name" keys in SpUtil and the "home_shop_toggle" bus key.
 */
package com.wm.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.necer.calendar.BaseCalendar
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import com.necer.listener.OnCalendarChangedListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.ShareInfoBean
import com.telnono.common.data.home.HomeCustomerInfoBean
import com.telnono.common.data.pop.PopBean
import com.telnono.common.data.project.ProjectListBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.dialog.TipCreateShopDialog
import com.telnono.common.dialog.TipShareDialog
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.scanIcon.ScanIcon2Activity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.MarkPopupWindow
import com.telnono.common.view.ShopPopupWindow
import com.telnono.common.view.WeekBackground
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.home_fragment_home.*
import org.joda.time.LocalDate

/**
 * Also acts as the app bar offset listener that fades the toolbar backgrounds; it is registered in
 * initView and removed in onDestroy.
 */
class HomeFragment : BaseFragment<HomePresenter>(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Built on the first emission that needs it, for a type 1 user with no shop id above zero, and
     * reused after that; it is dismissed once a shop exists or the shop list is refreshed.
     */
    private var createShopDialog: TipCreateShopDialog? = null
    /**
     * Holds the date picked in the week calendar in Joda's yyyy-MM-dd form; it stays empty until
     * the calendar reports a change, and it is sent with every customer-info request.
     */
    private var selectDate:String = ""
    /**
     * The adapters are assigned in initToday, initYiXiang, initDeal and initProject; a success
     * callback that arrives before initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter1: BaseAdapter<HomeCustomerInfoBean.AllBean.ItemsBean>
    private lateinit var adapter2: BaseAdapter<HomeCustomerInfoBean.IntentionBean.ItemsBeanX>
    private lateinit var adapter3: BaseAdapter<HomeCustomerInfoBean.DealBean.ItemsBeanXX>
    private lateinit var adapter4: BaseAdapter<ProjectListBean.DataBean>
    /**
     * Shared by the three avatar strips, so a missing or failed avatar shows the default user
     * icon.
     */
    private val homeRequestOptions = RequestOptions()
            .placeholder(R.mipmap.common_user_icon_default) //图片加载出来前，显示的图片
            .error(R.mipmap.common_user_icon_default) //图片加载失败后，显示的图片
    /**
     * Created once in initPop and shown from either add icon.
     */
    private lateinit var popupWindow: MarkPopupWindow
    private var tipShareDialog: TipShareDialog? = null
    /**
     * The order of entries is the contract with the position switch in initPop: position 0 scans,
     * 1 adds a customer, 2 adds a project and 3 fetches share info, so reordering this list
     * changes which action each row runs.
     */
    private val popData = arrayListOf(
        PopBean("扫一扫", R.mipmap.common_scan_icon),
        PopBean("添加客户", R.mipmap.common_tjkh_icon_gray),
        PopBean("合同建档", R.mipmap.common_tjxm_icon),
        PopBean("推荐应用", R.mipmap.common_share)
    )
    /**
     * listTitle and listShopId are parallel lists rebuilt together in getShopListSuccess: entry i
     * of listTitle is the name of the shop whose id is listShopId[i], and the shop popup's
     * position indexes both.
     */
    val listTitle = arrayListOf<String>()
    val listShopId = arrayListOf<Int>()
    /**
     * A value of -1 means no shop is chosen; the calendar listener only requests data when this is
     * above zero.
     */
    var shop_id = -1
    /**
     * 1 or 2, set by select() from the shop_tv and mine_tv tabs and sent as the first argument of
     * every customer-info request.
     */
    private var selectType = 1
    /**
     * Project page number: pull-to-refresh resets it to 1 and load-more increments it, and
     * getProjectListSuccess uses it to choose between replacing and appending.
     */
    private var page = 1
    /**
     * Copied from the observed user; type 1 shows the shop switch icons and makes refresh() reload
     * the shop list first. The default of 3 applies until a user arrives.
     */
    private var userType = 3

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home
    }

    companion object {
        /**
         * The bundle carries no arguments.
         */
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPresenter(): HomePresenter {
        return HomePresenter()
    }

    /**
     * Builds everything that the callbacks and events rely on: the child project list, the popup,
     * all four adapters, the empty state, the user observer, the refresh handlers and the offset
     * listener.
     */
    override fun initView() {
        // The child list is created with -1 and capped at STARTED through setMaxLifecycle, so it
        // never reaches RESUMED while it is hosted here.
        val fragment = HomeProjectListFragment.newInstance(-1)
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            .commit()
        initPop()
        initToday()
        initYiXiang()
        initDeal()
        initProject()
        initEmpty()
        // Fires on every user emission, including those triggered by userViewModel.update() at the
        // end of getShopListSuccess, so the labels and the create-shop prompt track each shop list
        // reload.
        userViewModel.user.observe(this, Observer {
            if (it != null) {
                userType = it.type
                user_name.text = it.name
                user_name1.text = it.name
                user_name.isEnabled = false
                shop_icon.visibility = if (userType == 1) View.VISIBLE else View.GONE
                shop_icon1.visibility = if (userType == 1) View.VISIBLE else View.GONE
                // For type 1 users a stored shop_name takes priority over the user's own shop, so
                // a shop picked in the popup survives user reloads; an empty stored name falls
                // back to the user's shop.
                if (it.type == 1) {
                    val shop_name = SpUtil.getString("shop_name", "")
                    tv_shop.text = if (TextUtils.isEmpty(shop_name)) it.shop?.shop_name else shop_name

                } else {
                    tv_shop.text = it.shop?.shop_name
                }
                // This check runs after both branches, so a user whose shop is null always ends
                // with an empty label, whatever name is stored.
                if (it.shop == null) {
                    tv_shop.text = ""
                }
                ImageLoader.getInstance().load(user_icon, R.mipmap.common_user_icon_default, it.avatar, 5)
                // The elvis maps a null shop or id to 0. For example, a type 1 user with shop id 0
                // gives 0 <= 0, so the prompt is shown; a shop id of 5 takes the else branch
                // instead.
                if (it.type == 1 && (it.shop?.id?:0) <= 0) {
                    if (createShopDialog == null) {
                        createShopDialog = TipCreateShopDialog(requireContext())
                                .setContent("您还没有创建店铺，请先创建自己的店铺")
                                .setConfirmText("立即创建")
                                .setConfirmListener(object :TipCreateShopDialog.OnConfirmListener{
                                    override fun onConfirm(dialog: TipCreateShopDialog) {
                                        ARouter.getInstance().build("/work/AddShopActivity").withBoolean("from", true).navigation()
                                    }
                                })
                    }
                    // Repeat emissions show the same dialog instance again rather than stacking
                    // new ones.
                    createShopDialog?.show()
                } else {
                    if (createShopDialog != null && createShopDialog!!.isShowing) {
                        createShopDialog?.dismiss()
                    }
                }
                // Re-read from storage on each non-null user, so shop_id follows whatever
                // getShopListSuccess or the shop popup last persisted.
                shop_id = SpUtil.getInt("shop_id", -1)

            } else {
                // Logged-out state: the name label becomes clickable and opens the login screen;
                // the non-null branch disables it again.
                user_name.text = "请登录"
                user_name1.text = "请登录"
                user_icon.setImageResource(R.mipmap.common_user_icon_default)
                user_name.isEnabled = true
                ClickUtil.click(user_name, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        ARouter.getInstance().build("/login/Login3Activity").navigation()
                    }
                })

            }
        })
        // Pull-to-refresh resets the page, tells listeners of the project-list key to reload
        // (true), and reloads this screen's data; the indicator is closed straight away rather
        // than when the requests finish.
        smartLayout.setEnableLoadMore(true).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                LiveEventBus.get("home_project_list_refresh", Boolean::class.java).post(true)
                refresh()
                smartLayout.finishRefresh()
            }
        }).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Load-more only advances the page and posts false on the same key; this
                // fragment's own data is not requested again here.
                page += 1
                LiveEventBus.get("home_project_list_refresh", Boolean::class.java).post(false)
                smartLayout.finishLoadMore()
            }
        }).setRefreshHeader(MyHeaderView(context, color(R.color.common_accent), color(R.color.common_text_white)))
        // Paired with the removal in onDestroy.
        app_bar.addOnOffsetChangedListener(this)
    }

    /**
     * Puts all three customer sections back to their placeholders; getHomeCustomerInfoSuccess
     * calls this first and then reveals only the sections that have items.
     */
    private fun initEmpty() {
        today_empty.visibility = View.VISIBLE
        yixiang_empty.visibility = View.VISIBLE
        deal_empty.visibility = View.VISIBLE
        recycler_chengjiao.visibility = View.GONE
        recycler_yixiang.visibility = View.GONE
        recycler_icon.visibility = View.GONE
    }

    /**
     * Builds the add menu, whose rows map by position onto the actions below.
     */
    private fun initPop() {
        val listener = object : MarkPopupWindow.OnClickListener2 {
            override fun onClick(popupWindow: MarkPopupWindow, type: String, pos: Int) {
                when (pos) {
                    // 扫一扫
                    0 -> {
                        // The scan screen opens only when RxPermissions reports that both the
                        // camera and storage permissions were granted; if either is denied,
                        // nothing happens.
                        RxPermissions(this@HomeFragment)
                            .request(
                                Manifest.permission.CAMERA
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).subscribe(object : Consumer<Boolean> {
                                override fun accept(aBoolean: Boolean?) {
                                    //请求成功
                                    if (aBoolean!!) {
                                        // The scanner opens with a fade in and fade out
                                        // transition.
                                        activity!!.startActivity(Intent(context, ScanIcon2Activity::class.java))
                                        activity!!.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
                                    }
                                }
                            })
                    }
                    // 添加客户
                    1 -> {
                        ARouter.getInstance().build("/customer/AddUserActivity")
                            .withBoolean("isAdd", true).navigation()
                    }
                    // 添加项目
                    2 -> {
                        ARouter.getInstance().build("/customer/AddProjectFillActivity")
                            .withBoolean("isAdd", true)
                            .withBoolean("isCustomer", false)
                            .navigation()
                    }
                    3 -> {
                        // Share data is fetched asynchronously; the presenter answers through
                        // getShareInfoSuccess, which builds and shows the dialog.
                        mPresenter.getShareInfo()
                    }
                    else -> {
                        // Any position outside 0..3 only shows a not-yet-available toast.
                        ToastUtils.show("暂未开放")
                    }
                }
                // Reached after every branch, so the menu closes even while a permission request
                // or share fetch is still pending.
                popupWindow.dismiss()
            }
        }
        popupWindow = MarkPopupWindow(context!!, popData, listener)
    }

    /**
     * Sets up the horizontal strip for the all-customers section, bound from it.all.items.
     */
    private fun initToday() {
        recycler_icon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter1 = object : BaseAdapter<HomeCustomerInfoBean.AllBean.ItemsBean>(
                R.layout.home_item_icon_60, null, recycler_icon
        ) {
            override fun bind(holder: ViewHolder?, it: HomeCustomerInfoBean.AllBean.ItemsBean?) {
                // Disk and memory caching are both turned off, so every bind loads the avatar from
                // its source again.
                Glide
                        .with(requireContext())
                        .load(it?.avatar)
                        .apply(homeRequestOptions)
                        //去除所有缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder!!.getView<View>(R.id.iv_icon) as ImageView)
                // role_id 1 and 2 each load their own badge image into iv_type; any other value,
                // including a null item, takes the else branch and the badge is not shown.
                when (it?.role_id) {
                    // 设计师
                    1 -> {
                        holder.setGone(R.id.iv_type, true)
                        Glide.with(requireContext()).load(R.mipmap.home_sheji_icon)
                                .into(holder.getView<View>(R.id.iv_type) as ImageView)
                    }
                    // 同行
                    2 -> {
                        holder.setGone(R.id.iv_type, true)
                        Glide.with(requireContext()).load(R.mipmap.home_tonghang_icon)
                                .into(holder.getView<View>(R.id.iv_type) as ImageView)
                    }
                    else -> {
                        holder.setGone(R.id.iv_type, false)
                    }
                }
                // The listener is set again on each bind, so it captures the item now bound to
                // this recycled holder and passes its customer_id as a string.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        ARouter.getInstance()
                            .build("/customer/CustomerActivity3")
                            .withString("customer_id", it!!.customer_id.toString()).navigation()
                    }
                })
            }
        }
    }

    /**
     * Same binding as initToday, but for intention customers: the avatar comes from base and the
     * layout is the 45 size.
     */
    private fun initYiXiang() {
        recycler_yixiang.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter2 = object : BaseAdapter<HomeCustomerInfoBean.IntentionBean.ItemsBeanX>(
                R.layout.home_item_icon_45, null, recycler_yixiang
        ) {
            override fun bind(holder: ViewHolder?, it: HomeCustomerInfoBean.IntentionBean.ItemsBeanX?) {
                Glide
                        .with(requireContext())
                        .load(it?.base?.avatar)
                        .apply(homeRequestOptions)
                        //去除所有缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder!!.getView<View>(R.id.iv_icon) as ImageView)
                when (it?.role_id) {
                    // 设计师
                    1 -> {
                        holder.setGone(R.id.iv_type, true)
                        Glide.with(requireContext()).load(R.mipmap.home_sheji_icon)
                                .into(holder.getView<View>(R.id.iv_type) as ImageView)
                    }
                    // 同行
                    2 -> {
                        holder.setGone(R.id.iv_type, true)
                        Glide.with(requireContext()).load(R.mipmap.home_tonghang_icon)
                                .into(holder.getView<View>(R.id.iv_type) as ImageView)
                    }
                    else -> {
                        holder.setGone(R.id.iv_type, false)
                    }
                }
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        ARouter.getInstance()
                            .build("/customer/CustomerActivity3")
                            .withString("customer_id", it!!.customer_id.toString()).navigation()
                    }
                })
            }
        }
    }

    /**
     * Same binding as initYiXiang, for deal customers shown in recycler_chengjiao.
     */
    private fun initDeal() {
        recycler_chengjiao.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter3 = object : BaseAdapter<HomeCustomerInfoBean.DealBean.ItemsBeanXX>(
                R.layout.home_item_icon_45, null, recycler_chengjiao
        ) {
            override fun bind(holder: ViewHolder?, it: HomeCustomerInfoBean.DealBean.ItemsBeanXX?) {
                Glide
                        .with(requireContext())
                        .load(it?.base?.avatar)
                        .apply(homeRequestOptions)
                        //去除所有缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder!!.getView<View>(R.id.iv_icon) as ImageView)
                when (it?.role_id) {
                    // 设计师
                    1 -> {
                        holder.setGone(R.id.iv_type, true)
                        Glide.with(requireContext()).load(R.mipmap.home_sheji_icon)
                                .into(holder.getView<View>(R.id.iv_type) as ImageView)
                    }
                    // 同行
                    2 -> {
                        holder.setGone(R.id.iv_type, true)
                        Glide.with(requireContext()).load(R.mipmap.home_tonghang_icon)
                                .into(holder.getView<View>(R.id.iv_type) as ImageView)
                    }
                    else -> {
                        holder.setGone(R.id.iv_type, false)
                    }
                }
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        ARouter.getInstance()
                            .build("/customer/CustomerActivity3")
                            .withString("customer_id", it!!.customer_id.toString()).navigation()
                    }
                })
            }
        }
    }

    /**
     * The project strip is spaced by a transparent 10dp divider instead of a visible line.
     */
    private fun initProject() {
        recycler_project.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler_project.addItemDecoration(
            DividerLineItemDecoration(context)
                .setPaintWidth(ScreenUtil.dp2px(10F))
                .setDividerColor(color(R.color.transparent))
        )
        adapter4 = object : BaseAdapter<ProjectListBean.DataBean>(
                R.layout.home_item_project, null, recycler_project
        ) {
            override fun bind(holder: ViewHolder?, item: ProjectListBean.DataBean?) {
                holder?.let {
                    // When either the holder or the item is null, nothing is bound.
                    item?.let {
                        holder.setText(R.id.tv_project_id, item.id.toString())
                            .setText(R.id.tv_type, item.state_info)
                            .setText(R.id.tv_project_name, item.name)
                            .setText(R.id.tv_money, "¥" + item.total_price)
                            .setText(R.id.tv_time, item.start_date + " - " + item.end_date)
                    }
                }
            }
        }
    }

    /**
     * 获取RecyclerView的动画
     * @return
     */
    private fun getRecyclerAnimation(): LayoutAnimationController? {
        val animation = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom)
        val controller = LayoutAnimationController(animation)
        controller.order = LayoutAnimationController.ORDER_NORMAL
        // LayoutAnimationController's delay is a fraction of the animation's duration, so each
        // child starts 0.3 of a slide-in later than the one before it, in normal order.
        controller.delay = 0.3f
        return controller
    }

    /**
     * Makes the first shop list request, whose result sets shop_id and then loads customer info;
     * the subscriptions use this fragment as lifecycle owner.
     */
    override fun initData() {

        mPresenter.getShopList()
        LiveEventBus.get<Any>("work_shop_toggle").observe(this, Observer<Any> {
            // Another screen switched the shop and stored it, so the stored id and name are read
            // back before reloading.
            shop_id = SpUtil.getInt("shop_id", -1)
            tv_shop.text = SpUtil.getString("shop_name", "")
            refresh()
        })
        LiveEventBus.get("shop_list_refresh", Int::class.java).observe(this, Observer {
            // The shop list changed, so it is reloaded and any open create-shop prompt is closed.
            mPresenter.getShopList()
            if (createShopDialog != null && createShopDialog!!.isShowing) {
                createShopDialog?.dismiss()
            }

        })
        LiveEventBus.get<Any>("ali_push_home_refresh").observe(this, Observer<Any> {
            // This key and the three keys below reload only the customer info, using the current
            // shop, tab and date; they do not reload the shop list.
            normalRefresh()
        })
        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, Observer {
            normalRefresh()
        })
        LiveEventBus.get("customer_track_refresh", Int::class.java).observe(this, Observer {
            normalRefresh()
        })
        LiveEventBus.get<Any>("project_list_refresh").observe(this, Observer<Any> {
            normalRefresh()
        })
    }

    /**
     * Type 1 users go through getShopList, so the stored shop is checked against the current list
     * in getShopListSuccess before it calls normalRefresh; other users request directly with the
     * current shop_id.
     */
    fun refresh() {
        if (userType == 1) {
            mPresenter.getShopList()
        } else {
            normalRefresh()
        }
    }
    /**
     * A single place that sends the current filter state: tab, shop and date.
     */
    private fun normalRefresh() {
        mPresenter.getHomeCustomerInfo(selectType, shop_id,selectDate)
    }

    override fun loadData() {
    }

    override fun initEvent() {
        // Both add icons open the same menu, each anchored under the icon that was tapped.
        ClickUtil.click(add_icon, object : ClickUtil.Click {
            override fun click(view: View?) {
                popupWindow.showPopupWindow(add_icon)
            }
        })
        ClickUtil.click(add_icon1, object : ClickUtil.Click {
            override fun click(view: View?) {
                popupWindow.showPopupWindow(add_icon1)
            }
        })
        ClickUtil.click(shop_icon, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Nothing is shown until getShopListSuccess has filled the list.
                if (listTitle.isEmpty()) {
                    return
                }
                val spUtil = SpUtil.getString("shop_name", "")
                // Preselects the row whose name matches the stored name, else the first row. For
                // example, with titles [A, B], a stored "B" gives 1 and a stored "C" gives 0.
                val selected = if (listTitle.indexOf(spUtil) == -1) 0 else  listTitle.indexOf(spUtil)
                val animation = ScaleAnimation(
                        1f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f)
                animation.duration = 300
                // The popup is placed below the status bar plus 50dp.
                ShopPopupWindow(requireContext(),
                        listTitle, object : ShopPopupWindow.OnClickListener2 {
                    override fun onClick(popupWindow: ShopPopupWindow, type: String, pos: Int) {
                        // pos indexes both parallel lists, which getShopListSuccess keeps the same
                        // length.
                        shop_id = listShopId[pos]
                        tv_shop.text = listTitle[pos]
                        // For type 1 this reloads the shop list, and getShopListSuccess keeps the
                        // choice only if the stored id is positive and the stored name is in the
                        // list; the next two lines write those values.
                        refresh()
                        SpUtil.put("shop_id", shop_id)
                        SpUtil.put("shop_name", listTitle[pos])
                        // Tells other screens that the shop changed; the work_shop_toggle key
                        // observed here is a different key.
                        LiveEventBus.get<Any>("home_shop_toggle").post(1)
                        popupWindow.dismiss()
                    }
                },selected,ScreenUtil.getStatusHeight(context)+ScreenUtil.dp2px(50F))
                        .showPopupWindow(0, ScreenUtil.getStatusHeight(context)+ScreenUtil.dp2px(50F))
            }
        })
        ClickUtil.click(shop_icon1, object : ClickUtil.Click {
            override fun click(view: View?) {
                if (listTitle.isEmpty()) {
                    return
                }
                val spUtil = SpUtil.getString("shop_name", "")
                val selected = if (listTitle.indexOf(spUtil) == -1) 0 else  listTitle.indexOf(spUtil)
                val animation = ScaleAnimation(
                        1f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f)
                animation.duration = 300
                // Same popup and selection logic as shop_icon, shown from the collapsed toolbar.
                ShopPopupWindow(requireContext(),
                        listTitle, object : ShopPopupWindow.OnClickListener2 {
                    override fun onClick(popupWindow: ShopPopupWindow, type: String, pos: Int) {
                        shop_id = listShopId[pos]
                        tv_shop.text = listTitle[pos]
                        refresh()
                        SpUtil.put("shop_id", shop_id)
                        SpUtil.put("shop_name", listTitle[pos])
                        LiveEventBus.get<Any>("home_shop_toggle").post(1)

                        popupWindow.dismiss()
                    }
                },selected,ScreenUtil.getStatusHeight(context)+ScreenUtil.dp2px(50F))
                        .showPopupWindow(0, ScreenUtil.getStatusHeight(context)+ScreenUtil.dp2px(50F))
            }
        })
        ClickUtil.click(search_layout, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Both search entries, one in each toolbar state, open the same screen.
                ARouter.getInstance().build("/home/SearchActivity").navigation()
            }
        })
        ClickUtil.click(search_icon1, object : ClickUtil.Click {
            override fun click(view: View?) {
                ARouter.getInstance().build("/home/SearchActivity").navigation()
            }
        })
        ClickUtil.click(shop_tv, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Tab 1 (shop) and tab 2 (mine) both go through select(), which reloads the data
                // immediately.
                select(1)
            }
        })
        ClickUtil.click(mine_tv, object : ClickUtil.Click {
            override fun click(view: View?) {
                select(2)
            }
        })


        // Exactly one date is always checked, with a default checked date; the rest configures
        // colours, backgrounds and text size, with lunar and holiday marks turned off.
        weekCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED)
        weekCalendar.getAttrs().showLunar = false //农历
        weekCalendar.getAttrs().todayUnCheckedSolarTextColor = color(R.color.white) //未选中的当天的阳历颜色
        weekCalendar.getAttrs().todayCheckedSolarTextColor = color(R.color.common_tip)   //选中的当天的阳历颜色
        weekCalendar.getAttrs().showHolidayWorkday = false  //显示是否休息或者上班，就是在农历位置显示休或者班

        weekCalendar.getAttrs().todayCheckedBackground = R.drawable.common_n_bg_gray_circle
        weekCalendar.getAttrs().defaultCheckedBackground = R.drawable.common_n_bg_gray_circle
        weekCalendar.getAttrs().defaultCheckedSolarTextColor = ContextCompat.getColor(requireContext(), R.color.common_tip) //公历被选中的颜色
        weekCalendar.getAttrs().defaultUnCheckedSolarTextColor = ContextCompat.getColor(requireContext(), R.color.white) //公历没被选中的颜色
        weekCalendar.getAttrs().defaultCheckedLunarTextColor = ContextCompat.getColor(requireContext(), R.color.common_tip) //农历被选中的颜色
        weekCalendar.getAttrs().defaultUnCheckedLunarTextColor = ContextCompat.getColor(requireContext(), R.color.white)//农历没被选中的颜色
        weekCalendar.setCalendarBackground(WeekBackground())
        weekCalendar.getAttrs().solarTextSize = ScreenUtil.dp2px(16f).toFloat()

        weekCalendar.setOnCalendarChangedListener(object : OnCalendarChangedListener {
            // Every date change is stored, but data is requested only once a shop id above zero
            // exists, so changes before getShopListSuccess runs only update selectDate.
            override fun onCalendarChange(baseCalendar: BaseCalendar?, year: Int, month: Int, localDate: LocalDate?, behavior: DateChangeBehavior?) {
                Log.d("TAG", "setOnCalendarChangedListener:::$year" + "年" + month + "月   " + "当前页面选中 " + localDate)
                    localDate?.let {
                        // Joda's LocalDate.toString gives ISO form, for example 2020-03-05.
                        selectDate = localDate.toString()
                        if (shop_id > 0) {
                            normalRefresh()
                        }
                    }
            }
        })
    }

    /**
     * Recolours the two tabs so that only the selected one uses the accent colour, then requests
     * data; unlike the calendar listener, this does not check shop_id first.
     */
    private fun select(type: Int) {
        shop_tv.setTextColor(color(if (type == 1) R.color.common_accent else R.color.common_text_gray))
        mine_tv.setTextColor(color(if (type == 2) R.color.common_accent else R.color.common_text_gray))
        selectType = type
        mPresenter.getHomeCustomerInfo(selectType, shop_id,selectDate)
    }

    /**
     * Presenter callback: resetting the empty state first means a section whose new list is null
     * or empty goes back to its placeholder; a null response leaves every section empty and the
     * counters unchanged.
     */
    fun getHomeCustomerInfoSuccess(it: HomeCustomerInfoBean?) {
        initEmpty()
        if (it == null) {
            return
        }
        // The five counters come from older, all.total, newer, intention.total and deal.total,
        // shown as text.
        tv1.text = it.older.toString()
        tv2.text = it.all.total.toString()
        tv3.text = it.newer.toString()
        tv4.text = it.intention.total.toString()
        tv5.text = it.deal.total.toString()
        // Each section is revealed and filled only when its list has at least one item.
        if (it.all.items != null && it.all.items.size > 0) {
            today_empty.visibility = View.GONE
            recycler_icon.visibility = View.VISIBLE
            adapter1.setNewData(it.all.items)
        }
        if (it.intention.items != null && it.intention.items.size > 0) {
            yixiang_empty.visibility = View.GONE
            recycler_yixiang.visibility = View.VISIBLE
            adapter2.setNewData(it.intention.items)
        }
        if (it.deal.items != null && it.deal.items.size > 0) {
            deal_empty.visibility = View.GONE
            recycler_chengjiao.visibility = View.VISIBLE
            adapter3.setNewData(it.deal.items)
        }
    }

    /**
     * On page 1 the list is replaced, even by a null or empty result, which clears it. On later
     * pages, non-empty results are appended. For example, an empty page 2 leaves the list
     * unchanged.
     */
    fun getProjectListSuccess(it: List<ProjectListBean.DataBean>?) {
        if (it == null || it.isEmpty()) {
            if (page == 1) {
                adapter4.setNewData(it)
            }
        } else {
            if (page == 1) {
                adapter4.setNewData(it)
            } else {
                adapter4.addData(it)
            }
        }
    }

    /**
     * Presenter callback that chooses which shop the screen shows and then reloads the customer
     * info and the user.
     */
    fun getShopListSuccess(it: List<ShopBean>?) {
        if (it == null || it.isEmpty()) {
            // With no shops, only the user is reloaded, and the user observer decides whether to
            // show the create-shop prompt; no customer info is requested.
            userViewModel.update()
            return
        }

        // Rebuilt in server order, so the popup's positions match this response.
        listShopId.clear()
        listTitle.clear()
        it.forEach {item ->
            listTitle.add(item.shop_name)
            listShopId.add(item.id)
        }
        // The stored choice is kept only when all three checks pass; the name, not the id, is
        // checked against the list. For example, stored id 7 with name "B" and titles [A, B] keeps
        // shop 7.
        if (userType == 1
            && SpUtil.getInt("shop_id", -1) > 0
            && listTitle.contains(SpUtil.getString("shop_name",""))) {
            shop_id = SpUtil.getInt("shop_id", -1)
            normalRefresh()
            userViewModel.update()
            return
        }

        // Otherwise the first shop is chosen, persisted, shown and broadcast; every user who is
        // not type 1 always lands here.
        val shop = it[0]
        SpUtil.put("shop_id", shop.id)
        SpUtil.put("shop_name", shop.shop_name)
        shop_id = shop.id
        tv_shop.text = shop.shop_name
        normalRefresh()
        LiveEventBus.get<Any>("home_shop_toggle").post(1)
        userViewModel.update()

    }

    /**
     * verticalOffset is 0 when the bar is expanded and goes down to -totalScrollRange when
     * collapsed; the open toolbar is used for the first half and the closed one for the rest. With
     * a range of 200: at abs 50 the open background alpha is (50/100)*255 = 127; at abs 150 the
     * closed background alpha is ((200-150)/100)*255 = 127; and bg_content alpha is 255*150/200 =
     * 191.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val abs = Math.abs(verticalOffset)
        val totalScrollRange = appBarLayout.totalScrollRange
        if (abs <= totalScrollRange / 2) {
            toolbar_open.visibility = View.VISIBLE
            toolbar_close.visibility = View.GONE
            bg_toolbar_open.setBackgroundColor(
                Color.argb(
                    ((abs / (totalScrollRange / 2).toFloat()) * 255).toInt()
                    , 0, 91, 243
                )
            )
        } else {
            toolbar_open.visibility = View.GONE
            toolbar_close.visibility = View.VISIBLE
            bg_toolbar_close.setBackgroundColor(
                Color.argb(
                    (((totalScrollRange - abs) / (totalScrollRange / 2).toFloat()) * 255).toInt()
                    , 0, 91, 243
                )
            )
        }
        val alpha = (255 * (abs / totalScrollRange.toFloat())).toInt()
        bg_content.setBackgroundColor(Color.argb(alpha, 0, 91, 243))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks that the app bar view is still present before removing the listener added in
        // initView.
        if (app_bar != null) {
            app_bar.removeOnOffsetChangedListener(this)
        }
    }

    /**
     * Presenter callback for the share menu row; a null result shows nothing, and each result
     * builds a new dialog.
     */
    fun getShareInfoSuccess(it: ShareInfoBean?) {
        if (it != null) {
            tipShareDialog = TipShareDialog(requireContext())
                    .setName(user_name.text.toString())
                    .setImage(it.url)
                    .setUrl(it.poster)
            tipShareDialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(p0: DialogInterface?, p1: Int, p2: KeyEvent?): Boolean {
                    if (p2 != null) {
                        // The back key dismisses the dialog on key-down and consumes the event;
                        // every other key returns false, so it is handled normally.
                        if (p2.action == KeyEvent.ACTION_DOWN && p1 == KeyEvent.KEYCODE_BACK && p0 != null) {
                            p0.dismiss()
                            return true
                        }
                    }
                    return false
                }
            })
            tipShareDialog!!.show()
        }
    }

}
