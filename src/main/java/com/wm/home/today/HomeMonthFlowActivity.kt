/*
 * Shows one month of customer visits as a bar chart of per-period totals above a paged four-column
 * grid of visitor entries, and starts HomeWeekFlowActivity when a bar is tapped. Month and date
 * arrive through the Intent extras written by start, and date is passed to the presenter together
 * with page and pageSize. Every load goes through refresh, and getHomeCustomerTotalListSuccess
 * applies the result: page 1 replaces the grid and redraws the chart, while later pages only
 * append. The xString labels are shared by the axis formatter and the tap handler, so both find
 * the same period from the bar index.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.home.HomeCustomerTotalListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.home.R
import kotlinx.android.synthetic.main.home_activity_home_month_flow.*

class HomeMonthFlowActivity : BaseActivity<HomeMonthFlowPresenter>() {

    private lateinit var mContext: Context
    private lateinit var adapter: BaseAdapter<HomeCustomerTotalListBean.DataBeanXX.ListsBean>
    // month and date start from the current time and are overwritten from the extras in
    // initRecycler, before the first request.
    private var month = TimeFormatUtil.formatO(System.currentTimeMillis())
    private var date = TimeFormatUtil.formatB(System.currentTimeMillis())
    // Axis labels, one per bar, in bar order: bar i's label is xString[i].
    private val xString = ArrayList<String>()
    // page is the page being requested, and loadedPage only advances when a response is applied.
    // After loadedPage 3, a load-more asks for page 4; if that page is never applied, the next
    // load-more asks for 4 again.
    private var page = 1
    private var loadedPage = 1
    // With four columns, a page of 12 fills three grid rows.
    private val pageSize = 12

    companion object {
        /**
         * Writes the extras that initRecycler reads back under the same "month" and "date" keys.
         */
        fun start(context: Context, month: String, date: String) {
            val intent = Intent(context, HomeMonthFlowActivity::class.java)
            intent.putExtra("month", month)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.home_activity_home_month_flow

    override fun getPresenter() = HomeMonthFlowPresenter()


    override fun initView() {
        // Must be set before initBarChart, whose marker view is built from mContext; the lateinit
        // field would throw otherwise.
        mContext = this
        initBar()
        initRecycler()
        initBarChart()
    }

    override fun initData() {
        refresh(true)
    }

    private fun initRecycler() {
        intent?.let {
            it.extras?.let { bundle ->
                val month = bundle.getString("month", "")
                // An empty or missing month keeps the default month and the layout's title.
                if (!TextUtils.isEmpty(month)) {
                    this.month = month
                    mToolBarLayout.mTextTitle.text = "${this.month}月客流"
                }
                // The fallback is used only when the key is absent; an empty string passed by
                // start is kept as is.
                date = bundle.getString("date", TimeFormatUtil.formatB(System.currentTimeMillis()))
            }
        }
        recycler.layoutManager = GridLayoutManager(this, 4)
        recycler.addItemDecoration(
            GridDividerItemDecoration(
                this,
                ScreenUtil.dp2px(15f),
                false,
                color(R.color.transparent)
            )
        )
        // Each cell shows the arrival time and avatar, and tapping it routes to the customer
        // screen with this entry's customer_id.
        adapter =
            object :
                BaseAdapter<HomeCustomerTotalListBean.DataBeanXX.ListsBean>(R.layout.home_item_last_customer2,
                    null,
                    recycler) {
                override fun bind(
                    holder: ViewHolder,
                    item: HomeCustomerTotalListBean.DataBeanXX.ListsBean) {
                    holder.setText(R.id.item_time, item.come_time)
                    ImageLoader.getInstance()
                        .load(holder.getView(R.id.item_icon),
                            R.mipmap.common_user_icon_default,
                            item.avatar,
                            ScreenUtil.dp2px(8f))
                    ClickUtil.click(holder.itemView) {
                        ARouter.getInstance().build("/customer/CustomerActivity3")
                            .withString("customer_id", item.customer_id)
                            .navigation()
                    }
                }
            }


        // Pull-down reloads from page 1 and pull-up requests the next page. Both indicators are
        // finished right after the request is issued, not when the data arrives.
        smartLayout.setEnableLoadMore(true).setOnRefreshListener {
            refresh(true)
            it.finishRefresh()
        }.setOnLoadMoreListener {
            refresh(false)
            it.finishLoadMore()
        }.setRefreshHeader(MyHeaderView(this))

    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    private fun initBarChart() {
        bar_chart.setNoDataText("loading")
        bar_chart.isHighlightPerTapEnabled = true
        bar_chart.isHighlightPerDragEnabled = false
        bar_chart.setDrawBarShadow(false)
        bar_chart.setDrawValueAboveBar(true)
        bar_chart.setExtraOffsets(5f, 10f, 5f, 10f)
        //描述
        val description = bar_chart.description
        description.isEnabled = false
        //最大数量
        bar_chart.setMaxVisibleValueCount(60)
        //动画
        bar_chart.animateY(1500)
        //两轴不同时缩放
        bar_chart.setPinchZoom(false)
        //默认的灰色背景
        bar_chart.setDrawGridBackground(false)
        //禁用缩放
        bar_chart.setScaleEnabled(false)
        //点击提示框
        val mv = ChartMarkerView(mContext)
        // Tapping a bar shows this marker with that bar's breakdown, drawn by ChartMarkerView.
        bar_chart.marker = mv

        bar_chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let {
                    if (xString.size > 0) {
                        // Entry x is the bar index set in showChart, so it picks that bar's period
                        // label.
                        val weekDates = xString[it.x.toInt()]
                        // Builds a date from the year part of date and the second dash-separated
                        // part of the label, with dots turned into dashes. For example, date
                        // "yyyy-mm-dd" and label "a-m.d" give "yyyy-m-d". If either string has too
                        // few parts, an empty string is passed.
                        val m = if (date.split("-").size > 2 && weekDates.split("-").size > 1) {
                            "${date.split("-")[0]}-${weekDates.split("-")[1].replace(
                                ".",
                                "-")}"
                        } else {
                            ""
                        }
                        HomeWeekFlowActivity.start(this@HomeMonthFlowActivity, weekDates, m)
                    }
                }
            }

            override fun onNothingSelected() {
            }
        })

        //y轴
        val yAxisLeft = bar_chart.axisLeft
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxisLeft.spaceTop = 15f
        // Starting at zero keeps bar heights proportional to the counts.
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.gridColor = color(R.color.transparent)
        yAxisLeft.textColor = color(R.color.common_999)
        //隐藏另一个y轴
        bar_chart.axisRight.isEnabled = false

        val l = bar_chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.xEntrySpace = 4f
        // The legend settings above are configured, but the legend stays hidden.
        l.isEnabled = false
    }

    // true restarts from page 1; false requests the page after the last applied one.
    private fun refresh(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page = loadedPage + 1
        }
        mPresenter.getHomeCustomerTotalList(date, page, pageSize)
    }

    fun getHomeCustomerTotalListSuccess(data: HomeCustomerTotalListBean?) {
        // Confirms the requested page as loaded, which the next load-more counts from.
        loadedPage = page
        data?.let { d ->
            d.meta?.let {
                tv_num.text = it.pagination?.cal_count
                tv_change.text = it.pagination?.cal_floor
                tv_total_people.text = it.pagination?.total
            }

            d.data?.let {
                // Only page 1 passes chart data into showChart; a null lists or icon is passed
                // through unchanged.
                if (page == 1) {
                    adapter.setNewData(it.lists)
                    //表格数据
                    showChart(it.icon)
                } else {
                    adapter.addData(it.lists)
                }
            }
        }

        // Runs even when data is null, so an empty grid still shows the empty layout.
        showRecyclerEmpty()
    }

    private fun showRecyclerEmpty() {
        recycler_empty_layout.visibility = if (adapter.data.size > 0) View.GONE else View.VISIBLE
    }

    private fun showChart(data: List<HomeCustomerTotalListBean.DataBeanXX.IconBean>?) {
        data?.let {
            // A null or empty list leaves the existing chart and labels in place.
            if (!it.isNullOrEmpty()) {
                // labels are rebuilt from the new data on every refresh
                xString.clear()
                val values = ArrayList<BarEntry>()
                for (i in 0 until it.size) {
                    xString.add(it[i].time.date)
                    var num = 0
                    // Bar height is the sum of all five counts, including other_num, which the
                    // marker does not list. For example, 2+3+1+4+0 gives a bar of 10.
                    it[i].data.let { d ->
                        num = d.deal_num + d.intent_num + d.newer_num + d.older_num + d.other_num
                    }
                    // The IconBean is attached to the entry so the marker can read it back in
                    // refreshContent.
                    values.add(BarEntry(i.toFloat(), num.toFloat(), it[i]))
                }
                val xAxis = bar_chart.xAxis
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setDrawGridLines(false)
                xAxis.labelCount = xString.size
                //横轴字体大小
                xAxis.textSize = 8f
                //设置下部标题距离轴顶部的高度
                xAxis.yOffset = 5f
                // Granularity 1 with labelCount equal to the bar count gives one label per integer
                // index.
                xAxis.granularity = 1f
                xAxis.textColor = color(R.color.common_999)
                //设置横轴文字
                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Maps an axis value to its label: with five labels, 4f shows xString[4]
                        // and 5f shows an empty string.
                        return if (value < xString.size) {
                            xString[value.toInt()]
                        } else {
                            ""
                        }
                    }
                }

                val set1: BarDataSet = BarDataSet(values, "")
                set1.setDrawIcons(false)
                set1.highLightColor = Color.parseColor("#f08a35")
                set1.highLightAlpha = 255
                set1.valueTextColor = color(R.color.common_666)
                set1.valueTextSize = 9f //每个柱状图上数字大小
                set1.color = color(R.color.home_age_color)
                set1.stackLabels = xString.toTypedArray()
                //柱状图纵轴坐标
                set1.axisDependency = YAxis.AxisDependency.LEFT

                //自定义每个数据显示的值
                set1.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Counts are whole numbers, so values are shown without decimals.
                        return value.toInt().toString()
                    }
                }

                val dataSets: ArrayList<IBarDataSet> = ArrayList()
                dataSets.add(set1)
                val data = BarData(dataSets)
                // With bars one unit apart, a width of 0.8 leaves a 0.2 gap between neighbours.
                data.barWidth = 0.8f
                bar_chart.data = data
                bar_chart.invalidate()
            }
        }
    }

    private class ChartMarkerView(context: Context):MarkerView(context, R.layout.home_chart_marker_year){

        override fun refreshContent(e: Entry, highlight: Highlight) {
            // Entries built in showChart carry an IconBean; an entry without data leaves the
            // previous texts in place.
            val data = e.data as HomeCustomerTotalListBean.DataBeanXX.IconBean?
            data?.let {
                rootView.findViewById<TextView>(R.id.tv_old).text = it.data.older_num.toString()
                rootView.findViewById<TextView>(R.id.tv_new).text = it.data.newer_num.toString()
                rootView.findViewById<TextView>(R.id.tv_intent).text = it.data.intent_num.toString()
                rootView.findViewById<TextView>(R.id.tv_deal).text = it.data.deal_num.toString()
            }
            // Called after the texts change, so the base class measures and lays out the marker
            // for the new content.
            super.refreshContent(e, highlight)
        }

        /**
         * Draws the marker at the tapped point, flipping it left or up when it would run past the
         * screen width or past a height of 200dp.
         */
        override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
            val deviceWidth: Int = ScreenUtil.getScreenWidth(context)
            val deviceHeight: Int = ScreenUtil.dp2px(200f)

            val width: Int = width
            val height: Int = height

            val offset: MPPointF = getOffsetForDrawingAtPoint(posX, posY)

            var left = posX + offset.x
            var top = posY + offset.y

            // For example, with a 1080px screen, left at 1000 and width 200, the marker would end
            // at 1200. Left becomes 800, so the marker sits to the left of the point.
            if (left + width > deviceWidth) {
                left -= width
            }

            if (top + height > deviceHeight) {
                top -= height
            }
            // Saving and restoring keeps the translation from affecting what the chart draws
            // afterwards.
            val saveId = canvas!!.save()
            canvas.translate(left, top)
            // This is the View.draw(Canvas) overload, which paints the inflated layout at the
            // translated origin.
            draw(canvas)
            canvas.restoreToCount(saveId)
        }

    }

}
