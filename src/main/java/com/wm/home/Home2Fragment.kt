/*
 * Drives a home dashboard screen. It hosts two child fragments for the flow and transaction
 * panels, shows the signed-in user from userViewModel in the header and side drawer, and asks
 * Home2Presenter for shop, customer, intent/deal, age/gender, dynamic, unread and share data.
 * Those results come back through the public ...Success callbacks. refresh and normalRefresh are
 * the central fan-out: for user type 1, refresh reloads the shop list, and getShopListSuccess then
 * settles shop_id and calls normalRefresh. Shared state is shop_id, userType, selectType and the
 * "shop_id"/"shop_name" SpUtil entries; LiveEventBus events and network callbacks feed into the
 * same refresh paths.
 */
package com.wm.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.AppManager
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.ShareInfoBean
import com.telnono.common.data.home.AgeGenderDataBean
import com.telnono.common.data.home.HomeCustomerInfoNewBean
import com.telnono.common.data.home.HomeIntentDealInfoBean
import com.telnono.common.data.home.TodayDynamicListBean.DataBean
import com.telnono.common.data.home.TodayDynamicUnreadCountBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.dialog.TipCreateShopDialog
import com.telnono.common.dialog.TipShareDialog
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.scanIcon.ScanIcon2Activity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.NetWorkUtils
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.home.data.TrendRefreshBean
import com.wm.home.flow.HomeFlowFragment
import com.wm.home.setting.SettingActivity
import com.wm.home.shop.ShopListActivity
import com.wm.home.today.LastCustomer2Activity
import com.wm.home.today.TodayDynamicActivity
import com.wm.home.tran.HomeTranFragment

import kotlinx.android.synthetic.main.home_fragment_home2.*

import tech.liujin.manager.NetStateChangeManager
import tech.liujin.manager.OnNetStateChangedListener

/**
 * Implements OnBackClick so the hosting BaseActivity can hand back presses to this fragment while
 * the drawer is open, and OnNetStateChangedListener so it can swap between the content and the
 * empty layout.
 */
