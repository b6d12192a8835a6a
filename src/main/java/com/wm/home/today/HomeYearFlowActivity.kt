/*
 * Shows customer flow for one year as a bar chart of per-label totals plus a list of monthly
 * totals. initView configures the chart and the list, initData asks the presenter for the current
 * year, and getHomeCustomerTotalListSuccess fills the header numbers, the list and the chart.
 * Tapping a bar makes that bar's label the new year and asks again, so each reload goes through
 * the same callback. xString holds the bar labels and is shared by the axis formatter, the tap
 * handler and showChart.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.home.HomeCustomerTotalListBean
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.home.R
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.home_activity_home_year_flow.*
import kotlinx.android.synthetic.main.home_chart_marker_year.view.*

/**
 * 本年客流
 */
class HomeYearFlowActivity : BaseActivity<HomeYearFlowPresenter>() {

    companion object {
        /**
         * Needs no extras, because the screen picks its starting year itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeYearFlowActivity::class.java))
        }
    }

    // Starts from the current time and is later replaced by the label of a tapped bar. The header
    // text and the row click links read it at the time they run.
    var year = TimeFormatUtil.formatN(System.currentTimeMillis())

    private lateinit var adapter: BaseAdapter<HomeCustomerTotalListBean.DataBeanXX.MonthlistsBean>

    override fun getLayoutId(): Int {
        return R.layout.home_activity_home_year_flow
    }

    override fun getPresenter(): HomeYearFlowPresenter = HomeYearFlowPresenter()

    private lateinit var mContext: Context

    override fun initView() {
        mContext = WeakReference(this).get()!!
        initBar()

        initBarChart()

        recycler.run {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(DividerLineItemDecoration(this@HomeYearFlowActivity)
                    .setFirstDraw(false)
                    .setPaintColor(color(R.color.common_divider))
                    .setPaintWidth(ScreenUtil.dp2px(1f))
                    .setRightPadding(ScreenUtil.dp2px(15f))
                    .setLeftPadding(ScreenUtil.dp2px(15f)))

            // Starts with no data (null) and is only filled by setNewData in the success callback.
            this@HomeYearFlowActivity.adapter = object : BaseAdapter<HomeCustomerTotalListBean.DataBeanXX.MonthlistsBean>(R.layout.home_flow_item_year, null, recycler) {
                override fun bind(holder: ViewHolder, item: HomeCustomerTotalListBean.DataBeanXX.MonthlistsBean) {
                    holder.setText(R.id.tv_title, "${item.month}月累计客流：")
                        .setText(R.id.tv_num, item.nums)

                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(view: View) {
                            // Reads year when the row is clicked, not when it is bound, so it uses
                            // the year in effect then. The month is inserted exactly as received,
                            // and "-01" is added after it to make the first day of that month.
                            HomeMonthFlowActivity.start(this@HomeYearFlowActivity, item.month, "$year-${item.month}-01")
                        }
                    })
                }
            }
        }

        // Both pull to refresh and load more are turned off, so the header set here is never
        // pulled. Reloading happens only through bar taps.
        smartLayout.setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setRefreshHeader(MyHeaderView(mContext))
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()
    }

    private fun initBarChart() {
        // This text shows until showChart assigns data. It keeps showing if the first response has
        // no icon entries.
        bar_chart.setNoDataText("loading")
        bar_chart.setHighlightPerTapEnabled(true)
        // Only taps select a bar, so dragging across bars does not start repeated reloads.
        bar_chart.setHighlightPerDragEnabled(false)

        bar_chart.setDrawBarShadow(false)
        bar_chart.setDrawValueAboveBar(true)
        bar_chart.setExtraOffsets(5F, 10F, 5F, 10F)

        bar_chart.description.isEnabled = false
        // Value labels above the bars are drawn only while fewer than 60 entries are visible.
        bar_chart.setMaxVisibleValueCount(60)
        bar_chart.animateY(1500)
        bar_chart.setPinchZoom(false)
        bar_chart.setDrawGridBackground(false)
        // With scaling off, every bar stays on screen. Bar index and label index therefore line up
        // for the whole chart.
        bar_chart.setScaleEnabled(false)

        // The marker reads the IconBean that showChart attaches to each entry.
        bar_chart.marker = ChartMarkerView(mContext)

        bar_chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {

            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // If xString is empty, the tap is ignored, because there is no label to index.
                if (e == null || xString.size <= 0) {
                    return
                }
                // Entry x values are the loop indexes from showChart, so x = 2 picks xString[2].
                val index = e.x.toInt()
                year = xString[index]
                // Asks for 12 rows starting from January of the chosen year. The response replaces
                // the list, the header and the chart, and showChart rebuilds xString.
                mPresenter.getHomeCustomerTotalList("${year}-01-01", 1, 12)
            }

        })

        val leftAxis = bar_chart.axisLeft
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // Leaves 15 % headroom above the tallest bar for the value labels drawn above it.
        leftAxis.setSpaceTop(15f)
        // Pins the axis at zero, so bar heights are always measured from zero.
        leftAxis.axisMinimum = 0F
        leftAxis.gridColor = color(R.color.transparent)
        leftAxis.textColor = color(R.color.common_999)


        val rightAxis = bar_chart.axisRight
        rightAxis.isEnabled = false

        val l = bar_chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.xEntrySpace = 4F
        l.isEnabled = false
    }

    override fun initData() {
        // The first request passes year on its own. A bar tap passes it with "-01-01" added.
        mPresenter.getHomeCustomerTotalList(year, 1, 12)

        tv_year.text = year
    }

    // Position i holds the label for the bar at x = i. This rule is what lets the formatter and
    // the tap handler turn an x value back into a label.
    private val xString = ArrayList<String>()

    private fun showChart(data: List<HomeCustomerTotalListBean.DataBeanXX.IconBean>?) {
        // A null or empty list returns early and leaves the previous chart and labels unchanged.
        if (data == null || data.isEmpty()) {
            return
        }

        // Clears the old labels before refilling, so there are never more labels than bars.
        xString.clear()
        val entries = ArrayList<BarEntry>()
        for (i in 0 until data.size) {
            val item = data[i]
            xString.add(item.time.date)
            // A bar's height is the sum of five counters. For example, deal 1, intent 2, newer 3,
            // older 4 and other 5 give a bar of 15.
            val value = (item.data.deal_num + item.data.intent_num + item.data.newer_num + item.data.older_num + item.data.other_num).toFloat()
            // Stores the whole IconBean in the entry so the marker can show the breakdown.
            val entry = BarEntry(i.toFloat(), value, data[i])
            entries.add(entry)
        }

        val xAxis = bar_chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        // Asks for one label per bar, and granularity 1 keeps labels on whole x steps.
        xAxis.setLabelCount(xString.size)
        xAxis.textSize = 8f
        xAxis.yOffset = 5f
        xAxis.granularity = 1F
        xAxis.textColor = color(R.color.common_999)

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Values past the last bar give an empty label. With 3 bars, 1.0 gives xString[1]
                // and 3.0 gives "".
                if (value < xString.size) {
                    return xString[value.toInt()]
                }

                return ""
            }
        }

        val set = BarDataSet(entries, "")

        set.setDrawIcons(false)
        set.setHighLightColor(Color.parseColor("#f08a35"))
        // An alpha of 255 draws the tapped bar fully in the highlight color.
        set.setHighLightAlpha(255)

        set.valueTextColor = color(R.color.common_666)
        set.valueTextSize = 9f
        set.color = color(R.color.home_age_color)
        val arr = xString.toTypedArray()
        set.setStackLabels(arr)

        set.axisDependency = YAxis.AxisDependency.LEFT
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Drops the decimal part, so bars show whole counts.
                return "${value.toInt()}"
            }
        }

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)

        val data = BarData(dataSets)
        // Bars sit 1 unit apart, so a width of 0.8 leaves a 0.2 gap between them.
        data.setBarWidth(0.8f)

        bar_chart.data = data
        // Redraws at once with the new data.
        bar_chart.invalidate()
    }

    fun getHomeCustomerTotalListSuccess(data: HomeCustomerTotalListBean?) {
        // A null response returns before any view is touched.
        if (data == null) {
            return
        }

        if (data.meta != null) {
            tv_year.text = year
            // The pagination fields are null-safe, so a missing pagination leaves these texts
            // empty.
            tv_num.text = data.meta.pagination?.cal_count
            tv_change.text = data.meta.pagination?.cal_floor
            tv_total_people.text = data.meta.pagination?.total
        }

        if (data.data != null) {
            // The list is refreshed before the chart. If icon is empty, the list still updates
            // while the chart keeps its old bars.
            adapter.setNewData(data.data.monthlists)
            showChart(data.data.icon)
        }
    }

    private inner class ChartMarkerView constructor(context: Context?) : MarkerView(context, R.layout.home_chart_marker_year) {

        /**
         * 自定义MarkerView布局，根据x轴y轴坐标重新显示数据
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // The cast allows null, so entries without attached data leave the old marker text in
            // place.
            val data = e.data as HomeCustomerTotalListBean.DataBeanXX.IconBean?

            if (data != null) {
                rootView.tv_old.text = data.data.older_num.toString()
                rootView.tv_new.text = data.data.newer_num.toString()
                rootView.tv_intent.text = data.data.intent_num.toString()
                rootView.tv_deal.text = data.data.deal_num.toString()
            }
            // this will perform necessary layouting
            super.refreshContent(e, highlight)
        }

        /**
         * 此方法用来重设MarkerView的位置，防止显示出现区域
         */
        override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
            //(屏幕宽度、屏幕高度-除去柱状图下方X轴高度的位置)
            val screenWidth = ScreenUtil.getScreenWidth(context)
            // A height of 200 dp, not the screen height, is used as the bottom limit for the
            // marker.
            val screenHeight = ScreenUtil.dp2px(200f)
            val width = width
            val height = height
            //实际占位（防止出现屏幕之外的情况）
            var realPositionX = posX
            var realPositionY = posY
            // Starts from the library's default offset, and each axis is then flipped on its own
            // if needed.
            val offset = this.getOffsetForDrawingAtPoint(posX, posY)
            // Saving the canvas lets the translation below be undone, so later chart drawing is
            // not shifted.
            val saveId = canvas!!.save()
            //判断是否超出宽最大宽度，超出重定位
            realPositionX = if (posX + offset.x + width > screenWidth) {
                // Flips the marker to the left of the point. For example, with a screen width of
                // 1080, posX + offset.x = 950 and width 200, the total 1150 is too wide, so x
                // becomes 750.
                posX + offset.x - width
            } else {
                posX + offset.x
            }
            //判断是否超出最大高度，超出重定位
            realPositionY = if (posY + offset.y + height > screenHeight) {
                // Flips the marker above the point when its bottom would pass the 200 dp limit.
                posY + offset.y - height
            } else {
                posY + offset.y
            }
            canvas.translate(realPositionX, realPositionY)
            // Calls the View draw with one argument, so the marker's own layout is drawn at the
            // translated origin.
            draw(canvas)
            canvas.restoreToCount(saveId)
        }
    }
}
