/*
 * Runs a home dashboard screen that shows the signed-in user and current shop, today's customer
 * counts with an avatar strip, a gender pie chart, an age bar chart and day/week/month
 * customer-flow tabs. Presenter requests are started by refresh and normalRefresh, and results
 * return through the public *Success callbacks, which fill the views. The shared state is shop_id,
 * selectDate, selectType and userType, kept in step with the SpUtil keys "shop_id" and
 * "shop_name". LiveEventBus events from other screens trigger reloads. popupWindow and adapter1
 * are lateinit and only assigned from initView, so click handlers and getHomeCustomerInfoSuccess
 * need initView to have run first.
 */
package com.wm.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.ShareInfoBean
import com.telnono.common.data.home.AgeGenderDataBean
import com.telnono.common.data.home.HomeCustomerInfoNewBean
import com.telnono.common.data.pop.PopBean
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.dialog.CalendarDialogNew
import com.telnono.common.dialog.TipCreateShopDialog
import com.telnono.common.dialog.TipShareDialog
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.scanIcon.ScanIcon2Activity
import com.telnono.common.tab.TabItem
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.MarkPopupWindow
import com.telnono.common.view.ShopPopupWindow
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.home.data.TrendRefreshBean
import com.wm.home.flow.CustomerFlowFragment

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.home_fragment_home1.*

class Home1Fragment : BaseFragment<Home1Presenter>() {
    // Assigned once in initPop. The add_icon click handler reads it, so it must be set before that
    // click can fire.
    private lateinit var popupWindow: MarkPopupWindow
    // Adapter for the horizontal avatar strip, built in initToday and filled by
    // getHomeCustomerInfoSuccess with new item lists.
    private lateinit var adapter1: BaseAdapter<HomeCustomerInfoNewBean.AllBean.ItemsBean>
    // Empty means "today". Views then show today's formatted date, but the empty string itself is
    // what goes to the presenter. It is set only by the calendar dialog.
    var selectDate = ""
    // Default avatar used both while an avatar image loads and when loading fails, shared by every
    // row the adapter binds.
    private val homeRequestOptions = RequestOptions()
            .placeholder(R.mipmap.common_user_icon_default)
            .error(R.mipmap.common_user_icon_default)