class Home2Fragment : BaseFragment<Home2Presenter>(), BaseActivity.OnBackClick,
    OnNetStateChangedListener {

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home2
    }

    override fun getPresenter(): Home2Presenter = Home2Presenter()

    companion object {
        // Sets an empty arguments Bundle, so arguments is non-null from creation.
        fun newInstance(): Home2Fragment = Home2Fragment()
            .apply {
                arguments = Bundle()
            }

    }

    /**
     * Order matters here: the child fragments are added, the today adapter is created and both
     * charts are configured before any presenter result or user emission can reach them. The
     * network listener is registered first and removed in onDestroy.
     */
    override fun initView() {
        NetStateChangeManager.addListener(this)
        initTabLayout()
        initToday()
        initEmpty()
        initPie(sex_pei_chart)
        initBarChart()
        userViewModel
            .user
            .observe(this, Observer {
                if (it != null) {
                    // userType is stored first because the visibility checks below and later calls
                    // to refresh and normalRefresh branch on it; until this runs it keeps its
                    // default of 3.
                    userType = it.type
                    tv_user_name.text = if (TextUtils.isEmpty(it.real_name)) it.name else it.real_name
                    tv_user_name1.text = if (TextUtils.isEmpty(it.real_name)) it.name else it.real_name
                    tv_user_name.isEnabled = false
                    tv_user_name1.isEnabled = false
                    // Opening the drawer from the avatar is only wired once a non-null user has
                    // arrived.
                    ClickUtil.click(iv_icon) {
                        drawLayout.openDrawer(Gravity.START)
                    }
                    tv_shop_toggle.visibility = if (userType == 1) View.VISIBLE else View.GONE
                    if (it.type == 1) {
                        // For user type 1 the shop name saved in SpUtil wins over the user's own
                        // shop, so a shop chosen by switching stays on screen; with an empty saved
                        // name it falls back to it.shop.shop_name.
                        val tempShopName = SpUtil.getString("shop_name", "")
                        tv_shop_name.text = if (TextUtils.isEmpty(tempShopName)) it?.shop?.shop_name else tempShopName
                        tv_shop_name1.text =
                            if (TextUtils.isEmpty(tempShopName)) it?.shop?.shop_name else tempShopName
                        stv_device.visibility = View.VISIBLE
                    } else {
                        stv_device.visibility = View.GONE
                        tv_shop_name.text = it.shop?.shop_name
                        tv_shop_name1.text = it.shop?.shop_name
                    }

                    // Applied after both branches, so a user without a shop always gets blank shop
                    // names, even if a name is saved in SpUtil.
                    if (it?.shop == null) {
                        tv_shop_name.text = ""
                        tv_shop_name1.text = ""
                    }

                    ImageLoader.getInstance()
                        .load(iv_icon, R.mipmap.common_user_icon_default, it.avatar, ScreenUtil.dp2px(8f), false);
                    ImageLoader.getInstance()
                        .load(iv_icon1, R.mipmap.common_user_icon_default, it.avatar, ScreenUtil.dp2px(8f), false);

                    // The prompt is needed for type 1 users with no shop or a shop id of 0 or
                    // less; e.g. type 1 with shop.id 0 shows it, type 2 never does.
                    val showDeviceDialog = it.type == 1 && (it.shop == null || it.shop?.id!! <= 0)
                    if (showDeviceDialog) {
                        // The dialog is built once and reused; confirm opens the add-shop screen
                        // with from=true, while cancel opens the login screen and calls
                        // finishAllLogin.
                        if (createShopDialog == null) {
                            createShopDialog = TipCreateShopDialog(context!!)
                                .setTitle("温馨提示")
                                .setContent("您还没有创建店铺，请先创建自己的店铺")
                                .setConfirmText("立即创建")
                                .setCancelText("重新登录")
                                .setConfirmListener(object : TipCreateShopDialog.OnConfirmListener {
                                    override fun onConfirm(dialog: TipCreateShopDialog) {
                                        ARouter.getInstance().build("/work/AddShopActivity")
                                            .withBoolean("from", true)
                                            .navigation()
                                    }

                                })
                                .setCancelListener(object : DialogInterface.OnCancelListener {
                                    override fun onCancel(di: DialogInterface?) {
                                        ARouter.getInstance().build("/login/Login3Activity")
                                            .navigation()
                                        AppManager.getInstance().finishAllLogin()
                                    }

                                })
                        }
                        createShopDialog?.show()
                    } else {
                        // When the condition no longer holds, for example after a shop was
                        // created, a dialog that is still showing is closed.
                        if (createShopDialog?.isShowing == true)
                            createShopDialog?.dismiss()
                    }
                    // shop_id comes from SpUtil, not from the user object, and is -1 when nothing
                    // is stored.
                    shop_id = SpUtil.getInt("shop_id", -1)
                } else {
                    // With no user, both names show a login prompt and become enabled and
                    // clickable to open the login screen.
                    tv_user_name.text = "请登录"
                    tv_user_name1.text = "请登录"
                    iv_icon.setImageResource(R.mipmap.common_user_icon_default)
                    iv_icon1.setImageResource(R.mipmap.common_user_icon_default)

                    tv_user_name.isEnabled = true
                    tv_user_name1.isEnabled = true
                    ClickUtil.click(tv_user_name) {
                        ARouter.getInstance().build("/login/Login3Activity").navigation()
                    }
                    ClickUtil.click(tv_user_name1) {
                        ARouter.getInstance().build("/login/Login3Activity").navigation()
                    }
                }
            })
        // Load-more is off; finishRefresh runs right after refresh() only starts its requests, so
        // the header closes without waiting for results.
        smartLayout.setEnableLoadMore(false)
            .setOnRefreshListener {
                refresh()
                it.finishRefresh()
            }
            .setRefreshHeader(MyHeaderView(context))

        // The service expiry text is read once from SpUtil, with "--" when no value is stored, and
        // is not updated anywhere else in this class.
        service_stop_time.text = "服务到期时间:${SpUtil.getString("service_time", "--")}"
    }

    /**
     * The two child fragments come from the homeFlowFragment and homeTranFragment fields and are
     * added in separate commits, tagged by class name; refresh and normalRefresh later call into
     * these same instances.
     */
    private fun initTabLayout() {
        childFragmentManager.beginTransaction()
            .add(R.id.home_flow_frame_layout, homeFlowFragment, HomeFlowFragment::class.java.simpleName)
            .commit()
        childFragmentManager.beginTransaction()
            .add(R.id.home_home_tran_frame_layout, homeTranFragment, HomeTranFragment::class.java.simpleName)
            .commit()
    }

    override fun initData() {
        // The first load starts with the shop list; getShopListSuccess then picks the shop and
        // calls normalRefresh, which loads the rest of the dashboard.
        mPresenter.getShopList()
        //监听店铺切换
        LiveEventBus.get<Any>("work_shop_toggle")
            .observe(this, Observer {
                // The event payload is ignored; the new shop is read back from SpUtil, so it
                // relies on the sender having stored shop_id and shop_name first.
                shop_id = SpUtil.getInt("shop_id", -1)
                tv_shop_name.text = SpUtil.getString("shop_name", "")
                tv_shop_name1.text = SpUtil.getString("shop_name", "")
                refresh()
            })
        LiveEventBus.get("shop_list_refresh", Int::class.java)
            .observe(this, Observer {
                mPresenter.getShopList()
                if (createShopDialog?.isShowing == true)
                    createShopDialog?.dismiss()
            })

        LiveEventBus.get<Any>("ali_push_home_refresh")
            .observe(this, Observer {
                normalRefresh()
            })
        LiveEventBus.get("customer_list_refresh", Int::class.java)
            .observe(this, Observer {
                normalRefresh()
            })
        LiveEventBus.get("customer_track_refresh", Int::class.java)
            .observe(this, Observer {
                normalRefresh()
            })
        LiveEventBus.get<Any>("project_list_refresh")
            .observe(this, Observer {
                normalRefresh()
            })
        LiveEventBus.get<Any>("home_today_dynamic_unread")
            .observe(this, Observer {
                mPresenter.getTodayDynamicUnreadCount()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops listeners from NetStateChangeManager, pairing with addListener in initView.
        NetStateChangeManager.clearListener()
    }

    /**
     * Full reload used by pull-to-refresh, shop switching, retry and network recovery. Child
     * panels refresh first; type 1 users then go through getShopListSuccess so the stored shop is
     * checked again before normalRefresh, while others call normalRefresh straight away with the
     * current shop_id.
     */
    private fun refresh() {
        homeFlowFragment.refresh()
        homeTranFragment.refresh()
        if (userType == 1)
            mPresenter.getShopList()
        else normalRefresh()
    }

    /**
     * Sends every dashboard request for the current shop_id (possibly -1) and selectType, using
     * each child's selected date. The today dynamic list is only requested for type 1 users, and
     * the trend and funnel panels are told to reload through TrendRefreshBean events instead of
     * direct calls.
     */
    private fun normalRefresh() {
        mPresenter.getHomeCustomerInfo(selectType, shop_id, homeFlowFragment.selectDate)
        mPresenter.getIntentDealInfo(selectType, shop_id)
        mPresenter.getAgeGender(shop_id)
        if (userType == 1) {
            mPresenter.getTodayDynamicList(1)
        }
        mPresenter.getTodayDynamicUnreadCount()
        LiveEventBus.get("home_customer_trend_refresh", TrendRefreshBean::class.java)
            .post(
                TrendRefreshBean(
                    shop_id,
                    homeFlowFragment.selectDate,
                )
            )
        LiveEventBus.get("home_tran_funnel_refresh", TrendRefreshBean::class.java)
            .post(TrendRefreshBean(shop_id, homeTranFragment.selectDataTran))
    }

    override fun initEvent() {
        ClickUtil.click(search_icon) {
            ARouter.getInstance().build("/home/SearchActivity")
                .navigation()
        }
        ClickUtil.click(video_icon) {
            ARouter.getInstance().build("/common/WebViewActivity")
                .withString("url", "http://app-web.example/#/pages/player/index")
                .withInt("type", 2).navigation()
        }

        ClickUtil.click(scan_icon) {
            // RxPermissions emits one boolean for the combined request, true only when both camera
            // and storage are granted; when it is false nothing happens and no message is shown.
            RxPermissions(this)
                .request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe {
                    if (it) {
                        val intent = Intent(context, ScanIcon2Activity::class.java)
                        activity!!.startActivity(intent)
                        activity!!.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
                    }
                }
        }
        // The toggle is only visible for type 1 users, as set in the user observer.
        ClickUtil.click(tv_shop_toggle) {
            ShopListActivity.start(context!!)
        }

        // The two tabs switch the intent/deal figures between type 1 and type 2 through select.
        ClickUtil.click(shop_tv) {
            select(1)
        }
        ClickUtil.click(mine_tv) {
            select(2)
        }

        ClickUtil.click(stv_add_customer) {
            ARouter.getInstance().build("/customer/AddUserActivity")
                .withBoolean("isAdd", true)
                .navigation()
        }
        ClickUtil.click(stv_add_project) {
            ARouter.getInstance().build("/customer/AddProjectFillActivity")
                .withBoolean("isAdd", true)
                .withBoolean("isCustomer", false)
                .navigation()
        }
        ClickUtil.click(stv_device) {
            ARouter.getInstance().build("/work/DeviceListActivity").navigation()
        }
        ClickUtil.click(stv_share) {
            mPresenter.getShareInfo()
        }
        ClickUtil.click(stv_setting) {
            SettingActivity.start(context!!)
        }
        ClickUtil.click(iv_icon1) {
            ARouter.getInstance().build("/work/UserInfoActivity").navigation()
        }
        // Retry checks connectivity itself rather than waiting for a network callback; with a
        // connection it shows the content and runs a full refresh, otherwise it shows a toast.
        ClickUtil.click(tv_retry) {
            if (NetWorkUtils.isConnected(context)) {
                smartLayout.visibility = View.VISIBLE
                home_empty_layout.visibility = View.GONE
                refresh()
            } else {
                ToastUtils.show("未检测到网络")
            }
        }
        // While the drawer is open this fragment is registered as the activity's back handler, and
        // on close it is removed, so back closes the drawer first and then behaves normally.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        drawLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
                activity?.let {
                    (it as BaseActivity<*>?)?.removeBackClick()
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                activity?.let {
                    (it as BaseActivity<*>?)?.setOnBackClick(this@Home2Fragment)
                }
            }
        })
        ClickUtil.click(today_dynamic_layout) {
            TodayDynamicActivity.start(context!!)
        }
        ClickUtil.click(last_customer_layout) {
            LastCustomer2Activity.start(context!!)
        }
    }

    /**
     * i is expected to be 1 or 2; the matching tab gets the dark text and rounded white
     * background, the other is reset. selectType is then saved and only the intent/deal figures
     * are reloaded, e.g. select(2) leads to getIntentDealInfo(2, shop_id).
     */
    private fun select(i: Int) {
        shop_tv.setTextColor(color(if (i == 1) R.color.common_text_black else R.color.common_text_normal_black))

        mine_tv.setTextColor(color(if (i == 2) R.color.common_text_black else R.color.common_text_normal_black))

        if (i == 1) {
            shop_tv.background = drawable(R.drawable.common_white_corner5)
            mine_tv.background = null
        } else {
            mine_tv.background = drawable(R.drawable.common_white_corner5)
            shop_tv.background = null
        }

        selectType = i
        mPresenter.getIntentDealInfo(selectType, shop_id)
    }

    /**
     * Resets the recent-customer strip to its empty state; called at start and before each
     * customer result so that old avatars stay hidden until new items arrive.
     */
    private fun initEmpty() {
        today_empty.visibility = View.VISIBLE
        recycler_icon.visibility = View.GONE
    }

    /**
     * Created in initToday, which initView runs before any request is sent, so
     * getHomeCustomerInfoSuccess can use it.
     */
    private lateinit var adapter1: BaseAdapter<HomeCustomerInfoNewBean.AllBean.ItemsBean>
    private fun initToday() {
        // Horizontal strip of customer avatars; the adapter starts with no data and is given
        // recycler_icon in its constructor.
        recycler_icon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter1 = object : BaseAdapter<HomeCustomerInfoNewBean.AllBean.ItemsBean>(
            R.layout.home_item_icon_55, null,
            recycler_icon
        ) {
            override fun bind(holder: ViewHolder, item: HomeCustomerInfoNewBean.AllBean.ItemsBean?) {
                ImageLoader.getInstance()
                    .load(holder.getView(R.id.iv_icon), R.mipmap.common_user_icon_default, item?.avatar, ScreenUtil.dp2px(8f), false);
                // role_id 1 and 2 get fixed tag texts and their own tint colours; any other role
                // passes the same flag as those two cases only when role_name is non-empty and
                // uses the common tip colour.
                when (item?.role_id) {
                    1 -> {
                        holder.setGone(R.id.type_layout, true)
                            .setText(R.id.tv_type, "设计")
                        holder.getView<RelativeLayout>(R.id.type_layout).backgroundTintList =
                            ColorStateList.valueOf(color(R.color.home_design_color))
                    }
                    2 -> {
                        holder.setGone(R.id.type_layout, true)
                            .setText(R.id.tv_type, "同行")
                        holder.getView<RelativeLayout>(R.id.type_layout).backgroundTintList =
                            ColorStateList.valueOf(color(R.color.home_tong_hang_color))
                    }
                    else -> {
                        holder.setGone(R.id.type_layout, !TextUtils.isEmpty(item?.role_name))
                            .setText(R.id.tv_type, item?.role_name)
                        holder.getView<RelativeLayout>(R.id.type_layout).backgroundTintList =
                            ColorStateList.valueOf(color(R.color.common_tip))
                    }
                }
                // Tapping an avatar opens the customer screen, passing customer_id as a string.
                ClickUtil.click(holder.itemView) {
                    ARouter.getInstance().build("/customer/CustomerActivity3")
                        .withString("customer_id", item!!.customer_id.toString())
                        .navigation()
                }
            }
        }
    }

    /**
     * Bar chart for age groups: no highlight on tap or drag, no zoom or scaling, values drawn
     * above bars, left axis starting at 0 with 15 percent headroom above the tallest bar, right
     * axis and legend hidden. The x-axis is set later in setAgeBarData because its labels depend
     * on the data.
     */
    private fun initBarChart() {
        val chart = age_bar_chart
        chart.setHighlightPerTapEnabled(false)
        age_bar_chart.setHighlightPerDragEnabled(false)
        age_bar_chart.setDrawBarShadow(false)
        age_bar_chart.setDrawValueAboveBar(true)
        age_bar_chart.setExtraOffsets(5f, 10f, 5f, 10f)
        age_bar_chart.description.isEnabled = false
        age_bar_chart.setMaxVisibleValueCount(60)
        age_bar_chart.setPinchZoom(false)
        age_bar_chart.setDrawGridBackground(false)
        age_bar_chart.setScaleEnabled(false)
        val leftAxis = age_bar_chart.axisLeft
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 15f
        leftAxis.axisMinimum = 0f
        leftAxis.gridColor = color(R.color.transparent)
        leftAxis.textColor = color(R.color.common_999)
        age_bar_chart.axisRight.isEnabled = false
        val l = age_bar_chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.xEntrySpace = 4f
        l.isEnabled = false
    }

    /**
     * Gender pie: a full pie with no hole, no entry labels or centre text, starting at 270
     * degrees, which can be rotated by drag, with the legend hidden. The Y animation is started
     * here during setup, before any data is set.
     */
    private fun initPie(chart: PieChart) {
        chart.setUsePercentValues(false)
        chart.description.isEnabled = false
        chart.rotationAngle = 270f
        chart.isRotationEnabled = true
        chart.dragDecelerationFrictionCoef = 0.95f

        chart.setDrawCenterText(false)
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        chart.setDrawEntryLabels(false)
        chart.setEntryLabelColor(Color.WHITE)
        chart.setEntryLabelTextSize(10f)

        chart.isDrawHoleEnabled = false
        chart.setHoleColor(Color.WHITE)
        chart.holeRadius = 60f
        chart.transparentCircleRadius = 60f
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        chart.setHighlightPerTapEnabled(true)
        chart.animateY(1400, Easing.EaseInOutQuad)
        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.xEntrySpace = 2f
        l.setDrawInside(false)
        l.isEnabled = false
    }

    /**
     * Colours are applied to the entries in order; MPAndroidChart repeats the list if there are
     * more entries than colours. Values are not drawn, and highlightValues(null) clears any
     * previous selection before redrawing.
     */
    private fun setPieData(colorList: ArrayList<Int?>, entries: ArrayList<PieEntry>, chart: PieChart) {
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 0f
        dataSet.selectionShift = 0f
        dataSet.colors = colorList
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.4f
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.isUsingSliceColorAsValueLineColor = true

        val data = PieData(dataSet)
        data.setDrawValues(false)
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        chart.data = data
        chart.highlightValues(null)
        chart.invalidate()
    }

    /**
     * Both child fragments are created together with this fragment and reused for its whole life.
     */
    private var homeFlowFragment: HomeFlowFragment = HomeFlowFragment.newInstance()
    private var homeTranFragment: HomeTranFragment = HomeTranFragment.newInstance()
    /**
     * initEmpty runs first, so a null result or an empty items list leaves the strip empty. Each
     * counter gets its text before start is called. The week badge shows only when week_floor > 0,
     * e.g. 3 gives "+3". The up icon shows when all.total > last, e.g. 12 against 10.
     */
    fun getHomeCustomerInfoSuccess(result: HomeCustomerInfoNewBean?) {
        initEmpty()
        if (result == null) return
        tv1.setText(result.last.toString())
        tv1.start()
        tv2.setText(result.all.total.toString())
        tv2.start()

        tv3.setText(result.week.toString())
        tv3.start()
        tv_week_rate.visibility = if (result.week_floor > 0) View.VISIBLE else View.GONE
        tv_week_rate.text = "+${result.week_floor}"

        iv_up_icon.visibility = if (result.all.total > result.last) View.VISIBLE else View.GONE

        if (null != result.all.items && result.all.items.size > 0) {
            today_empty.visibility = View.GONE
            recycler_icon.visibility = View.VISIBLE
            adapter1.setNewData(result.all.items)
        }
    }

    /**
     * The three lists are filled in the same order, so index i describes one shop; here only
     * listTitle is read, by the name check in getShopListSuccess.
     */
    private val listTitle = ArrayList<String>()
    private val listShopId = ArrayList<Int>()
    private val listShopImg = ArrayList<String>()

    //创建店铺提示弹窗
    private var createShopDialog: TipCreateShopDialog? = null
    /**
     * With no shops, only the user is reloaded (the observer can then show the create-shop prompt)
     * and normalRefresh does not run.
     */
    fun getShopListSuccess(data: List<ShopBean>?) {
        if (data == null || data.isEmpty()) {
            userViewModel.update()
            return
        }
        listShopId.clear()
        listTitle.clear()
        listShopImg.clear()
        for (bean in data) {
            listTitle.add(bean.shop_name)
            listShopId.add(bean.id)
            listShopImg.add(bean.cover_map)
        }

        // The stored shop is kept only for a type 1 user with a stored id above 0 whose stored
        // name is still in the list. The match is by name, not id: a stored id 7 named "A" with
        // shop names ["B","A"] is kept, while a renamed or removed shop falls through to the first
        // shop.
        if (userType == 1 && SpUtil.getInt("shop_id", -1) > 0 && listTitle.contains(
                SpUtil.getString(
                    "shop_name",
                    ""
                )
            )
        ) {
            shop_id = SpUtil.getInt("shop_id", -1)
            userViewModel.update()
            normalRefresh()
        } else {
            // Falls back to the first shop: it is saved to SpUtil, shown, announced with
            // home_shop_toggle, and then loaded with normalRefresh.
            val bean = data[0]
            SpUtil.put("shop_id", bean.id)
            SpUtil.put("shop_name", bean.shop_name)
            SpUtil.put("shop_img", bean.cover_map)
            shop_id = bean.id
            tv_shop_name.text = bean.shop_name
            tv_shop_name1.text = bean.shop_name
            LiveEventBus.get<Any>("home_shop_toggle")
                .post(1)
            normalRefresh()
            userViewModel.update()
        }
    }

    private var tipShareDialog: TipShareDialog? = null
    /**
     * A new dialog is built on every success, taking the name currently shown in tv_user_name;
     * data.url is passed as the image and data.poster as the url.
     */
    fun getShareInfoSuccess(data: ShareInfoBean?) {
        if (data != null) {
            tipShareDialog = TipShareDialog(context!!)
                .setName(tv_user_name.text.toString())
                .setImage(data.url)
                .setUrl(data.poster)

            // A back key press closes the dialog and consumes the event; every other key returns
            // false and goes on to default handling.
            tipShareDialog!!.setOnKeyListener { dialog, keyCode, event ->
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
                        dialog.dismiss()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
            tipShareDialog!!.show()
        }
    }

    /**
     * true hides the pie and shows the empty layout; false does the opposite.
     */
    private fun showSexEmpty(show: Boolean) {
        sex_pei_chart.visibility = if (show) View.GONE else View.VISIBLE
        sex_empty_layout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Starts from the empty state; setSexData switches the pie back on only if some total is above
     * 0. The age bars are rebuilt for any non-null result.
     */
    fun getAgeGenderSuccess(data: AgeGenderDataBean?) {
        showSexEmpty(true)
        if (data != null) {
            val genderList = data.gender
            val ageList = data.age
            if (genderList != null && genderList.isNotEmpty()) {
                setSexData(genderList)
            } else {
                showSexEmpty(true)
            }
            setAgeBarData(ageList!!)
        }
    }

    /**
     * The three colours are used in the order of the first three entries, and the three captions
     * are filled from positions 0 to 2. For totals 3, 5 and 0 the count text reads 8 and the
     * slices are labelled info + ":" + count, e.g. "X:3". When every total is 0 the empty layout
     * stays visible.
     */
    private fun setSexData(data: List<AgeGenderDataBean.GenderBean>) {

        val colorList: ArrayList<Int?> =
            arrayListOf(color(R.color.home_male_color), color(R.color.home_female_color), color(R.color.home_unknown_color))
        val entries: ArrayList<PieEntry> = ArrayList()
        var total = 0
        var obj = ArrayList<Int>()
        val labels = ArrayList<String>()

        var isNull = true
        for (i in data.indices) {
            if (isNull && data[i].total > 0) {
                isNull = false
            }
            total += data[i].total
            obj.add(data[i].total)
            labels.add(data[i].info + ":")
            when (i) {
                0 -> {
                    tv_male.text = data[0].info
                }
                1 -> {
                    tv_female.text = data[1].info
                }
                2 -> {
                    tv_unknown.text = data[2].info
                }
            }
        }

        tv_sex_num.text = "顾客总数：${total}人"

        showSexEmpty(isNull)
        for (i in labels.indices) {
            entries.add(PieEntry(obj[i].toFloat(), "${labels[i]}${obj[i]}"))
        }
        setPieData(colorList, entries, sex_pei_chart)
    }

    /**
     * Bar i sits at x = i with height total, and labels[i] names it. The axis formatter maps an x
     * value back to its label: with three labels, 2.0 gives labels[2] and 3.0 gives an empty
     * string. Value labels are cut to whole numbers, e.g. 4.0 shows as "4".
     */
    private fun setAgeBarData(ageList: List<AgeGenderDataBean.AgeBean>) {
        val entries = ArrayList<BarEntry>()
        val obj = ArrayList<Int>()
        val labels = ArrayList<String>()
        var isNull = true
        for (i in ageList.indices) {
            labels.add(ageList[i].info)
            obj.add(ageList[i].total)
            entries.add(BarEntry(i.toFloat(), ageList[i].total.toFloat()))
            if (isNull && ageList[i].total > 0) {
                isNull = false
            }
        }

        age_bar_chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setLabelCount(labels.size)
            textSize = 8f
            yOffset = 5f
            granularity = 1f
            textColor = color(R.color.common_999)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String =
                    if (value < labels.size) labels[value.toInt()] else ""
            }
        }

        val set1 = BarDataSet(entries, "")
        set1.setDrawIcons(false)
        set1.valueTextColor = color(R.color.common_666)
        set1.valueTextSize = 9f
        set1.color = color(R.color.home_age_color)
        set1.stackLabels = labels.toTypedArray()
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}"
            }
        }

        val data = BarData(set1)
        // With bars one x unit apart, a width of 0.85 leaves a gap of 0.15 between bars.
        data.barWidth = 0.85f
        age_bar_chart.data = data
        age_bar_chart.invalidate()
    }

    /**
     * Only called while the drawer listener has this fragment registered; it closes the drawer if
     * it is open.
     */
    override fun onBack() {
        if (drawLayout.isDrawerOpen(Gravity.START)) {
            drawLayout.closeDrawer(Gravity.START)
        }
    }

    /**
     * -1 until a shop id is read from SpUtil or chosen in getShopListSuccess; it is sent to the
     * presenter as is.
     */
    var shop_id = -1
    /**
     * Starts at 1, the value that select(1) sets; select changes it.
     */
    private var selectType = 1

    /**
     * 3 until the user observer stores the real type.
     */
    var userType = 3

    /**
     * Intention and deal figures are updated only when present, and the ?. calls skip any view
     * that resolves to null. result.increase is passed to the flow panel even when both blocks are
     * missing.
     */
    fun getHomeIntentDealInfoSuccess(result: HomeIntentDealInfoBean?) {
        if (result == null)
            return
        if (result.intention != null) {
            tv_intent_num?.text = result.intention!!.total.toString()
            tv_intent_num?.start()
            tv_intent_week?.text = result.intention!!.week.toString()
            tv_intent_week?.start()
            tv_intent_month?.text = result.intention!!.month.toString()
            tv_intent_month?.start()
        }
        if (result.deal != null) {
            tv_deal_num?.text = result.deal!!.total.toString()
            tv_deal_num?.start()
            tv_deal_week?.text = result.deal!!.week.toString()
            tv_deal_week?.start()
            tv_deal_month?.text = result.deal!!.month.toString()
            tv_deal_month?.start()
        }

        homeFlowFragment.setUpText(result.increase)
    }

    /**
     * Starts at -2, which never equals 1, so the first callback cannot trigger a refresh.
     */
    private var oldNetState = -2

    /**
     * 网络状态回调
     */
    override fun onNetWorkStateChanged(state: Int) {
        // State 1 shows the empty layout. Any other state shows the content and, only when the
        // previous state was 1, runs a full refresh; e.g. 1 then 0 refreshes, while 0 then 0 does
        // not.
        Log.e("TAG", "网络变化：$state")
        if (1 == state) {
            home_empty_layout.visibility = View.VISIBLE
            smartLayout.visibility = View.GONE
        } else {
            if (oldNetState == 1) {
                refresh()
            }
            home_empty_layout.visibility = View.GONE
            smartLayout.visibility = View.VISIBLE
        }
        oldNetState = state
    }

    /**
     * Does nothing here; loading is driven by initData and the refresh paths.
     */
    override fun loadData() {

    }

    /**
     * Today items come before month items, and only the first two are shown, each cast to
     * InfoBean. For example, no today items and three month items show the first two month
     * entries; no items at all hide the whole block, and a single item hides the second row.
     */
    fun getTodayDynamicListSuccess(bean: DataBean?) {
        val list: MutableList<Any> = ArrayList()
        if (bean != null) {
            list.addAll(bean.today)
            list.addAll(bean.month)
        }
        if (list.isEmpty()) {
            today_dynamic_layout.visibility = View.GONE
        } else if (list.size == 1) {
            today_dynamic_layout.visibility = View.VISIBLE
            today_layout2.visibility = View.GONE
            today_tv1.text = "· ${(list[0] as DataBean.InfoBean).info}"
            today_tv_time1.text = (list[0] as DataBean.InfoBean).format_time
        } else {
            today_dynamic_layout.visibility = View.VISIBLE
            today_layout2.visibility = View.VISIBLE
            today_tv1.text = "· ${(list[0] as DataBean.InfoBean).info}"
            today_tv_time1.text = (list[0] as DataBean.InfoBean).format_time
            today_tv2.text = "· ${(list[1] as DataBean.InfoBean).info}"
            today_tv_time2.text = (list[1] as DataBean.InfoBean).format_time
        }
    }

    /**
     * The unread indicator shows only when total > 0; a null result leaves its current visibility
     * unchanged.
     */
    fun getTodayDynamicUnreadCountSuccess(data: TodayDynamicUnreadCountBean?) {
        if (data != null) {
            today_unread.visibility = if (data.total > 0) View.VISIBLE else View.GONE
        }
    }
}
