/*
 * Shows the customer flow for one week: a bar chart of daily totals above a paged four-column grid
 * of visitor entries. initView reads the "week" and "date" extras and sets up the status bar, list
 * and chart, and initData then requests page 1 from the presenter. getHomeCustomerTotalListSuccess
 * takes each response: it fills the summary counters and replaces or appends list rows depending
 * on page. It rebuilds the chart only for page 1. Tapping a bar maps its x index back to a label
 * in xString and opens a detail screen for that day.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.components.IMarker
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
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.home.R
import kotlinx.android.synthetic.main.home_activity_home_week_flow.*
import kotlinx.android.synthetic.main.home_chart_marker_year.view.*

import java.lang.ref.WeakReference

class HomeWeekFlowActivity : BaseActivity<HomeWeekFlowPresenter>() {

    private var mContext: Context? = null
    private lateinit var adapter: BaseAdapter<HomeCustomerTotalListBean.DataBeanXX.ListsBean>
    /**
     * One x-axis label per bar, indexed by the bar's x value; the axis formatter and the tap
     * listener both read it, and only showChart rebuilds it.
     */
    private var xString:ArrayList<String> = arrayListOf()
    /**
     * page is the page being requested; loadedPage is the page of the last response. Load-more
     * asks for loadedPage + 1, so a page whose response never arrives is requested again.
     */
    private var page = 1
    private var loadedPage = 1
    private val pageSize = 12
    /**
     * Defaults to today, formatted by formatB; the tap handler takes the part of this value before
     * the first "-" as a prefix for bar labels.
     */
    private var date = TimeFormatUtil.formatB(System.currentTimeMillis())

    override fun getPresenter() = HomeWeekFlowPresenter()

    override fun getLayoutId() = R.layout.home_activity_home_week_flow

    override fun initView() {
        intent?.extras?.also {
            val name = it.getString("week")
            if (!TextUtils.isEmpty(name)){
                // The title gets the suffix only when a week name was passed.
                mToolBarLayout.mTextTitle.text = name + "客流"
            }

            date = it.getString("date",TimeFormatUtil.formatB(System.currentTimeMillis()))
        }

        // get() returns this right away, so mContext holds the activity itself. initBarChart
        // dereferences it with !!, so this line must run before initBarChart.
        mContext = WeakReference(this).get()

        initBar()
        initRecycler()
        initBarChart()
    }

    override fun initData() {
        refresh(true)
    }

    private fun initRecycler() {
        recycler.layoutManager = GridLayoutManager(this, 4)
        recycler.addItemDecoration(GridDividerItemDecoration(this, ScreenUtil.dp2px(15f), false, color(R.color.transparent)))
        // The adapter starts without data; rows arrive through setNewData or addData.
        adapter = object : BaseAdapter<HomeCustomerTotalListBean.DataBeanXX.ListsBean>(R.layout.home_item_last_customer2, null, recycler) {
            override fun bind(holder: ViewHolder, item: HomeCustomerTotalListBean.DataBeanXX.ListsBean) {
                holder.setText(R.id.item_time, item.come_time)

                ImageLoader.getInstance().load(holder.getView(R.id.item_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f))

                // The click listener is set on every bind, so a recycled row opens the customer of
                // the item it currently shows.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View?) {
                        ARouter.getInstance().build("/customer/CustomerActivity3")
                                .withString("customer_id",item.customer_id)
                                .navigation()
                    }
                })
            }

        }

        // Both listeners close their indicator as soon as the request is sent, not when the
        // response arrives.
        smartLayout.setEnableLoadMore(true)
                .setOnRefreshListener {
                    refresh(true)
                    it.finishRefresh()
                }
                .setOnLoadMoreListener {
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
        // 设置可以触发点击
        bar_chart.isHighlightPerTapEnabled = true
        bar_chart.isHighlightPerDragEnabled = false

        // draw bar background
        bar_chart.setDrawBarShadow(false)
        bar_chart.setDrawValueAboveBar(true)
        bar_chart.setExtraOffsets(5f, 10f, 5f, 10f)

        bar_chart.description.isEnabled = false
        bar_chart.setMaxVisibleValueCount(60)
        bar_chart.animateY(1500)

        // scaling can now only be done on x- and y-axis separately
        bar_chart.setPinchZoom(false)

        bar_chart.setDrawGridBackground(false)

        bar_chart.setScaleEnabled(false)
        // The marker reads the IconBean stored in each BarEntry to show the per-category counts of
        // the tapped bar.
        bar_chart.marker = ChartMarkerView(mContext!!) as IMarker?
        bar_chart.setOnChartValueSelectedListener(object :OnChartValueSelectedListener{
            override fun onNothingSelected() {
                //取消选中的条目
            }

            // Bars use their index as x, so x = 2 selects xString[2]. A label containing 今日 maps
            // to today. Any other label is joined with "-" to the prefix taken from date. Inside
            // the else branch, date is the activity field, because the local of the same name is
            // not yet in scope.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.also {
                    if (xString.size > 0 ){
                        val date1 = xString[it.x.toInt()]

                        val date = if (date1.contains("今日")){
                            TimeFormatUtil.formatB(System.currentTimeMillis())
                        }else{
                            val time = date.split("-")
                            time[0] + "-" + date1
                        }

                        HomeDetailFlowActivity.start(this@HomeWeekFlowActivity,date)
                    }
                }
            }
        })
        val leftAxis = bar_chart.axisLeft
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setSpaceTop(15f)
        // A zero floor keeps bars of different days comparable; counts are never negative here.
        leftAxis.axisMinimum = 0f
        leftAxis.setGridColor(color(R.color.transparent))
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
        l.xEntrySpace = 4f
        l.isEnabled = false
    }

    /**
     * A pull refresh restarts at page 1, which also redraws the chart. Load-more continues from
     * the last page that arrived, not from page.
     */
    private fun refresh(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page = loadedPage + 1
        }
        mPresenter.getHomeCustomerTotalList(date, page, pageSize)
    }

    fun getHomeCustomerTotalListSuccess(data: HomeCustomerTotalListBean?) {
        // This runs before the null check, so an empty response still counts as the loaded page.
        loadedPage = page
        data?.also {
            it.meta?.also {
                tv_num.text = it.pagination?.cal_count
                tv_change.text = it.pagination?.cal_floor
                tv_total_people.text = it.pagination?.total
            }
            it.data?.also {
                if (page == 1) {
                    adapter.setNewData(it.lists)
                    // The chart describes the whole week, so later pages only add list rows and
                    // leave it alone.
                    showChart(it.icon)
                } else {
                    adapter.addData(it.lists)
                }
            }

        }

        // Runs after every response, so the empty view follows the adapter's current row count.
        showRecyclerEmpty()
    }

    private fun showRecyclerEmpty() {
        recycler_empty_layout.visibility = if (adapter.data.size > 0) View.GONE else View.VISIBLE
    }


    /**
     * refresh chart
     */
    private fun showChart(data: MutableList<HomeCustomerTotalListBean.DataBeanXX.IconBean>?) {
        // With no chart data, the previous chart and xString stay as they were, so labels and bars
        // stay in step.
        if (data.isNullOrEmpty()) return

        val yVals = ArrayList<BarEntry>()
        xString.clear()



        for (item in data.indices) {
            xString.add(data[item].time.date)
            // A bar's height is the sum of the five counts; for example 3 deal, 2 intent, 1 new, 4
            // old and 0 other give 10.
            val total = data[item].data.deal_num + data[item].data.intent_num + data[item].data.newer_num + data[item].data.older_num + data[item].data.other_num
            // The IconBean rides along as entry data for ChartMarkerView.
            yVals.add(BarEntry(item.toFloat(), total.toFloat(), data[item]))
        }

        val xAxis = bar_chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // One label per bar, and granularity 1 stops labels at fractional x values.
        xAxis.labelCount = xString.size
        xAxis.textSize = 8f
        xAxis.yOffset = 5f
        xAxis.granularity = 1f
        xAxis.textColor = color(R.color.common_999)
        xAxis.valueFormatter = object :ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                // The guard drops positions past the last bar: with 7 labels, a value of 7 yields
                // "".
                return if (value < xString.size) xString[value.toInt()] else ""
            }
        }


        val set1: BarDataSet

        set1 = BarDataSet(yVals, "")
        set1.setDrawIcons(false)
        set1.highLightColor = Color.parseColor("#f08a35")
        set1.highLightAlpha = 255
        set1.valueTextColor = color(R.color.common_666)
        set1.valueTextSize = 9f
        set1.color = color(R.color.home_age_color)
        // Each bar holds a single value, not a stack.
        set1.setStackLabels(xString.toTypedArray())


        set1.axisDependency = YAxis.AxisDependency.LEFT
        // The bar value label is truncated to an integer, so 10.0 shows as "10".
        set1.valueFormatter = object :ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets as List<IBarDataSet>?)
        // A width of 0.8 in x units leaves a 0.2 gap between adjacent bars.
        data.setBarWidth(0.8f)
        bar_chart.data = data
        bar_chart.invalidate()

    }

    /**
     * The popup over a tapped bar. It lists the old, new, intent and deal counts, and draw keeps
     * it inside the screen.
     */
    private class ChartMarkerView (context: Context): MarkerView(context, R.layout.home_chart_marker_year) {

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            e?.data?.also {
                // Entries built by showChart carry IconBean data; an entry with any other data
                // would fail this cast.
                with(it as HomeCustomerTotalListBean.DataBeanXX.IconBean) {
                    rootView.tv_old.text = this.data.older_num.toString()
                    rootView.tv_new.text = this.data.newer_num.toString()
                    rootView.tv_intent.text = this.data.intent_num.toString()
                    rootView.tv_deal.text = this.data.deal_num.toString()
                }
            }
            // super runs after the text is set, so the view is measured and laid out with the new
            // values.
            super.refreshContent(e, highlight)
        }


        /**
         * When the popup would cross the screen's right edge or a 200dp bottom limit, it moves by
         * its own size. For example, a width of 300 at x = 900 on a 1080-pixel screen gives 1200 >
         * 1080, so x becomes 600.
         */
        override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
            val dw = ScreenUtil.getScreenWidth(context)
            val dh = ScreenUtil.dp2px(200f)

            val w = width
            val h = height

            var x = posX

            var y = posY

            val offset = getOffsetForDrawingAtPoint(posX, posY)

            x +=  offset.x
            y +=  offset.y

            // translate to the correct position and draw
            if (x + w > dw)
                x -= w

            if (y + h > dh)
                y -= h

            // Saving and restoring the canvas keeps the translation from shifting what the chart
            // draws next.
            val saveId = canvas!!.save()
            canvas.translate(x, y)
            // This calls View.draw(Canvas), a different overload, so it does not recurse into this
            // method.
            draw(canvas)
            canvas.restoreToCount(saveId)
        }
    }

    companion object {
        /**
         * Puts the "week" and "date" extras that initView reads; without "date", initView falls
         * back to today.
         */
        fun start(context: Context, week: String, date: String) {
            val intent = Intent(context, HomeWeekFlowActivity::class.java)
            intent.putExtra("week", week)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }

    }

}