    companion object {
        // Attaches an empty Bundle, so the fragment carries arguments but no values.
        fun newInstance(): Home1Fragment {
            val fragment = Home1Fragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home1
    }

    override fun loadData() {
    }

    override fun getPresenter(): Home1Presenter {
        return Home1Presenter()
    }

    // Tabs and fragments are index-aligned, so tab 0 shows the "day" fragment, tab 1 "week" and
    // tab 2 "month". Each fragment gets the shop id saved when this runs, and later shop changes
    // do not reach these arguments.
    private fun initTabLayout() {
        val tabData = arrayListOf<TabItem>()
        tabData.add(TabItem("日"))
        tabData.add(TabItem("周"))
        tabData.add(TabItem("月"))

        val fragments = arrayListOf<Fragment>()
        fragments.add(CustomerFlowFragment.newInstance(SpUtil.getInt("shop_id",-1), "day",""))
        fragments.add(CustomerFlowFragment.newInstance(SpUtil.getInt("shop_id",-1), "week",""))
        fragments.add(CustomerFlowFragment.newInstance(SpUtil.getInt("shop_id",-1), "month",""))
        tabLayout.setTabData(tabData, childFragmentManager, R.id.chart_frame, fragments)
        tabLayout.currentTab = 0
    }

    // Rebuilt on every getShareInfoSuccess call. Only the latest instance is kept.
    private var tipShareDialog: TipShareDialog? = null

    // Created lazily the first time a shop-owner account has no valid shop, then reused and
    // dismissed once a shop exists.
    private var createShopDialog: TipCreateShopDialog? = null
    // List order matters: initPop dispatches on the tapped index, 0 through 3, not on the label.
    private val popData = arrayListOf(
            PopBean("扫一扫", R.mipmap.common_scan_icon),
            PopBean("添加客户", R.mipmap.common_tjkh_icon_gray),
            PopBean("合同建档", R.mipmap.common_tjxm_icon),
            PopBean("推荐应用", R.mipmap.common_share)
    )

    // listTitle and listShopId are parallel lists filled together in getShopListSuccess. Index i
    // in one matches index i in the other, and the shop picker relies on that pairing.
    val listTitle = arrayListOf<String>()
    val listShopId = arrayListOf<Int>()
    // -1 means no shop has been chosen yet. It is reloaded from SpUtil whenever the user or shop
    // changes.
    var shop_id = -1
    private var selectType = 1 //1,门店，2，个人

    // Only the value 1 is tested. That type gets the shop picker, the create-shop prompt and the
    // refresh path that reloads the shop list first. The default of 3 takes the plain path until
    // user data arrives.
    private var userType = 3
    // Builds the tabs, popup menu, avatar strip and charts before the user observer is registered,
    // because that observer and later callbacks write into those views.
    override fun initView() {
        initTabLayout()
        initPop()
        initToday()
        initEmpty()

        initPie(sex_pei_chart)
        initBarChart()

        tv_date.text = TimeFormatUtil.formatB(System.currentTimeMillis())
        // Fires on each user change. A null user switches the header to a tappable login prompt.
        // Otherwise it fills name, avatar and shop, and for type-1 users it shows or hides the
        // create-shop dialog.
        userViewModel.user.observe(this, Observer {
            if (it != null) {
                this.userType = it.type
                user_name.text = it.name
                user_name.isEnabled = false
                shop_icon.visibility = if (this.userType == 1) View.VISIBLE else View.GONE
                if (it.type == 1) {
                    // Type-1 users see the shop name saved in SpUtil and fall back to the user's
                    // own shop name only when nothing is saved.
                    tv_shop.text = SpUtil.getString("shop_name", "").let { name -> if (TextUtils.isEmpty(name)) it.shop?.shop_name else name }
                } else {
                    tv_shop.text = it.shop?.shop_name ?: ""
                }
                // Runs after both branches, so a user with no shop always ends with an empty shop
                // label, even if a name was saved.
                if (it.shop == null) {
                    tv_shop.text = ""
                }
                ImageLoader.getInstance().load(user_icon, R.mipmap.common_user_icon_default, it.avatar, 5)
                // Elvis binds tighter than <=, so this reads (shop id or 0) <= 0. Example: a shop
                // with id 0 counts as missing, just like a null shop.
                if (it.type == 1 && ((it.shop == null || it.shop?.id ?: 0 <= 0))) {
                    if (createShopDialog == null) {
                        createShopDialog = TipCreateShopDialog(context!!)
                                .setContent("您还没有创建店铺，请先创建自己的店铺")
                                .setConfirmText("立即创建")
                                .setConfirmListener(object : TipCreateShopDialog.OnConfirmListener {
                                    override fun onConfirm(dialog: TipCreateShopDialog?) {
                                        ARouter.getInstance()
                                                .build("/work/AddShopActivity")
                                                .withBoolean("from", true)
                                                .navigation()
                                    }
                                })
                    }
                    createShopDialog?.show()
                } else {
                    if (createShopDialog != null && createShopDialog!!.isShowing) {
                        createShopDialog?.dismiss()
                    }
                }
                // Re-read here because getShopListSuccess may already have saved a different shop
                // before calling userViewModel.update().
                shop_id = SpUtil.getInt("shop_id", -1)
            } else {
                user_name.text = "请登录"
                user_icon.setImageResource(R.mipmap.common_user_icon_default)
                user_name.isEnabled = true
                ClickUtil.click(user_name, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        ARouter.getInstance().build("/login/Login3Activity").navigation()
                    }
                })
            }
        })
        // Only pull-to-refresh is enabled. The header is finished right after the requests start,
        // without waiting for their results.
        smartLayout.setEnableLoadMore(false)
        smartLayout.setOnRefreshListener {
            refresh()
            it.finishRefresh()
        }.setRefreshHeader(MyHeaderView(context, color(R.color.common_accent), color(R.color.common_text_white)))
    }

    // The first data load goes through the shop list, so a saved shop is checked before any
    // customer data is requested.
    override fun initData() {
        mPresenter.getShopList()

        // Another screen changed the shop. The id and name are read back from SpUtil rather than
        // taken from the event payload.
        LiveEventBus.get<Any>("work_shop_toggle").observe(this, Observer {
            shop_id = SpUtil.getInt("shop_id", -1)
            tv_shop.text = SpUtil.getString("shop_name", "")
            refresh()
        })

        // A shop list change can mean a shop was just created, so the create-shop prompt is closed
        // along with the reload.
        LiveEventBus.get("shop_list_refresh", Int::class.java).observe(this, Observer {
            mPresenter.getShopList()
            if (createShopDialog != null && createShopDialog!!.isShowing) {
                createShopDialog?.dismiss()
            }
        })

        // The push and the customer, track and project list events all map to the same reload of
        // counts, charts and trend for the current shop.
        LiveEventBus.get<Any>("ali_push_home_refresh").observe(this, Observer {
            normalRefresh()
        })
        //客户列表刷新
        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, Observer {
            normalRefresh()
        })
        //客户跟进刷新
        LiveEventBus.get("customer_track_refresh", Int::class.java).observe(this, Observer {
            normalRefresh()
        })
        //项目建档刷新
        LiveEventBus.get<Any>("project_list_refresh").observe(this, Observer {
            normalRefresh()
        })
    }

    // Type-1 users reload the shop list, and getShopListSuccess then calls normalRefresh once the
    // selection is confirmed. Other users reload directly.
    fun refresh() {
        if (userType == 1) {
            tv_date.text = if (TextUtils.isEmpty(selectDate)) TimeFormatUtil.formatB(System.currentTimeMillis()) else selectDate
            mPresenter.getShopList()
        } else {
            normalRefresh()
        }
    }

    // Reloads everything tied to the current shop and date.
    fun normalRefresh() {
        tv_date.text = if (TextUtils.isEmpty(selectDate)) TimeFormatUtil.formatB(System.currentTimeMillis()) else selectDate
        // selectType chooses shop-wide or personal counts. An empty selectDate is passed through
        // unchanged.
        mPresenter.getHomeCustomerInfo(selectType, shop_id, selectDate)
        mPresenter.getAgeGender(shop_id)

        // Broadcasts the shop and date to whatever listens for trend refreshes. This is how the
        // chart area gets the current selection after setup.
        LiveEventBus.get("home_customer_trend_refresh", TrendRefreshBean::class.java).post(TrendRefreshBean(shop_id, selectDate))
    }

    // Every handler is attached through ClickUtil.click rather than a plain click listener.
    override fun initEvent() {
        ClickUtil.click(add_icon, object : ClickUtil.Click {
            override fun click(view: View?) {
                popupWindow.showPopupWindow(add_icon)
            }
        })

        ClickUtil.click(shop_icon, object : ClickUtil.Click {
            override fun click(view: View?) {
                // The picker has nothing to show until getShopListSuccess has filled the titles.
                if (listTitle.isEmpty()) {
                    return
                }
                // The initial highlight is found by saved name. Example: saved "B" in [A, B] gives
                // 1, and an unknown name gives 0.
                val pos = SpUtil.getString("shop_name", "").let { if (listTitle.indexOf(it) == -1) 0 else listTitle.indexOf(it) }
                // Scales from zero height to full height, anchored at the top-left.
                var wrapAnimation: Animation = ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                wrapAnimation.duration = 300
                // The popup is placed just below the status bar plus 50dp.
                ShopPopupWindow(context!!, listTitle, object : ShopPopupWindow.OnClickListener2 {
                    override fun onClick(popupWindow: ShopPopupWindow, type: String, pos: Int) {
                        // The inner pos is the tapped row and shadows the outer pos. It indexes
                        // both parallel lists.
                        shop_id = listShopId[pos]
                        tv_shop.text = listTitle[pos]
                        refresh()
                        SpUtil.put("shop_id", shop_id)
                        SpUtil.put("shop_name", listTitle[pos])
                        LiveEventBus.get<Any>("home_shop_toggle").post(1)
                        popupWindow.dismiss()
                    }
                }, pos, ScreenUtil.getStatusHeight(this@Home1Fragment.context) + ScreenUtil.dp2px(50f))
                        .showPopupWindow(0, ScreenUtil.getStatusHeight(this@Home1Fragment.context) + ScreenUtil.dp2px(50f))
            }
        })

        ClickUtil.click(search_icon, object : ClickUtil.Click {
            override fun click(view: View?) {
                ARouter.getInstance().build("/home/SearchActivity").navigation()
            }
        })

        ClickUtil.click(date_icon, object : ClickUtil.Click {
            override fun click(view: View?) {
                // Starts the calendar on today when no date has been picked yet.
                if (TextUtils.isEmpty(selectDate)) {
                    selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
                }
                CalendarDialogNew(context, selectDate, false)
                        .setConfirmListener(object : CalendarDialogNew.OnConfirmListener {
                            override fun onConfirm(cdn: CalendarDialogNew?, date: String?) {
                                // A confirmed date becomes the global selection, and all of the
                                // dashboard reloads for it.
                                selectDate = date!!
                                normalRefresh()
                            }
                        }).show()
            }
        })

        ClickUtil.click(shop_tv, object : ClickUtil.Click {
            override fun click(view: View?) {
                select(1)
            }
        })

        ClickUtil.click(mine_tv, object : ClickUtil.Click {
            override fun click(view: View?) {
                select(2)
            }
        })
    }

    // Colors the tapped tab with the accent color and the other gray, then reloads only the
    // customer counts. Charts and trend stay as they are.
    private fun select(i: Int) {
        shop_tv.setTextColor(color(if (i == 1) R.color.common_accent else R.color.common_text_gray))
        mine_tv.setTextColor(color(if (i == 2) R.color.common_accent else R.color.common_text_gray))
        selectType = i
        mPresenter.getHomeCustomerInfo(selectType, shop_id, selectDate)
    }

    // Resets the strip to its empty state. getHomeCustomerInfoSuccess calls this first so a result
    // with no items hides the old list.
    private fun initEmpty() {
        today_empty.visibility = View.VISIBLE
        recycler_icon.visibility = View.GONE
    }

    // Dispatches on the tapped index of popData.
    private fun initPop() {
        popupWindow = MarkPopupWindow(context!!, popData, object : MarkPopupWindow.OnClickListener2 {
            override fun onClick(popupWindow: MarkPopupWindow, type: String, pos: Int) {
                when (pos) {
                    0 -> {//扫一扫
                        // The scanner opens only when both camera and storage are granted. A
                        // single denial emits false, and nothing happens.
                        RxPermissions(this@Home1Fragment)
                                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(object : Consumer<Boolean> {
                                    override fun accept(it: Boolean) {
                                        if (it) {
                                            val intent = Intent(context, ScanIcon2Activity::class.java)
                                            activity!!.startActivity(intent)
                                            activity!!.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
                                        }
                                    }
                                })
                    }
                    1 -> {//添加客户
                        ARouter.getInstance()
                                .build("/customer/AddUserActivity")
                                .withBoolean("isAdd", true)
                                .navigation()
                    }
                    2 -> {//合同建档
                        ARouter.getInstance()
                                .build("/customer/AddProjectFillActivity")
                                .withBoolean("isAdd", true)
                                .withBoolean("isCustomer", false)
                                .navigation()
                    }
                    3 -> {//推荐应用
                        mPresenter.getShareInfo()
                    }
                    else -> {
                        // Reached only for an index outside 0..3.
                        ToastUtils.show("暂未开放")
                    }
                }
                // Closes the menu right after dispatch, before any permission result or navigation
                // finishes.
                popupWindow.dismiss()
            }
        })
    }

    // Sets up a horizontal list whose rows show a customer avatar, an optional role badge, and
    // open that customer when tapped.
    private fun initToday() {
        recycler_icon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter1 = object : BaseAdapter<HomeCustomerInfoNewBean.AllBean.ItemsBean>(R.layout.home_item_icon_60, null, recycler_icon) {
            override fun bind(holder: ViewHolder, item: HomeCustomerInfoNewBean.AllBean.ItemsBean?) {
                // Disk and memory caches are both skipped, so each bind fetches the avatar again.
                Glide.with(context!!)
                        .load(item?.avatar)
                        .apply(homeRequestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.getView(R.id.iv_icon) as ImageView)

                //头像右下角角标 role_id=1,设计师；role_id=2,同行
                when (item?.role_id) {
                    // role_id 1 and 2 each load their own badge into iv_type. Any other value, or
                    // a null item, passes false to setGone instead.
                    1 -> {
                        holder.setGone(R.id.iv_type, true)
                        Glide.with(context!!)
                                .load(R.mipmap.home_sheji_icon)
                                .into(holder.getView(R.id.iv_type) as ImageView)
                    }
                    2 -> {
                        holder.setGone(R.id.iv_type, true)
                        Glide.with(context!!)
                                .load(R.mipmap.home_tonghang_icon)
                                .into(holder.getView(R.id.iv_type) as ImageView)
                    }
                    else -> {
                        holder.setGone(R.id.iv_type, false)
                    }
                }
                // The customer id is sent as a string. The item is assumed non-null at tap time.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        ARouter.getInstance()
                                .build("/customer/CustomerActivity3")
                                .withString("customer_id", item!!.customer_id.toString())
                                .navigation()
                    }
                })
            }
        }
    }

    // Sets up the age bar chart once. The data comes later through setAgeBarData.
    private fun initBarChart() {
        age_bar_chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {

            }

            override fun onNothingSelected() {

            }
        })

        // Values are drawn above the bars. Horizontal zoom and pinch zoom are off, so every age
        // bucket stays on screen.
        age_bar_chart.setDrawBarShadow(false)
        age_bar_chart.setDrawValueAboveBar(true)
        age_bar_chart.setExtraOffsets(5f, 10f, 5f, 10f)
        age_bar_chart.getDescription().setEnabled(false)
        age_bar_chart.setMaxVisibleValueCount(60)
        age_bar_chart.setPinchZoom(false)
        age_bar_chart.setDrawGridBackground(false)
        age_bar_chart.setScaleXEnabled(false)

        val leftAxis = age_bar_chart.getAxisLeft()
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 15f
        // The bars start at zero, and the 15% top space leaves room for the value labels.
        leftAxis.axisMinimum = 0f
        leftAxis.setGridColor(color(R.color.transparent))

        val rightAxis = age_bar_chart.getAxisRight()
        rightAxis.isEnabled = false

        val l = age_bar_chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.xEntrySpace = 4f

        // The legend is configured but then turned off, so the styling above has no visible
        // effect.
        l.isEnabled = false
    }

    // Sets up the shared pie style. Only sex_pei_chart is passed to it here.
    private fun initPie(chart: PieChart) {
        // Slice values are turned into percentages of the total before they are formatted.
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        // 270 degrees puts the first slice at the top of the circle.
        chart.rotationAngle = 270f
        chart.isRotationEnabled = true
        chart.dragDecelerationFrictionCoef = 0.95f

        chart.setDrawCenterText(true)

        chart.setExtraOffsets(20f, 20f, 20f, 20f)

        chart.setDrawEntryLabels(false)
        chart.setEntryLabelColor(Color.WHITE)
        chart.setEntryLabelTextSize(10f)

        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)

        // The hole and the translucent ring share a 60% radius, so the ring adds no visible band.
        chart.setHoleRadius(60f)
        chart.setTransparentCircleRadius(60f)

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        chart.isHighlightPerTapEnabled = true

        // The slices grow in over 1.4 seconds.
        chart.animateY(1400, Easing.EaseInOutQuad)

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.xEntrySpace = 2f

        l.setDrawInside(false)

        // The legend is off. Slice labels come from the value lines set in setPieData.
        l.isEnabled = false
    }

    // Builds styled two-line center text. The first 14 characters are enlarged, the span from 14
    // to length-15 is smaller and gray, and the last 14 characters are italic and holo blue.
    private fun generateCenterSpannableText(): SpannableString {
        val s = SpannableString("MPAndroidChart\ndeveloped by Jonas Ellinger")
        s.setSpan(RelativeSizeSpan(1.5f), 0, 14, 0)
        s.setSpan(StyleSpan(Typeface.NORMAL), 14, s.length - 15, 0)
        s.setSpan(ForegroundColorSpan(Color.GRAY), 14, s.length - 15, 0)
        s.setSpan(RelativeSizeSpan(.65f), 14, s.length - 15, 0)
        s.setSpan(StyleSpan(Typeface.ITALIC), s.length - 14, s.length, 0)
        s.setSpan(ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length - 14, s.length, 0)
        return s
    }

    /**
     * @param colorList 颜色list
     * @param entries （总数，分类）PieEntry类，每个系列的各项数据以及相关标签，
     * @param chart 需要赋值的饼图
     */
    private fun setPieData(colorList: ArrayList<Int>, entries: ArrayList<PieEntry>, chart: PieChart) {
        // Each call replaces the chart's data completely. The empty label is never shown because
        // the legend is off.
        val dataSet = PieDataSet(entries, "")

        // No gaps between slices, and no shift when a slice is selected.
        dataSet.sliceSpace = 0f
        dataSet.selectionShift = 0f

        dataSet.colors = colorList

        // Labels sit outside the slices and connect through a two-part line colored like its
        // slice.
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.4f
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.isUsingSliceColorAsValueLineColor = true

        val data = PieData(dataSet)
        data.setDrawValues(true)
        // The formatter is built from age_pei_chart even when the sex chart is the target.
        data.setValueFormatter(PieValueFormatter(age_pei_chart))
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)

        chart.data = data

        // Clears any earlier highlight so the new data starts unselected.
        chart.highlightValues(null)

        chart.invalidate()
    }

    // Called with the presenter's counts for the current shop, type and date.
    fun getHomeCustomerInfoSuccess(result: HomeCustomerInfoNewBean?) {
        // The strip is reset before the result is read, so a result with no items leaves the empty
        // view showing.
        initEmpty()
        // A null result leaves the three counters at their previous values.
        result?.let {
            tv1.text = "${it.last}"
            tv2.text = "${it.all.total}"
            tv3.text = "${it.week}"
            // The list is shown only for a non-null, non-empty item list.
            if (it.all.items != null && it.all.items.size > 0) {
                today_empty.visibility = View.GONE
                recycler_icon.visibility = View.VISIBLE
                adapter1.setNewData(it.all.items)
            }
        }
    }

    // Receives the shop list. It either confirms the saved shop or replaces it with the first
    // shop, then reloads.
    fun getShopListSuccess(data: List<ShopBean>?) {
        // With no shops, only the user is refreshed. The user observer then shows the create-shop
        // prompt for type-1 users.
        if (data.isNullOrEmpty()) {//无店铺
            userViewModel.update()
        } else {//更新有店铺
            // Rebuilds the parallel lists from scratch so picker indexes match this response.
            listShopId.clear()
            listTitle.clear()
            data.forEach {
                listTitle.add(it.shop_name)
                listShopId.add(it.id)
            }
            // The saved shop is checked by name. Example: saved "B" with list [A, B] keeps B,
            // while saved "C" falls through and switches to A. Non-type-1 users always take the
            // else branch.
            if (userType == 1 && SpUtil.getInt("shop_id", -1) > 0 && listTitle.contains(SpUtil.getString("shop_name", ""))) {//所选店铺有效直接刷新
                shop_id = SpUtil.getInt("shop_id", -1)
                userViewModel.update()//刷新头像、店铺
                normalRefresh()
            } else {//所选店铺无效,更新所选店铺为第一个
                // The list is non-empty here, so index 0 exists.
                val bean = data[0]
                SpUtil.put("shop_id", bean.id)
                SpUtil.put("shop_name", bean.shop_name)
                shop_id = bean.id
                tv_shop.text = bean.shop_name
                // Tells other screens the selected shop changed, the same way a manual pick in the
                // shop picker does.
                LiveEventBus.get<Any>("home_shop_toggle").post(1)
                normalRefresh()
                userViewModel.update()//刷新头像、店铺
            }
        }
    }

    // A null result shows nothing. The dialog shows the user's current display name.
    fun getShareInfoSuccess(data: ShareInfoBean?) {
        data?.let {
            tipShareDialog = TipShareDialog(context!!)
                    .setName(user_name.text.toString())
                    .setImage(it.url)
                    .setUrl(it.poster)
            // Back on key-down closes the dialog and consumes the key. Every other key returns
            // false and keeps default handling.
            tipShareDialog!!.setOnKeyListener { dialog, keyCode, event ->
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (dialog != null) {
                                dialog.dismiss()
                                return@setOnKeyListener true
                            }
                        }
                    }
                }
                false
            }
            tipShareDialog!!.show()
        }
    }

    // Toggles the pie chart and its empty placeholder so exactly one of them is visible.
    private fun showSexEmpty(isEmpty: Boolean) {
        sex_pei_chart.visibility = if (isEmpty) View.GONE else View.VISIBLE
        sex_empty_layout.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun showAgeEmpty(isEmpty: Boolean) {
        age_pei_chart.visibility = if (isEmpty) View.GONE else View.VISIBLE
        age_empty_layout.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    // Both charts start hidden behind their empty views. Each is shown only when its list has data
    // with a non-zero total.
    fun getAgeGenderSuccess(data: AgeGenderDataBean?) {
        showSexEmpty(true)
        showAgeEmpty(true)

        data?.let {
            val sex = data.gender
            val age = data.age
            // A null or empty list keeps that chart's empty view. A null data object keeps both
            // empty views.
            if (sex.isNullOrEmpty()) {
                showSexEmpty(true)
            } else {
                setSexData(sex)
            }
            if (age.isNullOrEmpty()) {
                showAgeEmpty(true)
            } else {
                setAgeBarData(age)
            }
        }
    }

    //设置性别数据
    private fun setSexData(data: List<AgeGenderDataBean.GenderBean>) {
        // Slice i takes colorList[i], so data order decides the colors: first female, then male,
        // then unknown, cycling if there are more entries.
        val colorList = arrayListOf(
                color(R.color.home_female_color),
                color(R.color.home_male_color),
                color(R.color.home_unknown_color)
        )
        val entries = ArrayList<PieEntry>()

        val valuesList = arrayListOf<Int>()
        val labelsList = arrayListOf<String>()
        // Stays true until some total is positive, so [0, 0, 0] keeps the empty view while [0, 0,
        // 3] shows the chart.
        var allZero = true
        data.forEach {
            valuesList.add(it.total)
            labelsList.add("${it.info}:")
            if (allZero && it.total > 0) {
                allZero = false
            }
        }
        showSexEmpty(allZero)

        for (i in 0 until labelsList.size) {
            // Each label is "info:total". Example: info "男" with total 3 gives "男:3".
            entries.add(PieEntry(valuesList[i].toFloat(), "${labelsList[i]}${valuesList[i]}"))
        }
        setPieData(colorList, entries, sex_pei_chart)
    }

    //年龄饼图，未使用
    private fun setAgePieData(data: List<AgeGenderDataBean.AgeBean>) {
        // A single color is given, so every slice shares it.
        val colorList = arrayListOf(
                color(R.color.home_age_color)
        )
        val entries = ArrayList<PieEntry>()

        val valuesList = arrayListOf<Int>()
        val labelsList = arrayListOf<String>()
        var allZero = true
        data.forEach {
            valuesList.add(it.total)
            labelsList.add("${it.info}:")
            if (allZero && it.total > 0) {
                allZero = false
            }
        }
        showAgeEmpty(allZero)

        for (i in 0 until labelsList.size) {
            entries.add(PieEntry(valuesList[i].toFloat(), "${labelsList[i]}${valuesList[i]}"))
        }
        setPieData(colorList, entries, age_pei_chart)
    }

    //设置年龄柱状图数据
    private fun setAgeBarData(data: List<AgeGenderDataBean.AgeBean>) {
        // Every bar shares the one age color.
        val colorList = arrayListOf<Int>(
                color(R.color.home_age_color)
        )
        val values = ArrayList<BarEntry>()
        var allZero = true

        val numList = arrayListOf<Int>()
        val stringList = arrayListOf<String>()
        // Bar i sits at x = i, so x positions line up with the indexes in stringList. Example:
        // four age buckets give bars at 0..3.
        for (i in 0 until data.size) {
            stringList.add(data[i].info)
            numList.add(data[i].total)
            values.add(BarEntry(i.toFloat(), data[i].total.toFloat()))
            if (allZero && data[i].total > 0) {
                allZero = false
            }
        }

        showAgeEmpty(allZero)

        // The x-axis is rebuilt on each data load so the label count and formatter match this
        // list.
        run {
            val xAxis: XAxis = age_bar_chart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.labelCount = stringList.size
            xAxis.textSize = 5f
            xAxis.yOffset = 5f
            // A granularity of 1 keeps labels on whole positions only, so each bar gets exactly
            // one bucket name.
            xAxis.granularity = 1f
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(v: Float): String {
                    // Positions past the last bucket get an empty label.
                    return if (v < stringList.size) {
                        stringList[v.toInt()]
                    } else {
                        ""
                    }
                }
            }
        }

        val dataSet: BarDataSet
        dataSet = BarDataSet(values, "")
        dataSet.setDrawIcons(false)
        dataSet.valueTextColor = color(R.color.common_text)
        dataSet.valueTextSize = 9f
        dataSet.colors = colorList
        dataSet.stackLabels = stringList.toTypedArray()
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        run {
            // Counts are shown as whole numbers, for example 12.0 is drawn as "12".
            dataSet.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            })
        }

        val data = BarData(dataSet)
        // A width of 0.85 leaves a 0.15 gap between neighbouring bars at unit spacing.
        data.barWidth = 0.85f
        age_bar_chart.data = data
        age_bar_chart.invalidate()
    }
}
