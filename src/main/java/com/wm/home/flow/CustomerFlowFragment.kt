/*
 * Shows one shop's customer trend as a zoomable line chart with up to four series, and lets other
 * screens refresh it or toggle its series. initView reads the arguments written by newInstance and
 * configures the chart. initData asks CustomerFlowPresenter for the trend and subscribes to two
 * LiveEventBus channels, one to reload and one to show or hide a series. getCustomerTrendSuccess
 * turns the result into four data sets kept in fields, installs only the ones whose show flags are
 * set, and scrolls to the latest point. addDataSet and removeDataSet change the installed data
 * later, and lazyLoad re-centres using the point count saved by the last load.
 */
package com.wm.home.flow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Observer

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.home.HomeCustomerTrendBean
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.wm.home.R
import com.wm.home.data.LineShowBean
import com.wm.home.data.TrendRefreshBean
import kotlinx.android.synthetic.main.home_chart_marker.view.*
import kotlinx.android.synthetic.main.home_fragment_customer_flow.*

import java.lang.ref.WeakReference

class CustomerFlowFragment : BaseFragment<CustomerFlowPresenter>() {

    /**
     * Context handed to the marker view; it is set in initView before initChart runs.
     */
    private var mContext: Context? = null
    /**
     * The period type is read from arguments and is never changed by the refresh event.
     */
    private var type = "day"
    private var shop_id = -1
    /**
     * Defaults to the current time formatted by TimeFormatUtil and is kept when neither the
     * arguments nor a refresh event supply a date.
     */
    private var date = TimeFormatUtil.formatB(System.currentTimeMillis())

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_customer_flow
    }

    override fun getPresenter(): CustomerFlowPresenter {
        return CustomerFlowPresenter()
    }

    /**
     * Arguments override the field defaults using the same keys that newInstance writes, and the
     * chart is configured before any data can arrive.
     */
    override fun initView() {
        mContext = WeakReference(context).get()
        arguments?.let {
            type = it.getString("type", "day")
            shop_id = it.getInt("id", -1)
            date = it.getString("date", date)
        }
        initChart()
    }

    override fun initData() {
        mPresenter.getCustomerTrend(shop_id, type, date)
        LiveEventBus.get("home_customer_trend_refresh", TrendRefreshBean::class.java)
                .observe(this, Observer {
                    // A shop id of zero or below falls back to the saved "shop_id" preference, and
                    // an empty date keeps the current one; for example, an event with shopId 0 and
                    // date "" reloads the stored shop for the same date.
                    shop_id = if (it.shopId <= 0) SpUtil.getInt("shop_id", -1) else it.shopId
                    date = if (TextUtils.isEmpty(it.date)) date else it.date
                    mPresenter.getCustomerTrend(shop_id, type, date)
                })
        LiveEventBus.get("home_line_show_hidden", LineShowBean::class.java)
                .observe(this, Observer {
                    // Labels other than "old", "new", "intent" and "deal" are ignored; each
                    // matching label also records its flag, so the next load honours the choice.
                    when (it.label) {
                        "old" -> {
                            showOldLine = it.isShow
                            setDataSet(it.isShow, "老客户", oldDataSet)
                        }
                        "new" -> {
                            showNewLine = it.isShow
                            setDataSet(it.isShow, "新客户", newDataSet)
                        }
                        "intent" -> {
                            showIntentLine = it.isShow
                            setDataSet(it.isShow, "意向客户", intentDataSet)
                        }
                        "deal" -> {
                            showDealLine = it.isShow
                            setDataSet(it.isShow, "成交客户", dealDataSet)
                        }
                    }
                })
    }

    /**
     * Adding reuses the stored set object, while removal looks the set up by its display label,
     * ignoring case, so each label passed here must match the label given to that set in
     * getCustomerTrendSuccess.
     */
    private fun setDataSet(isShow: Boolean, label: String, dataSet: LineDataSet?) {
        if (isShow) addDataSet(dataSet) else removeDataSet(label)
    }

    /**
     * The right axis is hidden and Y scaling is off, so users can only zoom and drag horizontally;
     * both axes start at zero.
     */
    private fun initChart() {
        chart.setNoDataText("loading")
        chart.description = null
        chart.marker = ChartMarkerView(mContext)
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true

        val right = chart.axisRight
        right.isEnabled = false
        chart.axisLeft.setDrawGridLines(false)
        chart.axisRight.setDrawGridLines(false)
        chart.setDrawBorders(false)
        chart.setScaleYEnabled(false)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = color(R.color.common_999)
        xAxis.setDrawAxisLine(true)
        xAxis.gridColor = Color.parseColor("#20FFFFFF")
        xAxis.axisMinimum = 0f

        val yAxis = chart.axisLeft
        yAxis.textColor = color(R.color.common_999)
        yAxis.setDrawZeroLine(false)
        yAxis.gridColor = color(R.color.transparent)
        yAxis.axisMinimum = 0f

        val legend = chart.legend
        // The legend is disabled, so the layout settings below have no visible effect while it
        // stays off.
        legend.isEnabled = false
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 9f
        legend.textSize = 11f
        legend.xEntrySpace = 4f
    }

    /**
     * These stay null until the first non-empty load, are rebuilt on each one and dropped by an
     * empty one.
     */
    private var oldDataSet: LineDataSet? = null
    private var newDataSet: LineDataSet? = null
    private var intentDataSet: LineDataSet? = null
    private var dealDataSet: LineDataSet? = null

    /**
     * At first only the old and new series are drawn; the intent and deal series appear only after
     * a toggle event.
     */
    private var showOldLine = true
    private var showNewLine = true
    private var showIntentLine = false
    private var showDealLine = false

    /**
     * Each list item becomes one x position equal to its index, and every entry carries the whole
     * bean, so the marker can show all four counts whichever series is touched.
     */
    fun getCustomerTrendSuccess(data: List<HomeCustomerTrendBean>?) {
        val oldData = mutableListOf<Entry>()
        val newData = mutableListOf<Entry>()
        val intentData = mutableListOf<Entry>()
        val dealData = mutableListOf<Entry>()
        // A detached fragment has no chart left to draw on.
        if (context == null) return
        // Empty or null data: four empty sets are still installed so the chart holds non-null
        // data; the stored data sets are dropped, so a line toggled on shows nothing from an
        // earlier period, and the visibility flags are left unchanged.
        if (data.isNullOrEmpty()) {
            oldDataSet = null
            newDataSet = null
            intentDataSet = null
            dealDataSet = null
            // Clearing and then resetting the viewport matrix to identity discards the zoom and
            // pan left by the previous load.
            chart.clear()
            chart.viewPortHandler.refresh(Matrix(), chart, true)
            val oldLine = LineDataSet(oldData, "old")
            val newLine = LineDataSet(newData, "new")
            val intentLine = LineDataSet(intentData, "intent")
            val dealLine = LineDataSet(dealData, "deal")
            chart.data = LineData(listOf(oldLine, newLine, intentLine, dealLine))
            return
        }
        val mColors = hashMapOf(
                "old" to color(R.color.home_chart_line_color_old),
                "new" to color(R.color.home_chart_line_color_new),
                "intent" to color(R.color.home_chart_line_color_intent),
                "deal" to color(R.color.home_chart_line_color_deal)
        )

        chart.clear()
        chart.viewPortHandler.refresh(Matrix(), chart, true)

        // With three items, each series gets entries at x 0, 1 and 2.
        data.forEachIndexed { index, xLine ->
            oldData.add(Entry(index.toFloat(), xLine.data.older_num.toFloat(), xLine))
            newData.add(Entry(index.toFloat(), xLine.data.newer_num.toFloat(), xLine))
            intentData.add(Entry(index.toFloat(), xLine.data.intent_num.toFloat(), xLine))
            dealData.add(Entry(index.toFloat(), xLine.data.deal_num.toFloat(), xLine))
        }

        // The sets are built with short keys, and the apply blocks below replace those keys with
        // the display labels that removeDataSet searches for.
        oldDataSet = LineDataSet(oldData, "old")
        newDataSet = LineDataSet(newData, "new")
        intentDataSet = LineDataSet(intentData, "intent")
        dealDataSet = LineDataSet(dealData, "deal")

        oldDataSet?.apply {
            setDrawCircles(true)
            mode = LineDataSet.Mode.LINEAR
            lineWidth = 1f
            setDrawValues(false)
            label = "老客户"
            mColors["old"]?.let {
                color = it
                setCircleColor(it)
            }
            fillDrawable = drawable(R.drawable.home_old_chart_bg)
            setDrawFilled(true)
            fillAlpha = 100
        }
        newDataSet?.apply {
            setDrawCircles(true)
            mode = LineDataSet.Mode.LINEAR
            lineWidth = 1f
            setDrawValues(false)
            label = "新客户"
            mColors["new"]?.let {
                color = it
                setCircleColor(it)
            }
            fillDrawable = drawable(R.drawable.home_new_chart_bg)
            setDrawFilled(true)
            fillAlpha = 100
        }
        intentDataSet?.apply {
            setDrawCircles(true)
            mode = LineDataSet.Mode.LINEAR
            lineWidth = 1f
            setDrawValues(false)
            label = "意向客户"
            mColors["intent"]?.let {
                color = it
                setCircleColor(it)
            }
            fillDrawable = drawable(R.drawable.home_intent_chart_bg)
            setDrawFilled(true)
            fillAlpha = 100
        }
        dealDataSet?.apply {
            setDrawCircles(true)
            mode = LineDataSet.Mode.LINEAR
            lineWidth = 1f
            setDrawValues(false)
            label = "成交客户"
            mColors["deal"]?.let {
                color = it
                setCircleColor(it)
            }
            fillDrawable = drawable(R.drawable.home_deal_chart_bg)
            setDrawFilled(true)
            fillAlpha = 100
        }

        val xAxis = chart.xAxis
        // Leaves half a step of room after the last point; with ten items the last x is 9, so the
        // axis ends at 9.5.
        xAxis.axisMaximum = oldData.last().x + 0.5f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Only whole positions that hold an entry get a date, so ticks at fractional
                // positions created by zooming stay blank; value 2.0 shows data[2].time.date and
                // 2.5 shows "". The formatter keeps this load's lists until the next load replaces
                // it.
                return if (oldData.firstOrNull { it.x == value } != null) {
                    data[value.toInt()].time.date
                } else ""
            }
        }

        // Integer division picks a zoom that leaves about six points in view; thirty items give a
        // 5x horizontal zoom.
        val scaleX = oldData.size / 6
        chart.zoom(scaleX.toFloat(), 1f, 0f, 0f)
        // Sets are added in the order new, old, intent, deal, and sets toggled on later are
        // appended at the end. The non-null assertions hold because all four sets were assigned
        // just above.
        val dataSets = mutableListOf<ILineDataSet>()
        if (showNewLine) dataSets.add(newDataSet!!)
        if (showOldLine) dataSets.add(oldDataSet!!)
        if (showIntentLine) dataSets.add(intentDataSet!!)
        if (showDealLine) dataSets.add(dealDataSet!!)
        val mData = LineData(dataSets)
        chart.data = mData
        // Saved so that lazyLoad can scroll to the same place later.
        pointSize = oldData.size
        // The value point (pointSize, 0) is converted to pixels and the viewport is centred on it,
        // which brings the newest points into view.
        val points = floatArrayOf(pointSize.toFloat(), 0f)
        chart.getTransformer(YAxis.AxisDependency.LEFT)
                .pointValuesToPixel(points)
        chart.viewPortHandler.centerViewPort(points, chart)
    }

    private var pointSize = 0
    /**
     * Posting delays the work until the chart has been laid out; before any load, pointSize is 0,
     * so the view centres on the start of the axis.
     */
    override fun lazyLoad() {
        chart?.post(Runnable {
            val points = floatArrayOf(pointSize.toFloat(), 0f)
            chart.getTransformer(YAxis.AxisDependency.LEFT)
                    .pointValuesToPixel(points)
            chart.viewPortHandler.centerViewPort(points, chart)
        })
    }

    /**
     * Does nothing when the chart has no data or no set carries the label; otherwise the set is
     * removed and the chart is redrawn.
     */
    private fun removeDataSet(label: String) {
        val data = chart.data
        if (data != null) {
            val set = data.getDataSetByLabel(label, true)
            if (set != null) {
                data.removeDataSet(set)
                chart.notifyDataSetChanged()
                chart.invalidate()
            }
        }
    }

    private fun addDataSet(set: ILineDataSet?) {
        val data = chart.data
        if (data == null) {
            chart.data = LineData()
        } else {
            // The data object is notified first so it can recompute its bounds, then the chart,
            // and then the redraw is requested.
            data.addDataSet(set)
            data.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        }
    }

    override fun loadData() {
    }

    private inner class ChartMarkerView constructor(context: Context?) :
            MarkerView(context, R.layout.home_chart_marker) {

        /**
         * Fills the four counts from the bean attached to the entry; the call to super then lets
         * the marker measure and lay out its views.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val data = e.data as HomeCustomerTrendBean?
            if (data != null) {
                rootView.tv_old.text = data.data.older_num.toString()
                rootView.tv_new.text = data.data.newer_num.toString()
                rootView.tv_intent.text = data.data.intent_num.toString()
                rootView.tv_deal.text = data.data.deal_num.toString()
            }
            super.refreshContent(e, highlight)
        }

        // Shift the marker back so it stays within the screen width and chart height
        override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
            // For example, on a 1080-pixel screen with a 300-pixel marker, an anchor at 900 would
            // end at 1200, so the marker is drawn from 600 instead, to the left of the point. The
            // vertical limit uses a fixed 200dp height.
            val screenWidth = ScreenUtil.getScreenWidth(context)
            val pxHeight = ScreenUtil.dp2px(200f)
            val offset = getOffsetForDrawingAtPoint(posX, posY)
            val width = width
            val height = height
            var o = posX + offset.x
            var o2 = posY + offset.y
            if (o + width > screenWidth) o -= width
            if (o2 + height > pxHeight) o2 -= height
            // Saving and restoring the canvas keeps the translation from affecting the rest of the
            // chart, and draw(canvas) paints the marker's own view at the shifted origin.
            val saveId = canvas!!.save()
            canvas.translate(o, o2)
            draw(canvas)
            canvas.restoreToCount(saveId)
        }
    }

    companion object {
        /**
         * Writes the keys "type", "id" and "date" that initView reads back.
         */
        fun newInstance(shop_id: Int, type: String, date: String): CustomerFlowFragment {
            val fragment = CustomerFlowFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putInt("id", shop_id)
            bundle.putString("date", date)
            fragment.arguments = bundle
            return fragment
        }
    }
}
