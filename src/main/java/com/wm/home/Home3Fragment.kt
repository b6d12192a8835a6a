/*
 * Builds the home dashboard: customer traffic totals, an hourly traffic strip, employee intent and
 * deal counts, gender and age charts, recent dynamic items and an unread badge, plus two child
 * fragments added into fixed frames. initView sets up views, charts, the network listener and
 * pull-to-refresh; initEvent wires clicks and the side drawer; initData asks for the shop list and
 * subscribes to event bus keys that trigger reloads. Requests go through mPresenter, and the
 * public methods ending in Success take the results and fill the views. The fields shop_id,
 * selectType and userType are shared by every request. refresh sends userType 1 through the shop
 * list first, so a shop is settled before normalRefresh runs.
 */
package com.wm.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.allen.library.SuperTextView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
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
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telnono.common.WebActivity
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.base.BaseActivity
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.ShareInfoBean
import com.telnono.common.data.home.AgeGenderDataBean
import com.telnono.common.data.home.HomeCustomerInfoNewBean
import com.telnono.common.data.home.HomeIntentDealInfoBean
import com.telnono.common.data.home.TodayDynamicListBean
import com.telnono.common.data.home.TodayDynamicUnreadCountBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.dialog.TipCreateShopDialog
import com.telnono.common.dialog.TipShareDialog
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.NetWorkUtils
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.widget.RandomTextView
import com.wm.home.data.TrendRefreshBean
import com.wm.home.flow.HomeFlowFragment
import com.wm.home.search.SearchActivity
import com.wm.home.setting.SettingActivity
import com.wm.home.shop.ShopListActivity
import com.wm.home.today.HomeDetailFlowActivity
import com.wm.home.today.HomeMonthFlowActivity
import com.wm.home.today.HomeWeekFlowActivity
import com.wm.home.today.HomeYearFlowActivity
import com.wm.home.today.TodayDynamicActivity
import com.wm.home.tran.HomeTranFragment

import tech.liujin.manager.NetStateChangeManager
import tech.liujin.manager.OnNetStateChangedListener

/**
 * 首页
 */
class Home3Fragment : BaseFragment<Home3Presenter>(), BaseActivity.OnBackClick, OnNetStateChangedListener {

