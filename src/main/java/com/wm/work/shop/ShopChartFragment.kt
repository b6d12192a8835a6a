/*
 * Shows a shop's figures as four smoothed line series on a horizontally scrollable chart, with a
 * tap marker and header totals. The fragment is built through newInstance, whose arguments carry
 * the shop id and period type. initView reads those arguments and styles the chart. initData then
 * asks ShopChartPresenter for the list, and the presenter calls back into getShopFileListSuccess.
 * That handler turns each list item into one point per series, sets the totals, zooms and scrolls
 * to the newest point, and stores the point count so lazyLoad can scroll there again later.
 */
package com.wm.work.shop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.shop.ShopFileListBean
import com.telnono.common.utils.ScreenUtil
import com.wm.work.R

import kotlinx.android.synthetic.main.work_chart_marker.view.*
import kotlinx.android.synthetic.main.work_fragment_shop_chart.*

import java.lang.ref.WeakReference

class ShopChartFragment : BaseFragment<ShopChartPresenter>() {
    private var mContext: Context? = null

    override fun getLayoutId(): Int {
        return R.layout.work_fragment_shop_chart
    }

    private var type: String = "day"
    private var shop_id = -1
    override fun getPresenter(): ShopChartPresenter {
        return ShopChartPresenter()
    }

    override fun initView() {
        mContext = WeakReference(context).get()
        // Keys must match those written by newInstance; missing keys fall back to "day" and -1,
        // and -1 is still sent with the request.
        arguments?.let {
            type = it.getString("type", "day")
            shop_id = it.getInt("id", -1)
        }
        // If styling fails, it stops at the failing step and the error is only logged, so the view
        // still appears with whatever settings were already applied.
        try {
            initChart()
        }catch (e: Exception){
            Log.e("TAG", e.toString())
        }
    }

    override fun initData() {
        mPresenter.getShopFileList(shop_id, type)
    }


