/*
 * Shows customer-flow statistics for one selected month: a paged four-column grid of customers and
 * an MPAndroidChart line chart with up to four series (old, new, intent and deal counts). initView
 * builds the screen, and initData, pull-to-refresh, load-more and the calendar dialog all go
 * through refresh, which asks the presenter for one page. getHomeCustomerTotalListSuccess fills
 * the header counters and the grid. On page 1 it also rebuilds the chart in showChart. The four
 * show flags and the four LineDataSet fields are shared state, so the label toggles in initEvent
 * can add or remove built series through showLine without fetching again.
 */
package com.wm.home.today

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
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
import com.github.mikephil.charting.utils.MPPointF
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.home.HomeCustomerTotalListBean
import com.telnono.common.dialog.CalendarDialogNew
import com.telnono.common.helper.MyHeaderView
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.recycler.GridDividerItemDecoration
import com.wm.home.R
import kotlinx.android.synthetic.main.home_activity_home_detail_flow.*

import java.lang.ref.WeakReference

class HomeDetailFlowActivity : BaseActivity<HomeDetailFlowPresenter>() {
    /**
     * Set in initView to the activity itself, because WeakReference(this).get() returns this
     * straight away; it is used as the context of the chart's marker view.
     */
    private var mContext: Context? = null
    /**
     * Which series the chart shows. Old and new start visible and intent and deal start hidden.
     * The toggle handlers in initEvent never let all four become false.
     */
    private var showIntentLine: Boolean = false
    private var showDealLine: Boolean = false
    private var showOldLine: Boolean = true
    private var showNewLine: Boolean = true
    /**
     * Month string sent to the presenter. It starts from formatM of the current time, is replaced
     * by the "selectDate" extra in initView and by the calendar dialog's choice.
     */
    var selectDate = TimeFormatUtil.formatM(System.currentTimeMillis())
    /**
     * page is the page asked for by the latest refresh call, and loadedPage is the last page whose
     * result arrived. Load-more builds on loadedPage, so a request that never succeeds is asked
     * for again rather than skipped.
     */
    private var page: Int = 1
    private var loadedPage: Int = 1
    private var pageSize: Int = 12
    private lateinit var adapter: BaseAdapter<HomeCustomerTotalListBean.DataBeanXX.ListsBean>
    /**
     * Series built by showChart on page 1 and kept so the toggles can put them back. They are null
     * before the first non-empty result and after an empty one.
     */
    private var oldDataSet: LineDataSet? = null
    private var newDataSet: LineDataSet? = null
    private var intentDataSet: LineDataSet? = null
    private var dealDataSet: LineDataSet? = null
    override fun getLayoutId(): Int {
        return R.layout.home_activity_home_detail_flow
    }

    override fun getPresenter(): HomeDetailFlowPresenter {
        return HomeDetailFlowPresenter()
    }

    override fun initView() {
        initBar()
        mContext = WeakReference<Context>(this).get()
        intent?.extras?.let {
            selectDate = it.getString("selectDate", TimeFormatUtil.formatM(System.currentTimeMillis()))
        }
        tv_date.text = selectDate
        initRecycler()
        initChart()
        // finishRefresh and finishLoadMore run right after the request starts, so the spinner
        // closes before any data arrives.
        smartLayout.setEnableLoadMore(true)
            .setOnRefreshListener {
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

    private fun initRecycler() {
        // Four columns with 15dp transparent gaps and no divider line drawn.
        recycler.layoutManager = GridLayoutManager(this, 4)
        recycler.addItemDecoration(
            GridDividerItemDecoration(
                this,
                ScreenUtil.dp2px(15f),
                false,
                color(R.color.transparent)
            )
        )
        // The adapter starts with no data. Each cell shows the visit time and the avatar with 8dp
        // rounded corners, falling back to the default user icon. Tapping a cell routes to the
        // customer screen with customer_id passed as a string.
        adapter =
            object : BaseAdapter<HomeCustomerTotalListBean.DataBeanXX.ListsBean>(R.layout.home_item_last_customer2, null, recycler) {
                override fun bind(holder: ViewHolder, item: HomeCustomerTotalListBean.DataBeanXX.ListsBean) {
                    holder.setText(R.id.item_time, item.come_time)
                    ImageLoader.getInstance().load(holder.getView(R.id.item_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f))
                    ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                        override fun click(view: View?) {
                            ARouter.getInstance().build("/customer/CustomerActivity3")
                                .withString("customer_id", item.customer_id.toString()).navigation()
                        }
                    })
                }
            }
    }