    /**
     * In this file this dialog is only read: when a shop_list_refresh event arrives, it is
     * dismissed if it is showing.
     */
    var createShopDialog: TipCreateShopDialog? = null
    /**
     * Replaced with a newly built dialog each time share info arrives.
     */
    private var tipShareDialog: TipShareDialog? = null
    /**
     * Built lazily by showVisitorDialog and kept, so the same instance is shown on every later
     * call.
     */
    private var visitorDialog: TipAppleDialog? = null
    /**
     * Created with the fragment, so it exists before initView attaches it. normalRefresh reads its
     * selectDate for the traffic request and the trend event.
     */
    private val homeFlowFragment = HomeFlowFragment.newInstance()//客流页
    private val serviceUrl = "http://app-web.example/#/pages/richText/servise"
    private val privacyUrl = "http://app-web.example/#/pages/richText/privacy"
    /**
     * Created with the fragment. normalRefresh reads its selectDataTran for the funnel refresh
     * event.
     */
    private val homeTranFragment = HomeTranFragment.newInstance()//交易页
    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home3
    }

    override fun getPresenter(): Home3Presenter {
        return Home3Presenter()
    }


    companion object {
        /**
         * Arguments are set to an empty Bundle. This fragment reads no arguments of its own.
         */
        fun newInstance(): Home3Fragment {
            val args = Bundle()
            val fragment = Home3Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters: initToday must assign adapter1 before any traffic result reaches
     * getHomeCustomerInfoSuccess, and the charts are configured here once, while their data is
     * replaced on each result.
     */
    override fun initView() {
        NetStateChangeManager.addListener(this)

        // Home3UserObserver is given this fragment and is bound to the fragment's lifecycle.
        userViewModel.user.observe(this, Home3UserObserver(this))

        initTabLayout()
        initToday()
        // Starts with the hourly list hidden and the empty placeholder shown. Only a traffic
        // result with at least one hourly item reverses this.
        initEmpty()
        //性别饼图
        val pieChart = findViewById<PieChart>(R.id.sex_pei_chart)
        initPie(pieChart)

        //年龄分布bar
        initBarChart()

        // Load-more is off. A pull refreshes the user and all dashboard data, then finishRefresh
        // is called straight after refresh() in the same listener, without waiting for any Success
        // callback.
        findViewById<SmartRefreshLayout>(R.id.smartLayout)
            .setEnableLoadMore(false)
            .setOnRefreshListener {
                userViewModel.update()
                refresh()
                it.finishRefresh()
            }
            .setRefreshHeader(MyHeaderView(context))
        // Falls back to "--" when no service_time value has been saved.
        val serviceTime = "服务到期时间:" + SpUtil.getString("service_time", "--")
        findViewById<TextView>(R.id.service_stop_time).text = serviceTime
    }

    /**
     * 显示 体验版弹窗
     * @param endTime String
     */
    fun showVisitorDialog(endTime: String) {
        val title = "温馨提示"
        val content = "欢迎体验AI智慧门店，您的体验资格将于${endTime}到期"
        if (visitorDialog == null) {
            // context!! throws if the fragment is not attached when this runs.
            visitorDialog = TipAppleDialog(context!!)
                .setTitle(title)
                .setContent(content)
                .setAuthDismiss(false)
                .setConfirmText("我知道了")
                .setCancelVisible(View.INVISIBLE)
                .setConfirmListener(visitorConfirmListener)
        }
        visitorDialog?.show()
    }

    /**
     * 体验版 点击确定
     */
    private val visitorConfirmListener = VisitorDialogConfirmListener

    /**
     * Adds each child fragment in its own transaction, tagged with its class's simple name.
     */
    private fun initTabLayout() {
        childFragmentManager
            .beginTransaction()
            .add(R.id.home_flow_frame_layout, homeFlowFragment, HomeFlowFragment::class.java.simpleName)
            .commit()

        childFragmentManager
            .beginTransaction()
            .add(
                R.id.home_home_tran_frame_layout,
                homeTranFragment,
                HomeTranFragment::class.java.simpleName
            )
            .commit()

    }


    override fun loadData() {

    }


    /**
     * The shop list is requested first. The event observers are tied to this fragment's lifecycle,
     * so they stop delivering once it is destroyed.
     */
    override fun initData() {
        mPresenter.getShopList()

        // The posted value is ignored. The new shop id and name are read back from SpUtil, so a
        // poster must store shop_id and shop_name there before posting.
        LiveEventBus.get<Any>("work_shop_toggle")
            .observe(this, Observer {
                //门店切换

                shop_id = SpUtil.getInt("shop_id", -1)
                findViewById<TextView>(R.id.tv_shop_name).text = SpUtil.getString("shop_name", "")
                findViewById<TextView>(R.id.tv_shop_name1).text = SpUtil.getString("shop_name", "")

                refresh()
            })

        //门店列表刷新
        LiveEventBus.get<Int>("shop_list_refresh")
            .observe(this, Observer {
                // Reloads shops and closes the create-shop dialog if it is showing, so the dialog
                // does not stay over the refreshed list.
                mPresenter.getShopList()
                if (createShopDialog != null) {
                    if (createShopDialog!!.isShowing) {
                        createShopDialog?.dismiss()
                    }
                }
            })


        // This and the next three keys all reload only the dashboard data for the current shop_id.
        // The shop list is not reloaded.
        LiveEventBus.get<Any>("ali_push_home_refresh")
            .observe(this, Observer {
                normalRefresh()
            })

        LiveEventBus.get<Int>("customer_list_refresh")
            .observe(this, Observer {
                normalRefresh()
            })
        LiveEventBus.get<Int>("customer_track_refresh")
            .observe(this, Observer {
                normalRefresh()
            })

        //项目管理 刷新
        LiveEventBus.get<Any>("project_list_refresh")
            .observe(this, Observer {
                normalRefresh()
            })
        //时时动态 有未读
        LiveEventBus.get<Any>("home_today_dynamic_unread")
            .observe(this, Observer {
                // Only the unread badge is reloaded, not the dynamic list itself.
                mPresenter.getTodayDynamicUnreadCount()
            })
    }

    /**
     * Pairs with the addListener call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        NetStateChangeManager.clearListener()
    }

    /**
     * Both child fragments refresh themselves. For userType 1 the shop list is reloaded, and
     * getShopListSuccess then settles shop_id and calls normalRefresh. Other types reload directly
     * with the current shop_id.
     */
    private fun refresh() {
        homeFlowFragment.refresh()
        homeTranFragment.refresh()
        if (userType == 1) {
            mPresenter.getShopList()
        } else {
            normalRefresh()
        }
    }

    /**
     * Every request uses the current shop_id, which is -1 until a shop has been settled.
     * selectType applies only to the traffic and intent/deal requests.
     */
    private fun normalRefresh() {
        //客流
        mPresenter.getHomeCustomerInfo(selectType, shop_id, homeFlowFragment.selectDate)
        //员工意向和成交
        mPresenter.getIntentDealInfo(selectType, shop_id)
        //年龄和性别
        mPresenter.getAgeGender(shop_id)
        // With the default userType of 3 the dynamic list is never requested, but the unread count
        // below is.
        if (userType == 1 || userType == 2) {
            //时时动态
            mPresenter.getTodayDynamicList(1)
        }
        //时时动态 未读数
        mPresenter.getTodayDynamicUnreadCount()

        // The child fragments get shop_id paired with their own selected date. For example,
        // shop_id 12 goes out in one bean with the flow fragment's selectDate and in another with
        // the transaction fragment's selectDataTran.
        LiveEventBus.get<TrendRefreshBean>("home_customer_trend_refresh")
            .post(TrendRefreshBean(shop_id, homeFlowFragment.selectDate))

        LiveEventBus.get<TrendRefreshBean>("home_tran_funnel_refresh")
            .post(TrendRefreshBean(shop_id, homeTranFragment.selectDataTran))
    }

    /**
     * Wires every tap target on the page and in the drawer. Most of them navigate; shop_tv and
     * mine_tv switch the intent/deal scope instead.
     */
    override fun initEvent() {
        ClickUtil.click(findViewById<ImageView>(R.id.search_icon)) {
            //搜索
            SearchActivity.start(it.context)
        }

        ClickUtil.click(findViewById<ImageView>(R.id.video_icon)) {
            //回放
            ARouter.getInstance().build("/setting/ClientSendToCutActivity").navigation()
        }

        //扫一扫
        ClickUtil.click(findViewById<ImageView>(R.id.scan_icon), Home3ScanClick(this))

        //门店切换
        ClickUtil.click(findViewById<TextView>(R.id.tv_shop_toggle), object : ClickUtil.Click {
            override fun click(view: View) {
                ShopListActivity.start(context!!)
            }
        })
        // Switches the intent/deal numbers to the shop scope (selectType 1).
        ClickUtil.click(findViewById<TextView>(R.id.shop_tv), object : ClickUtil.Click {
            override fun click(view: View) {
                //选择门店
                select(1)
            }
        })

        // Switches the intent/deal numbers to the employee scope (selectType 2).
        ClickUtil.click(findViewById<TextView>(R.id.mine_tv), object : ClickUtil.Click {
            override fun click(view: View) {
                //我的员工
                select(2)
            }
        })

        // The drawer is closed before posting, so the item opens with the drawer already out of
        // the way.
        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_dai_ban), object : ClickUtil.Click {
            override fun click(view: View) {
                //待办事项
                findViewById<DrawerLayout>(R.id.drawLayout).closeDrawer(Gravity.START)
                LiveEventBus.get<Int>("go_dai_ban").post(1)
            }
        })

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_help), helpClick)

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_device), deviceClick)

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_share), object : ClickUtil.Click {
            override fun click(view: View) {
                //分享
                mPresenter.getShareInfo()
            }
        })

        ClickUtil.click(findViewById<SuperTextView>(R.id.stv_setting), object : ClickUtil.Click {
            override fun click(view: View) {
                //设置
                SettingActivity.start(context!!)
            }
        })

        // icon1Click, helpClick and deviceClick are lazy, so each is built on first use here and
        // then kept.
        ClickUtil.click(findViewById<ImageView>(R.id.iv_icon1), icon1Click)

        // Restores the scrolling content only when a connection is present. Otherwise the empty
        // layout stays and a toast is shown.
        ClickUtil.click(findViewById<TextView>(R.id.tv_retry), object : ClickUtil.Click {
            override fun click(view: View) {
                //重试
                if (NetWorkUtils.isConnected(context)) {
                    findViewById<SmartRefreshLayout>(R.id.smartLayout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.home_empty_layout).visibility = View.GONE
                    refresh()
                } else {
                    ToastUtils.show("未检测到网络")
                }
            }
        })

        // While the drawer is open, this fragment is set as the host activity's back handler, so
        // back closes the drawer through onBack. The handler is removed when the drawer closes.
        findViewById<DrawerLayout>(R.id.drawLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        findViewById<DrawerLayout>(R.id.drawLayout)
            .addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {
                    // The host activity is cast to BaseActivity, which throws if it is any other
                    // type.
                    activity?.let { (it as BaseActivity<*>).setOnBackClick(this@Home3Fragment) }
                }

                override fun onDrawerStateChanged(newState: Int) {

                }

                override fun onDrawerClosed(drawerView: View) {
                    activity?.let { (it as BaseActivity<*>).removeBackClick() }
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }
            })

        //今日动态详情页
        ClickUtil.click(findViewById<RelativeLayout>(R.id.today_dynamic_layout), object : ClickUtil.Click {
            override fun click(view: View) {
                TodayDynamicActivity.start(context!!)
            }

        })
        ClickUtil.click(findViewById<LinearLayout>(R.id.total_layout), object : ClickUtil.Click {
            override fun click(view: View) {
                HomeYearFlowActivity.start(context!!)
            }
        })

        ClickUtil.click(findViewById<LinearLayout>(R.id.month_layout), object : ClickUtil.Click {
            override fun click(view: View) {
                // The month and week screens both receive an empty string and the current time
                // formatted by TimeFormatUtil.formatB.
                HomeMonthFlowActivity.start(context!!, "", TimeFormatUtil.formatB(System.currentTimeMillis()))
            }

        })
        ClickUtil.click(findViewById<LinearLayout>(R.id.weekLayout), object : ClickUtil.Click {
            override fun click(view: View) {
                HomeWeekFlowActivity.start(context!!, "", TimeFormatUtil.formatB(System.currentTimeMillis()))
            }
        })

        ClickUtil.click(findViewById<LinearLayout>(R.id.day_layout), object : ClickUtil.Click {
            override fun click(view: View) {
                HomeDetailFlowActivity.start(context!!, "")
            }
        })

        // flowUrl stays empty until getHomeIntentDealInfoSuccess sets it, so taps before then do
        // nothing.
        ClickUtil.click(findViewById<TextView>(R.id.tv_title_flow), object : ClickUtil.Click {
            override fun click(view: View) {
                if (TextUtils.isEmpty(flowUrl)) return
                ARouter
                    .getInstance()
                    .build("/work/CustomerWebActivity")
                    .withString("url", flowUrl)
                    .withInt("type", 0)
                    .navigation()
            }
        })
        // The age title opens genderUrl, the same page as the gender title below.
        ClickUtil.click(findViewById<TextView>(R.id.tv_title_age), object : ClickUtil.Click {
            override fun click(view: View) {
                if (TextUtils.isEmpty(genderUrl)) return
                ARouter
                    .getInstance()
                    .build("/work/CustomerWebActivity")
                    .withString("url", genderUrl)
                    .withInt("type", 0)
                    .navigation()
            }
        })
        ClickUtil.click(findViewById<TextView>(R.id.tv_title_gender), object : ClickUtil.Click {
            override fun click(view: View) {
                if (TextUtils.isEmpty(genderUrl)) return
                ARouter
                    .getInstance()
                    .build("/work/CustomerWebActivity")
                    .withString("url", genderUrl)
                    .withInt("type", 0)
                    .navigation()
            }
        })
    }

    /**
     * lateinit: assigned in initToday. Using it earlier throws.
     */
    private lateinit var adapter1: BaseAdapter<HomeCustomerInfoNewBean.AllBean.ItemsBean?>
    /**
     * These three lists run in parallel. Index i of each holds the name, id and cover image of the
     * i-th shop from the last shop list.
     */
    private val listTitle = ArrayList<String>()
    private val listShopId = ArrayList<Int>()
    private val listShopImg = ArrayList<String>()
    /**
     * Stays -1 until a shop is settled in getShopListSuccess or by a work_shop_toggle event.
     */
    internal var shop_id: Int = -1
    /**
     * 1 is the shop scope and 2 is the employee scope, set by select.
     */
    private var selectType = 1

    /**
     * Internal, so other classes in the module can set it. Here it is only read, to pick the
     * refresh path and whether dynamics are loaded.
     */
    internal var userType = 3
    private var genderUrl = ""
    private var flowUrl = ""

    /**
     * The chosen tab gets the dark text and the rounded white background; the other is reset. Only
     * the intent/deal request is reissued, with the new scope and the current shop.
     */
    private fun select(type: Int) {
        findViewById<TextView>(R.id.shop_tv).setTextColor(color(if (type == 1) R.color.common_text_black else R.color.common_text_normal_black))
        findViewById<TextView>(R.id.mine_tv).setTextColor(color(if (type == 2) R.color.common_text_black else R.color.common_text_normal_black))
        if (type == 1) {
            findViewById<TextView>(R.id.shop_tv)?.background =
                drawable(R.drawable.common_white_corner5)
            findViewById<TextView>(R.id.mine_tv)?.background = null
        } else {
            findViewById<TextView>(R.id.mine_tv)?.background =
                drawable(R.drawable.common_white_corner5)
            findViewById<TextView>(R.id.shop_tv)?.background = null
        }
        selectType = type
        mPresenter.getIntentDealInfo(selectType, shop_id)
    }

    private fun initEmpty() {
        findViewById<LinearLayout>(R.id.today_empty).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recycler_icon).visibility = View.GONE
    }

    /**
     * The hourly traffic strip scrolls horizontally. Home3TodayAdapter is given this fragment, the
     * item layout, no initial data and the RecyclerView.
     */
    private fun initToday() {
        findViewById<RecyclerView>(R.id.recycler_icon).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter1 = Home3TodayAdapter(this, R.layout.home_item_icon_55, null, findViewById<RecyclerView>(R.id.recycler_icon))
    }

    /**
     * Configures the age chart once. Tap and drag highlighting and scaling are off, the right axis
     * is hidden and the left axis starts at 0. setAgeBarData later supplies the x axis labels and
     * data.
     */
    private fun initBarChart() {
        findViewById<BarChart>(R.id.age_bar_chart).setHighlightPerTapEnabled(false)
        findViewById<BarChart>(R.id.age_bar_chart).setHighlightPerDragEnabled(false)

        findViewById<BarChart>(R.id.age_bar_chart).setDrawBarShadow(false)
        findViewById<BarChart>(R.id.age_bar_chart).setDrawValueAboveBar(true)

        findViewById<BarChart>(R.id.age_bar_chart).setExtraOffsets(5f, 10f, 5f, 10f)
        //设置间距


        findViewById<BarChart>(R.id.age_bar_chart).description.isEnabled = false
        // In MPAndroidChart, value labels are drawn only while the chart has fewer entries than
        // this count.
        findViewById<BarChart>(R.id.age_bar_chart).setMaxVisibleValueCount(60)
        //设置最大显示数量

        findViewById<BarChart>(R.id.age_bar_chart).setPinchZoom(false)
        //设置手势缩放

        findViewById<BarChart>(R.id.age_bar_chart).setDrawGridBackground(false)
        findViewById<BarChart>(R.id.age_bar_chart).setScaleEnabled(false)

        val leftAxis = findViewById<BarChart>(R.id.age_bar_chart).axisLeft
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        //设置y轴展示位置
        // 位于Chart内侧或外侧

        leftAxis.spaceTop = 15f

        // Bars always start from zero, so all-zero data shows flat bars.
        leftAxis.axisMinimum = 0f
        //Y轴最小值

        leftAxis.gridColor = color(R.color.transparent)
        leftAxis.textColor = color(R.color.common_999)


        val rightAxis = findViewById<BarChart>(R.id.age_bar_chart).axisRight
        rightAxis.isEnabled = false

        // The legend is configured but disabled at the end, so none of these settings show while
        // it stays disabled.
        val l = findViewById<BarChart>(R.id.age_bar_chart).legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        //位置设置
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        //形状，矩形
        l.formSize = 9f
        //尺寸
        l.textSize = 11f
        //文字大小
        l.xEntrySpace = 4f
        //间距
        l.isEnabled = false
    }

    /**
     * Sets up the gender pie once. Entry labels, values, centre text and the hole are all off, so
     * the hole and transparent circle settings below have no effect while the hole is disabled.
     */
    private fun initPie(pieChart: PieChart) {
        pieChart.setUsePercentValues(false)
        pieChart.description.isEnabled = false
        // In MPAndroidChart, angles are measured clockwise from the right, so 270 puts the first
        // slice's start at the top.
        pieChart.rotationAngle = 270f

        // 触摸可旋转
        pieChart.isRotationEnabled = true

        pieChart.dragDecelerationFrictionCoef = 0.95f

        pieChart.setDrawCenterText(false)

        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        pieChart.setDrawEntryLabels(false)

        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(10f)

        //是否为中间添加空心圈
        pieChart.isDrawHoleEnabled = false
        pieChart.setHoleColor(Color.WHITE)
        pieChart.holeRadius = 60f

        pieChart.transparentCircleRadius = 60f
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        pieChart.isHighlightPerTapEnabled = true

        //设置动画；Y轴动画，1400毫秒。
        pieChart.animateY(1400, Easing.EaseInOutQuad)

        // 饼图标注：
        val chartLegend = pieChart.legend
        chartLegend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        //位置设置
        chartLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT

        chartLegend.orientation = Legend.LegendOrientation.VERTICAL

        chartLegend.xEntrySpace = 2f//column 间距


        chartLegend.setDrawInside(false)
        chartLegend.isEnabled = false

    }

    /**
     * Replaces the pie's data. Slices have no gaps and do not shift out when tapped, and values
     * are not drawn, so the value-line settings only matter if drawing is turned on.
     */
    private fun setPieData(
        colorList: ArrayList<Int>,
        entries: ArrayList<PieEntry>,
        pieChart: PieChart?
    ) {

        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.sliceSpace = 0f //饼图块中间的空
        pieDataSet.selectionShift = 0f
        pieDataSet.colors = colorList

        pieDataSet.valueLinePart1OffsetPercentage = 80f //值线与饼图块相遇处的百分比
        pieDataSet.valueLinePart1Length = 0.4f // 值线前端的线长。
        pieDataSet.valueLinePart2Length = 0.4f // 值线后端的线长。

        pieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.isUsingSliceColorAsValueLineColor = true


        val pieData = PieData(pieDataSet)
        pieData.setDrawValues(false)
        pieData.setValueTextSize(11f)//设置文字大小
        pieData.setValueTextColor(Color.BLACK)//设置文字顔色

        pieChart?.data = pieData
        // Clears any highlight left from the previous data set before redrawing.
        pieChart?.highlightValues(null)
        pieChart?.invalidate()
    }

    //流量统计 总览 客流量
    fun getHomeCustomerInfoSuccess(result: HomeCustomerInfoNewBean?) {
        // The hourly strip is reset to the empty state first, so a null result or one with no
        // items leaves the old list hidden.
        initEmpty()
        if (result == null) return
        findViewById<RandomTextView>(R.id.tv_total)?.text = result.total_count.toString()
        findViewById<RandomTextView>(R.id.tv_total)?.start()
        //过去一个月客流量
        findViewById<RandomTextView>(R.id.tv1)?.text = result.month.toString()
        findViewById<RandomTextView>(R.id.tv1)?.start()
        // A sign is added only for non-negative rates. For example, month_floor 5 shows "+5" in
        // green, -3 shows "-3" in red, and 0 shows "+0" in green.
        findViewById<TextView>(R.id.tv_mouth_rate)?.text =
            "${if (result.month_floor >= 0) "+" else ""}${result.month_floor}"
        findViewById<TextView>(R.id.tv_mouth_rate)?.setTextColor(color(if (result.month_floor >= 0) R.color.common_green else R.color.common_red))

        //七天
        findViewById<RandomTextView>(R.id.tv2)?.text = result.week.toString()
        findViewById<RandomTextView>(R.id.tv2)?.start()
        findViewById<TextView>(R.id.tv_week_rate)?.text =
            "${if (result.week_floor >= 0) "+" else ""}${result.week_floor}"
        findViewById<TextView>(R.id.tv_week_rate)?.setTextColor(color(if (result.week_floor >= 0) R.color.common_green else R.color.common_red))

        //当天
        findViewById<RandomTextView>(R.id.tv3)?.text = result.all.total.toString()
        findViewById<RandomTextView>(R.id.tv3)?.start()
        // The condition is written the other way round from the month and week rows, but the
        // result is the same: negative values get no "+".
        findViewById<TextView>(R.id.tv_day_rate)?.text =
            "${if (result.all_floor < 0) "" else "+"}${result.all_floor}"
        findViewById<TextView>(R.id.tv_day_rate)?.setTextColor(color(if (result.all_floor >= 0) R.color.common_green else R.color.common_red))

        //当日各时间段客流量
        if (result.all.items != null && result.all.items.size > 0) {
            findViewById<LinearLayout>(R.id.today_empty)?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_icon)?.visibility = View.VISIBLE
            // An extra ItemsBean built with -1 is appended after the real items before the list
            // goes to the adapter. The received list itself is changed.
            result.all.items.add(HomeCustomerInfoNewBean.AllBean.ItemsBean(-1))
            adapter1.setNewData(result.all.items)
        }
    }

    //获取门店列表 刷新
    fun getShopListSuccess(data: List<ShopBean>?) {
        // With no shops, only the user is refreshed and no dashboard data is requested.
        if (data == null || data.isEmpty()) {
            userViewModel.update()
            return
        }
        listShopId.clear()
        listTitle.clear()
        listShopImg.clear()
        data.forEach {
            listTitle.add(it.shop_name)
            listShopId.add(it.id)
            listShopImg.add(it.cover_map)
        }

        // A saved shop is kept only for userType 1, when its id is positive and its saved name
        // appears among the returned names. For example, a saved id of 7 with name "A" is kept if
        // some shop is named "A". The match is by name, not id.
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
            return
        }

        //否则取第一家店
        val bean = data[0]
        SpUtil.put("shop_id", bean.id)
        SpUtil.put("shop_name", bean.shop_name)
        SpUtil.put("shop_img", bean.cover_map)
        shop_id = bean.id
        findViewById<TextView>(R.id.tv_shop_name)?.text = bean.shop_name
        findViewById<TextView>(R.id.tv_shop_name1)?.text = bean.shop_name
        LiveEventBus.get<Int>("home_shop_toggle")
            .post(1)
        normalRefresh()
        userViewModel.update()
    }

    /**
     * Only acts when the drawer is open; otherwise back presses routed here do nothing.
     */
    override fun onBack() {
        if (findViewById<DrawerLayout>(R.id.drawLayout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawLayout)?.closeDrawer(Gravity.START)
        }
    }

    /**
     * true shows the empty layout and hides the pie; false does the reverse.
     */
    private fun showSexEmpty(isShow: Boolean) {
        findViewById<PieChart>(R.id.sex_pei_chart)?.visibility =
            if (isShow) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.sex_empty_layout)?.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    //年龄性别饼图
    fun getAgeGenderSuccess(data: AgeGenderDataBean?) {
        // Starts in the empty state, so a null result leaves the pie hidden; setSexData reveals it
        // only when some total is above zero.
        showSexEmpty(true)
        if (data == null) return
        val gender = data.gender
        val age = data.age

        if (gender != null && gender.isNotEmpty()) {
            setSexData(gender)
        } else {
            showSexEmpty(true)
        }
        setAgeBarData(age)

        // Set after the charts are filled. Both the age and gender titles open this page.
        genderUrl = data.work_url
    }

    /**
     * Colours are positional: the first three entries take the male, female and unknown colours in
     * that order, matching the three name views filled by index.
     */
    private fun setSexData(data: List<AgeGenderDataBean.GenderBean>) {
        val colorList = arrayListOf(
            color(R.color.home_male_color),
            color(R.color.home_female_color),
            color(R.color.home_unknown_color)
        )

        // Stays true unless some total is above zero. For example, totals 3, 5 and 0 give total 8,
        // the text "顾客总数：8人" and a visible pie; totals 0, 0 and 0 keep the empty layout.
        var isAllZero = true
        var total = 0
        val values = ArrayList<Int>()
        val labels = ArrayList<String>()
        data.forEachIndexed { index, genderBean ->
            if (isAllZero && genderBean.total > 0) {
                isAllZero = false
            }
            total += genderBean.total
            values.add(genderBean.total)

            labels.add("${genderBean.info}:")
            when (index) {
                0 -> {
                    findViewById<TextView>(R.id.tv_male)?.text = data[0].info
                }
                1 -> {
                    findViewById<TextView>(R.id.tv_female)?.text = data[1].info
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_unknown)?.text = data[2].info
                }
            }
        }
        findViewById<TextView>(R.id.tv_sex_num).text = "顾客总数：" + total + "人"
        showSexEmpty(isAllZero)
        val pieEntries = ArrayList<PieEntry>()
        for (i in labels.indices) {
            // Each slice label is the entry's info, a colon and its count. For example, info "A"
            // with total 12 becomes "A:12".
            pieEntries.add(PieEntry(values[i].toFloat(), labels[i] + values[i].toString()))
        }

        setPieData(colorList, pieEntries, findViewById(R.id.sex_pei_chart))
    }


    /**
     * Bar i sits at x = i, and Home3AgeValueFormatter maps that position back to mLabels[i]. With
     * granularity 1, at most one label is drawn per bar.
     */
    private fun setAgeBarData(data: List<AgeGenderDataBean.AgeBean>) {
        var isAllZero = true

        //设置数据
        val entries = ArrayList<BarEntry>()

        val intValue = ArrayList<Int>()
        val mLabels = ArrayList<String>()
        data.forEachIndexed { index, ageBean ->
            mLabels.add(ageBean.info)
            intValue.add(ageBean.total)
            entries.add(BarEntry(index.toFloat(), ageBean.total.toFloat()))
            if (isAllZero && ageBean.total > 0) {
                isAllZero = false
            }
        }

        //设置XY轴
        val xAxis = findViewById<BarChart>(R.id.age_bar_chart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //设置X轴的位置
        xAxis.setDrawGridLines(false)
        //不画X轴的网格线
        xAxis.setLabelCount(mLabels.size)
        xAxis.textSize = 8f
        xAxis.yOffset = 5f //x轴标签与轴线的距离
        xAxis.granularity = 1f  //最小间距

        xAxis.textColor = (color(R.color.common_999))
        xAxis.valueFormatter = Home3AgeValueFormatter(mLabels)

        val barDataSet = BarDataSet(entries, "")
        barDataSet.setDrawIcons(false)
        barDataSet.valueTextColor = (color(R.color.common_666))
        barDataSet.valueTextSize = 9f
        barDataSet.color = (color(R.color.home_age_color))
        barDataSet.setStackLabels(mLabels.toTypedArray())
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT

        barDataSet.valueFormatter = AgeBarValueFormatter()

        val barData = BarData(barDataSet)
        // Each bar takes 85% of the one-unit space between x positions, leaving a small gap.
        barData.barWidth = 0.85f//柱子宽度0-1

        findViewById<BarChart>(R.id.age_bar_chart)?.data = barData
        findViewById<BarChart>(R.id.age_bar_chart)?.invalidate()
    }


    /**
     * 员工数据
     * @param result HomeIntentDealInfoBean?
     */
    fun getHomeIntentDealInfoSuccess(result: HomeIntentDealInfoBean?) {
        // A null result leaves every intent, deal and flow-fragment value as it was, and flowUrl
        // unchanged.
        if (result == null) return

        flowUrl = result.work_url

        // Each block is skipped when its part is missing, so the counts from the last result stay
        // on screen.
        result.intention?.also {
            findViewById<RandomTextView>(R.id.tv_intent_num)?.text = it.total.toString()
            findViewById<RandomTextView>(R.id.tv_intent_num)?.start()
            findViewById<RandomTextView>(R.id.tv_intent_week)?.text = it.week.toString()
            findViewById<RandomTextView>(R.id.tv_intent_week)?.start()
            findViewById<RandomTextView>(R.id.tv_intent_month)?.text = it.month.toString()
            findViewById<RandomTextView>(R.id.tv_intent_month)?.start()
        }

        result.deal?.also {
            findViewById<RandomTextView>(R.id.tv_deal_num)?.text = it.total.toString()
            findViewById<RandomTextView>(R.id.tv_deal_num)?.start()

            findViewById<RandomTextView>(R.id.tv_deal_week)?.text = it.week.toString()
            findViewById<RandomTextView>(R.id.tv_deal_week)?.start()

            findViewById<RandomTextView>(R.id.tv_deal_month)?.text = it.month.toString()
            findViewById<RandomTextView>(R.id.tv_deal_month)?.start()
        }

        // The increase value is passed on for the flow child fragment to display.
        homeFlowFragment.setUpText(result.increase)
    }



    /**
     * State 1 swaps the content for the empty layout. Any other state restores the content, and
     * reloads only when the previous state was 1. For example, 1 then 0 triggers refresh, but 0
     * then 2 does not.
     */
    override fun onNetWorkStateChanged(netState: Int) {
        Log.e("TAG", "网络变化：$netState")
        if (1 == netState) {
            findViewById<RelativeLayout>(R.id.home_empty_layout)?.visibility = View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.smartLayout)?.visibility = View.GONE
        } else {
            if (oldNetState == 1) {
                refresh()
            }
            findViewById<RelativeLayout>(R.id.home_empty_layout)?.visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.smartLayout)?.visibility = View.VISIBLE
        }
        oldNetState = netState
    }
    /**
     * Starts at -2, so the first non-1 callback does not trigger a refresh.
     */
    private var oldNetState = -2


    /**
     * In debug builds the tap returns before navigating. Only release builds open the web view
     * route.
     */
    private val icon1Click by lazy {
        object : ClickUtil.Click {
            override fun click(view: View) {
                try {
                    if (BuildConfig.DEBUG) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ARouter
                    .getInstance()
                    .build("/common/WebViewActivity")
                    .navigation()

            }
        }
    }
    /**
     * Opens WebActivity with extra type 1, using the tapped view's context.
     */
    private val helpClick by lazy {
        object : ClickUtil.Click {
            override fun click(view: View) {
                view.context.startActivity(Intent(view.context, WebActivity::class.java).putExtra("type", 1))
            }
        }
    }
    /**
     * Delegates the tap to Home3DeviceListClick.
     */
    private val deviceClick by lazy {
        object : ClickUtil.Click {
            override fun click(view: View) {
                Home3DeviceListClick.click(view)
            }
        }
    }

    /**
     * A new dialog is built on every non-null result. The user name is read from tv_user_name at
     * that moment, and the key listener is attached before showing.
     */
    fun getShareInfoSuccess(data: ShareInfoBean?) {
        if (data != null) {
            tipShareDialog = TipShareDialog(context!!)
                .setName(findViewById<TextView>(R.id.tv_user_name).text.toString())
                .setImage(data.url)
                .setUrl(data.poster)
            tipShareDialog!!.setOnKeyListener(Home3ShareInfoKeyListener())
            tipShareDialog!!.show()
        }
    }

    /**
     * Today's items come before the month's, and at most the first two are shown. For example, 1
     * today item and 3 month items give 4 entries: the today item and the first month item. Every
     * entry is cast to InfoBean.
     */
    fun getTodayDynamicListSuccess(dataBean: TodayDynamicListBean.DataBean?) {
        //时时动态
        val data = arrayListOf<Any?>()
        if (dataBean != null) {
            data.addAll(dataBean.today)
            data.addAll(dataBean.month)
        }
        when {
            data.isEmpty() -> {
                //没有时时动态
                findViewById<RelativeLayout>(R.id.today_dynamic_layout)?.visibility = View.GONE
            }
            data.size == 1 -> {
                //一条时时动态 1展示
                findViewById<RelativeLayout>(R.id.today_dynamic_layout)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.today_layout2)?.visibility = View.GONE
                findViewById<TextView>(R.id.today_tv1)?.text =
                    "· " + (data[0] as TodayDynamicListBean.DataBean.InfoBean).info
                findViewById<TextView>(R.id.today_tv_time1)?.text =
                    (data[0] as TodayDynamicListBean.DataBean.InfoBean).format_time
            }
            else -> {
                // 两条展示
                findViewById<RelativeLayout>(R.id.today_dynamic_layout)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.today_layout2)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.today_tv1)?.text =
                    "· " + (data[0] as TodayDynamicListBean.DataBean.InfoBean).info
                findViewById<TextView>(R.id.today_tv_time1)?.text =
                    (data[0] as TodayDynamicListBean.DataBean.InfoBean).format_time

                findViewById<TextView>(R.id.today_tv2)?.text =
                    "· " + (data[1] as TodayDynamicListBean.DataBean.InfoBean).info
                findViewById<TextView>(R.id.today_tv_time2)?.text =
                    (data[1] as TodayDynamicListBean.DataBean.InfoBean).format_time
            }
        }

    }


    /**
     * A null result leaves the badge as it was. A total of 0 or less hides it.
     */
    fun getTodayDynamicUnreadCountSuccess(data: TodayDynamicUnreadCountBean?) {
        if (data != null) {
            findViewById<ImageView>(R.id.today_unread)?.visibility =
                if (data.total > 0) View.VISIBLE else View.GONE
        }
    }
}