    private fun initChart() {
        // Shown until chart.data is set in getShopFileListSuccess.
        chart.noDataText = "loading"
        chart.legend.apply {
            isEnabled = false
        }
        chart.description =null
        chart.marker = ChartMarkerView(mContext)
        chart.setTouchEnabled(true)

        chart.setDragEnabled(true)
        chart.axisLeft.apply {
            isEnabled = false
        }
        chart.axisRight.apply {
            isEnabled = false
        }
        chart.axisLeft.setDrawGridLines(false)
        chart.axisRight.setDrawGridLines(false)
        chart.setDrawBorders(false)
        // Only horizontal zoom is allowed, which matches the X-only zoom applied once data
        // arrives.
        chart.setScaleYEnabled(false)
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.TOP
            textColor = Color.WHITE
            setDrawAxisLine(false)
            gridColor = Color.parseColor("#20FFFFFF")
            // Index 0 is the first data point, so the axis starts exactly there.
            axisMinimum = 0f
        }

    }

    fun getShopFileListSuccess(data: List<ShopFileListBean>?) {
        // Nothing is drawn for a null or empty list. A reply that arrives after the fragment has
        // lost its context is dropped, since the colors and views need it.
        if (data.isNullOrEmpty()||context==null) return

        try {
            val colorMap = hashMapOf<String, Int>(
                "old" to ContextCompat.getColor(context!!, R.color.work_chart_line_color1),
                "new" to ContextCompat.getColor(context!!, R.color.work_chart_line_color2),
                "intent" to ContextCompat.getColor(context!!, R.color.work_chart_line_color3),
                "deal" to ContextCompat.getColor(context!!, R.color.work_chart_line_color4),
            )

            val oldEntries = ArrayList<Entry>()
            val newEntries = ArrayList<Entry>()
            val intentEntries = ArrayList<Entry>()
            val dealEntries = ArrayList<Entry>()

            var oldCount = 0
            var newCount = 0
            var dealCount = 0
            var intentCount = 0

            // The list index becomes the x value, so point i in every series and data[i] describe
            // the same item. Each Entry also carries the bean so the marker can show all four
            // counts for the touched point.
            data.forEachIndexed { index, shopFileListBean ->
                oldCount += shopFileListBean.data.older_num
                newCount += shopFileListBean.data.newer_num
                intentCount += shopFileListBean.data.intent_num
                dealCount += shopFileListBean.data.deal_num

                oldEntries.add( Entry(index.toFloat(), shopFileListBean.data.older_num.toFloat(), shopFileListBean))
                newEntries.add( Entry(index.toFloat(), shopFileListBean.data.newer_num.toFloat(), shopFileListBean))
                intentEntries.add( Entry(index.toFloat(), shopFileListBean.data.intent_num.toFloat(), shopFileListBean))
                dealEntries.add( Entry(index.toFloat(), shopFileListBean.data.deal_num.toFloat(), shopFileListBean))
            }
            // Header totals are sums over the whole list; for example, older_num values 2, 5 and 3
            // give 10.
            initTitle(oldCount, newCount, intentCount, dealCount)

            val oldDataSet = LineDataSet(oldEntries, "old")
            val newDataSet = LineDataSet(newEntries, "new")
            val intentDataSet = LineDataSet(intentEntries, "intent")
            val dealDataSet = LineDataSet(dealEntries, "deal")
            oldDataSet.apply {
                setDrawCircles(false)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                lineWidth = 2f
                setDrawValues(false)

                colorMap["old"]?.let {
                    color = it
                }
            }

            newDataSet.apply {
                setDrawCircles(false)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                lineWidth = 2f
                setDrawValues(false)

                colorMap["new"]?.let {
                    color = it
                }
            }

            intentDataSet.apply {
                setDrawCircles(false)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                lineWidth = 2f
                setDrawValues(false)

                colorMap["intent"]?.let {
                    color = it
                }
            }

            dealDataSet.apply {
                setDrawCircles(false)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                lineWidth = 2f
                setDrawValues(false)

                colorMap["deal"]?.let {
                    color = it
                }
            }

            val xAxis = chart.xAxis
            xAxis.setDrawGridLines(true)
            // Half a unit of padding past the last index keeps the last point off the right edge;
            // 30 items give a maximum of 29.5.
            xAxis.axisMaximum = (oldEntries.last().x + 0.5f)

            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    Log.d("chart", value.toString())
                    // Labels are returned only for x values equal to an entry's index, so an
                    // in-between axis position such as 2.5 gets an empty string while 2.0 shows
                    // data[2].time.date.
                    val bean = oldEntries.firstOrNull { it.x == value }
                    return if (bean != null) {
                        data[value.toInt()].time.date
                    } else {
                        ""
                    }
                }
            }
            val size = oldEntries.size
            // Integer division: 30 points give a factor of 5, so roughly six points fill the width
            // and the rest are reached by dragging.
            val interval = size / 6
            chart.zoom(interval.toFloat(), 1f, 0f, 0f)
            val dataSets =
                listOf<ILineDataSet>(oldDataSet, newDataSet, intentDataSet, dealDataSet)
            val lineData = LineData(dataSets)
            chart.data = lineData
            // Saved for lazyLoad, which repeats the scroll below.
            pointSize = oldEntries.size

            // Scrolling needs the chart's measured size, and post runs the pixel conversion on the
            // view's message queue after the current work. The target x is the item count, one
            // past the last index, so the view is centred at the right end.
            if (chart.viewPortHandler.hasChartDimens()) {
                chart.post {
                    val pts = floatArrayOf(oldEntries.size.toFloat(), 0f)
                    chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts)
                    chart.viewPortHandler.centerViewPort(pts, chart)
                }
            }
        }catch (e: Exception){
            Log.e("TAG", e.toString())
        }
    }

    private var pointSize = 0
    override fun lazyLoad() {
        // The chart can be null here when the view isn't created, in which case nothing happens.
        // With pointSize still 0, it centres on the start of the axis.
        chart?.post {
            val pts = floatArrayOf(pointSize.toFloat(), 0f)
            chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts)
            chart.viewPortHandler.centerViewPort(pts, chart)
        }
    }

    /**
     * A popup drawn at the highlighted point, created in initChart; its numbers come from the bean
     * attached to the Entry, not from the series values.
     */
    inner class ChartMarkerView(context: Context?): MarkerView(context, R.layout.work_chart_marker) {

        @SuppressLint("SetTextI18n")
        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        override fun refreshContent(e: Entry, highlight: Highlight) {
            (e.data as ShopFileListBean?)?.let { bean->
                tv_old.text = bean.data.older_num.toString()
                tv_new.text = bean.data.newer_num.toString()
                tv_intent.text = bean.data.intent_num.toString()
                tv_deal.text = bean.data.deal_num.toString()
            }
            super.refreshContent(e, highlight)
        }

        override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
            // Bounds are the screen width and a fixed 200dp height rather than the chart's
            // measured size, so the flips below assume a full-width chart of that height.
            val chartWidth = ScreenUtil.getScreenWidth(context)
            val chartHeight = ScreenUtil.dp2px(200f)

            // 标记视图的宽度和高度
            val markerWidth = width
            val markerHeight = height

            // 标记需要显示的中心点位置
            val offset = getOffsetForDrawingAtPoint(posX, posY)

            // For example, on a 1080px screen a 300px marker whose x lands at 900 would end at
            // 1200, so it is moved left to 600; the vertical check works the same way against
            // 200dp.
            var x = posX + offset.x
            var y = posY + offset.y

            // 检查标记是否会超出图表的边界
            if (x + markerWidth > chartWidth) {
                // 如果标记会超出图表的右边界，将标记的显示位置向左移动一段距离
                x -= markerWidth.toFloat()
            }

            if (y + markerHeight > chartHeight) {
                // 如果标记会超出图表的下边界，将标记的显示位置向上移动一段距离
                y -= markerHeight.toFloat()
            }

            // The marker draws itself as a View onto the chart's canvas at (x, y), and restoring
            // to the saved count undoes the translation for the rest of the chart's drawing.
            val state = canvas!!.save()
            canvas.translate(x, y)
            draw(canvas)
            canvas.restoreToCount(state)
        }
    }

    /**
     * Fills the fragment's header with the totals computed in getShopFileListSuccess.
     */
    private fun initTitle(oldCount: Int, newCount: Int,intentCount: Int, dealCount: Int) {
        tv_old.text = oldCount.toString()
        tv_new.text = newCount.toString()
        tv_intent.text = intentCount.toString()
        tv_deal.text = dealCount.toString()
    }

    override fun loadData() {
    }

    companion object {

        /**
         * Stores the id and type in the arguments under the keys that initView reads back.
         */
        fun newInstance(shop_id: Int, type: String) =
            ShopChartFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putInt("id", shop_id)
                }
            }
    }
}