    /**
     * Adds or removes one series by label. The label must match the Chinese label given to the set
     * in showChart, because removeDataSet finds the set by that label.
     */
    private fun setDataSet(isShow: Boolean, label: String, dataSet: LineDataSet?) {
        if (isShow) {
            addDataSet(dataSet)
        } else {
            removeDataSet(label)
        }
    }

    /**
     * One-time chart setup. Touch and drag are on, but scaling works only on X, so the user pans
     * and zooms across the time buckets. The legend options below have no visible effect while
     * isEnabled is false.
     */
    private fun initChart() {
        chart.setNoDataText("loading")
        chart.description = null  // 设置描述
        //设置我们的点值的markerview
        chart.marker = ChartMarkerView(mContext)
        // 支持触控
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)//拖动
        // 禁用右边y轴
        chart.axisRight.isEnabled = false
        //不绘制左边y轴的网格线
        chart.axisLeft.setDrawGridLines(false)
        //不绘制右边y轴的网格线
        chart.axisRight.setDrawGridLines(false)
        //不绘制边框
        chart.setDrawBorders(false)
        //针对X轴进行缩放
        chart.setScaleYEnabled(false)
        val xAxis = chart.xAxis  // 获取x轴
        xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置x轴位置
        xAxis.textColor = color(R.color.common_999)  // 设置x轴字体颜色
        xAxis.setDrawAxisLine(true)  // 是否绘制x轴线
        xAxis.gridColor = Color.parseColor("#20FFFFFF")  // 设置网格线颜色
        // The x axis starts at 0 because entries use the list index as x. showChart sets the
        // maximum.
        xAxis.axisMinimum = 0f  // 设置最小值为0

        // 定义y轴并设置其颜色
        val leftAxis = chart.axisLeft
        leftAxis.textColor = color(R.color.common_999) // 设置y轴字体颜色
        leftAxis.setDrawZeroLine(false)  // 是否绘制0线
        leftAxis.gridColor = color(R.color.transparent)  // 设置网格线颜色
        leftAxis.axisMinimum = 0f  // 设置最小值为0

        // 设置图例
        val l = chart.legend  // 获取图例
        l.isEnabled = false  // 是否启用图例
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP  // 设置为垂直对齐
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT  // 设置为水平对齐
        l.orientation = Legend.LegendOrientation.HORIZONTAL  // 设置为水平方向
        l.setDrawInside(false)  // 是否绘制在内部
        l.form = Legend.LegendForm.SQUARE//设置比例块
        l.formSize = 9f  // 设置比例块大小
        l.textSize = 11f //设置文本大小
        l.xEntrySpace = 4f  // 设置图例条目的水平间距
    }

    /**
     * 显示折线
     */
    private fun showChart(data: List<HomeCustomerTotalListBean.DataBeanXX.IconBean>?) {
        // Builds one Entry per bucket in each of the four series, with x as the bucket's index and
        // the IconBean attached as entry data, so the marker can read all four counts from any
        // line. There are three branches: a non-empty list, an empty list, and a null list.
        val oldValues: MutableList<Entry> = ArrayList()
        val newValues: MutableList<Entry> = ArrayList()
        val intentValues: MutableList<Entry> = ArrayList()
        val dealValues: MutableList<Entry> = ArrayList()
        data?.let { list ->
            if (list.isNotEmpty()) {
                val map = hashMapOf(
                    "old" to color(R.color.home_chart_line_color_old),
                    "new" to color(R.color.home_chart_line_color_new),
                    "intent" to color(R.color.home_chart_line_color_intent),
                    "deal" to color(R.color.home_chart_line_color_deal),
                )
                // Clears the old data and resets the viewport matrix. Without this, the zoom
                // applied below would scale on top of the zoom left from the previous load.
                chart.clear()
                chart.viewPortHandler.refresh(Matrix(), chart, true)
                list.forEachIndexed { index, bean ->
                    oldValues.add(Entry(index.toFloat(), bean.data.older_num.toFloat(), bean))
                    newValues.add(Entry(index.toFloat(), bean.data.newer_num.toFloat(), bean))
                    intentValues.add(Entry(index.toFloat(), bean.data.intent_num.toFloat(), bean))
                    dealValues.add(Entry(index.toFloat(), bean.data.deal_num.toFloat(), bean))
                }
                // 创建一个数据集,并给它一个类型
                oldDataSet = LineDataSet(oldValues, "old")
                newDataSet = LineDataSet(newValues, "new")
                intentDataSet = LineDataSet(intentValues, "intent")
                dealDataSet = LineDataSet(dealValues, "deal")
                // All four sets are styled the same way and differ only in label, colour and fill
                // drawable. The Chinese labels set here are the keys that showLine later uses to
                // remove a series.
                oldDataSet?.let { dataSet ->
                    dataSet.setDrawCircles(true)  // 是否绘制值点
                    dataSet.mode = LineDataSet.Mode.LINEAR  // 设置为折线模式
                    dataSet.lineWidth = 1f  // 设置线的粗细
                    dataSet.setDrawValues(false) // 是否绘制值
                    dataSet.label = "老客户"  // 设置标签
                    map["old"]?.let {
                        dataSet.color = it  // 设置线的颜色
                        dataSet.setCircleColor(it)  // 设置线点的颜色
                    }
                    dataSet.fillDrawable = drawable(R.drawable.home_old_chart_bg) // 设置填充的背景
                    dataSet.setDrawFilled(true)  // 是否绘制填充
                    dataSet.fillAlpha = 100  // 设置填充的透明度
                }
                newDataSet?.let { dataSet ->
                    dataSet.setDrawCircles(true)  // 是否绘制值点
                    dataSet.mode = LineDataSet.Mode.LINEAR  // 设置为折线模式
                    dataSet.lineWidth = 1f  // 设置线的粗细
                    dataSet.setDrawValues(false) // 是否绘制值
                    dataSet.label = "新客户"  // 设置标签
                    map["new"]?.let {
                        dataSet.color = it  // 设置线的颜色
                        dataSet.setCircleColor(it)  // 设置线点的颜色
                    }
                    dataSet.fillDrawable = drawable(R.drawable.home_new_chart_bg) // 设置填充的背景
                    dataSet.setDrawFilled(true)  // 是否绘制填充
                    dataSet.fillAlpha = 100  // 设置填充的透明度
                }
                intentDataSet?.let { dataSet ->
                    dataSet.setDrawCircles(true)  // 是否绘制值点
                    dataSet.mode = LineDataSet.Mode.LINEAR  // 设置为折线模式
                    dataSet.lineWidth = 1f  // 设置线的粗细
                    dataSet.setDrawValues(false) // 是否绘制值
                    dataSet.label = "意向客户"  // 设置标签
                    map["intent"]?.let {
                        dataSet.color = it  // 设置线的颜色
                        dataSet.setCircleColor(it)  // 设置线点的颜色
                    }
                    dataSet.fillDrawable = drawable(R.drawable.home_intent_chart_bg) // 设置填充的背景
                    dataSet.setDrawFilled(true)  // 是否绘制填充
                    dataSet.fillAlpha = 100  // 设置填充的透明度
                }
                dealDataSet?.let { dataSet ->
                    dataSet.setDrawCircles(true)  // 是否绘制值点
                    dataSet.mode = LineDataSet.Mode.LINEAR  // 设置为折线模式
                    dataSet.lineWidth = 1f  // 设置线的粗细
                    dataSet.setDrawValues(false) // 是否绘制值
                    dataSet.label = "成交客户"  // 设置标签
                    map["deal"]?.let {
                        dataSet.color = it  // 设置线的颜色
                        dataSet.setCircleColor(it)  // 设置线点的颜色
                    }
                    dataSet.fillDrawable = drawable(R.drawable.home_deal_chart_bg) // 设置填充的背景
                    dataSet.setDrawFilled(true)  // 是否绘制填充
                    dataSet.fillAlpha = 100  // 设置填充的透明度
                }
                val xAxis = chart.xAxis
                // Adds half a step past the last index. For example, 30 buckets give x values 0 to
                // 29 and a maximum of 29.5, so the last point is not drawn on the edge.
                xAxis.axisMaximum = oldValues.last().x + 0.5f
                xAxis.valueFormatter = object : ValueFormatter() {  // 设置值格式化器
                    override fun getFormattedValue(value: Float): String {
                        // Only x values that match an entry exactly, which are whole indices, get
                        // a label. That label is list[index].time.date. Fractional ticks that
                        // appear while zoomed get an empty string.
                        return oldValues.firstOrNull { it.x == value }?.let {
                            val index = value.toInt()
                            list[index].time.date
                        } ?: ""
                    }
                }
                // The X scale factor is the bucket count divided by 6 with integer division. For
                // example, 30 buckets give 5x, so about six buckets fit on screen, and 6 to 11
                // buckets give 1, which means no zoom.
                chart.zoom((oldValues.size / 6).toFloat(), 1.0f, 0f, 0f)
                val lineList = ArrayList<LineDataSet>()
                // Visible series are added in the order new, old, intent, deal. Series re-added
                // later by a toggle are appended at the end.
                if (showNewLine) {
                    lineList.add(newDataSet!!)
                }
                if (showOldLine) {
                    lineList.add(oldDataSet!!)
                }
                if (showIntentLine) {
                    lineList.add(intentDataSet!!)
                }
                if (showDealLine) {
                    lineList.add(dealDataSet!!)
                }
                // 创建一个数据集并给它一个类型
                val mData = LineData(lineList as List<ILineDataSet>?)
                chart.data = mData
                // Posted so it runs after the chart has laid out with the new data and the
                // transformer knows its size. The point x = bucket count (for example 30) is
                // converted to pixels and the viewport is centred there, which scrolls the zoomed
                // chart to its right end.
                chart.post {
                    val pts = FloatArray(2)
                    pts[0] = oldValues.size.toFloat() / 1
                    pts[1] = 0f
                    chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts)
                    // 将视图窗口移到数据末尾
                    chart.viewPortHandler.centerViewPort(pts, chart)
                }
            } else {
                // With an empty response the chart gets four empty sets. The
                // oldDataSet…dealDataSet fields are cleared so no earlier series can be shown.
                oldDataSet = null
                newDataSet = null
                intentDataSet = null
                dealDataSet = null
                chart.clear()
                chart.viewPortHandler.refresh(Matrix(), chart, true)
                val lineList = listOf(
                    LineDataSet(oldValues, "old"),
                    LineDataSet(newValues, "new"),
                    LineDataSet(intentValues, "intent"),
                    LineDataSet(dealValues, "deal"),
                )
                val mData = LineData(lineList as List<ILineDataSet>?)
                chart.data = mData
            }
        } ?: kotlin.run {
            chart.clear()
            chart.viewPortHandler.refresh(Matrix(), chart, true)
            val lineList = listOf(
                LineDataSet(oldValues, "old"),
                LineDataSet(newValues, "new"),
                LineDataSet(intentValues, "intent"),
                LineDataSet(dealValues, "deal"),
            )
            val mData = LineData(lineList as List<ILineDataSet>?)
            chart.data = mData
        }
    }

    // 移除一个数据集
    private fun removeDataSet(label: String) {
        // Does nothing when the chart has no data or no set has the label. The lookup ignores
        // case.
        val data = chart.data
        data?.let {
            chart.data.getDataSetByLabel(label, true)?.let {
                chart.data.removeDataSet(it)
                //刷新
                chart.notifyDataSetChanged()
                chart.invalidate()
            }
        }
    }

    //添加一个数据集
    private fun addDataSet(set: ILineDataSet?) {
        // When the chart has no data yet, this call only installs an empty LineData and the passed
        // set is not added. Otherwise the set is appended and both the data and the chart are told
        // about the change before redrawing.
        val data = chart.data
        if (data == null) {
            chart.data = LineData()
        } else {
            chart.data.addDataSet(set)
            //刷新
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        }
    }


    /**
     * A refresh asks for page 1. Load-more asks for loadedPage + 1. For example, if page 2 has
     * loaded and the request for page 3 fails, loadedPage stays 2 and the next load-more asks for
     * page 3 again.
     */
    fun refresh(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page = loadedPage + 1
        }
        mPresenter.getHomeCustomerTotalList(selectDate, page, pageSize)
    }

    override fun initEvent() {
        ClickUtil.click(iv_date, object : ClickUtil.Click {
            override fun click(view: View?) {
                // If selectDate is empty, the dialog is seeded with formatB of the current time.
                if (TextUtils.isEmpty(selectDate)) {
                    selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
                }
                CalendarDialogNew(this@HomeDetailFlowActivity, selectDate, false).setConfirmListener { _, date ->
                    selectDate = date
                    // The label shows the date with dashes replaced by dots. selectDate keeps the
                    // dialog's own string for the request, then page 1 is reloaded.
                    tv_date.text = if (TextUtils.isEmpty(selectDate)) {
                        TimeFormatUtil.formatM(System.currentTimeMillis())
                    } else {
                        selectDate.replace("-", ".")
                    }
                    refresh(true)
                }.show()
            }
        })
        // Each of the four toggles refuses to hide the last visible series and shows a toast
        // instead. Otherwise it flips its flag and lets showLine update the label style and the
        // chart.
        ClickUtil.click(deal_label_layout, object : ClickUtil.Click {
            override fun click(view: View?) {
                if (showDealLine && !showNewLine && !showOldLine && !showIntentLine) {
                    ToastUtils.show("至少要显示一个")
                    return
                }
                showDealLine = !showDealLine
                showLine("deal", showDealLine, deal_label_iv, deal_label_tv)
            }
        })
        ClickUtil.click(intent_label_layout, object : ClickUtil.Click {
            override fun click(view: View?) {
                if (showIntentLine && !showNewLine && !showOldLine && !showDealLine) {
                    ToastUtils.show("至少要显示一个")
                    return
                }
                showIntentLine = !showIntentLine
                showLine("intent", showIntentLine, intent_label_iv, intent_label_tv)
            }
        })
        ClickUtil.click(old_label_layout, object : ClickUtil.Click {
            override fun click(view: View?) {
                if (showOldLine && !showNewLine && !showDealLine && !showIntentLine) {
                    ToastUtils.show("至少要显示一个")
                    return
                }
                showOldLine = !showOldLine
                showLine("old", showOldLine, old_label_iv, old_label_tv)
            }
        })
        ClickUtil.click(new_label_layout, object : ClickUtil.Click {
            override fun click(view: View?) {
                if (showNewLine && !showDealLine && !showOldLine && !showIntentLine) {
                    ToastUtils.show("至少要显示一个")
                    return
                }
                showNewLine = !showNewLine
                showLine("new", showNewLine, new_label_iv, new_label_tv)
            }
        })
    }

    /**
     * Dims the toggle (icon alpha 100 instead of 255, grey text instead of black) when the series
     * is hidden. It then adds or removes the matching set by its Chinese label. The flag written
     * here already holds the value the click handler just set.
     */
    private fun showLine(label: String, showLine: Boolean, labelIv: ImageView, labelTv: TextView) {
        labelIv.imageAlpha = if (showLine) 255 else 100
        labelTv.setTextColor(color(if (showLine) R.color.common_text_black else R.color.common_999))
        when (label) {
            "old" -> {
                showOldLine = showLine
                setDataSet(showOldLine, "老客户", oldDataSet)
            }
            "new" -> {
                showNewLine = showLine
                setDataSet(showNewLine, "新客户", newDataSet)
            }
            "intent" -> {
                showIntentLine = showLine
                setDataSet(showIntentLine, "意向客户", intentDataSet)
            }
            "deal" -> {
                showDealLine = showLine
                setDataSet(showLine, "成交客户", dealDataSet)
            }
        }
    }

    /**
     * The first load, the same as a pull-to-refresh.
     */
    override fun initData() {
        refresh(true)
    }

    /**
     * 客户统计列表加载成功后的回调
     */
    fun getHomeCustomerTotalListSuccess(data: HomeCustomerTotalListBean?) {
        // Only a result that reaches this method advances loadedPage, which refresh uses for the
        // next load-more.
        loadedPage = page
        data?.let {
            it.meta?.let {
                // The pagination block from meta fills the three header counters.
                tv_num.text = it.pagination?.cal_count
                tv_change.text = it.pagination?.cal_floor
                tv_total_people.text = it.pagination?.total
            }
            it.data?.let {
                // Page 1 replaces the grid and rebuilds the chart from icon. Later pages only
                // append to the grid and leave the chart as it is.
                if (page == 1) {
                    adapter.setNewData(it.lists)
                    showChart(it.icon)
                } else {
                    adapter.addData(it.lists)
                }
            }
        }

        // Runs even when data is null, so the empty view always matches the adapter's current
        // size.
        showRecyclerEmpty()
    }


    /**
     * 刷新客户框显示
     */
    private fun showRecyclerEmpty() {
        recycler_empty_layout.visibility = if (adapter.data.size > 0) View.GONE else View.VISIBLE
    }


    /**
     * Marker shown when a point is highlighted. Whichever line is touched, it shows all four
     * counts of that bucket from the IconBean stored in the entry.
     */
    private inner class ChartMarkerView(context: Context?) : MarkerView(context, R.layout.home_chart_marker) {
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // 显示到markerView上面
            val iconBean = e.data as HomeCustomerTotalListBean.DataBeanXX.IconBean?
            iconBean?.let {
                rootView.findViewById<TextView>(R.id.tv_old).text = it.data.older_num.toString()
                rootView.findViewById<TextView>(R.id.tv_new).text = it.data.newer_num.toString()
                rootView.findViewById<TextView>(R.id.tv_intent).text = it.data.intent_num.toString()
                rootView.findViewById<TextView>(R.id.tv_deal).text = it.data.deal_num.toString()
            }
            super.refreshContent(e, highlight)
        }

        /**
         * Places the marker at the point plus the library offset. It flips the marker left when it
         * would pass the screen width, and up when it would pass 200dp. For example, on a
         * 1080px-wide screen a 300px marker at x 900 is drawn from x 600.
         */
        override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
            // 获取markerView的宽和高
            val screenWidth = ScreenUtil.getScreenWidth(context)
            val maxHeight = ScreenUtil.dp2px(200f)
            val measuredWidth = width.toFloat()
            val measuredHeight = height.toFloat()
            val mOffset2: MPPointF = getOffsetForDrawingAtPoint(posX, posY)
            var x: Float = posX + mOffset2.x
            var y: Float = posY + mOffset2.y
            // 超出边界时移到另一侧绘制
            if (x + measuredWidth > screenWidth) {
                x -= measuredWidth
            }
            if (y + measuredHeight > maxHeight) {
                y -= measuredHeight
            }
            // save the canvas state to have the ability to restore it later
            val saveId: Int = canvas!!.save()
            // translate to the correct position and draw
            canvas.translate(x, y)
            // This is the one-argument View.draw, so the marker layout is drawn at the translated
            // origin. The restore afterwards undoes the translate for the rest of the chart.
            draw(canvas)
            canvas.restoreToCount(saveId)
        }
    }
    companion object{
        /**
         * Opens the screen for a given month. The "selectDate" extra is read back in initView.
         */
        fun start(context: Context, selectDate: String) {
            val starter = Intent(context, HomeDetailFlowActivity::class.java)
            starter.putExtra("selectDate", selectDate)
            context.startActivity(starter)
        }
    }
}
