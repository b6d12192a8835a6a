/*
 * Hosts the home customer-flow panel, which has a date label and picker, a three-tab chart area
 * with one CustomerFlowFragment per day, week and month period, and four legend toggles. Picking a
 * date stores it in selectDate and posts a TrendRefreshBean on the event bus. Toggling a legend
 * flips its flag and posts a LineShowBean, so the charts are driven through bus listeners rather
 * than direct calls. Callers use refresh() to resync the date label and reload shop_id, which the
 * date handler then sends out.
 */
package com.wm.home.flow

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.home.HomeIntentDealInfoBean
import com.telnono.common.dialog.CalendarDialogNew
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabLayout
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.wm.home.R
import com.wm.home.data.LineShowBean
import com.wm.home.data.TrendRefreshBean

class HomeFlowFragment : BaseFragment<HomeFlowPresenter>() {

    companion object {
        fun newInstance() = HomeFlowFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * These are the visibility flags for the four chart lines: deal and intent start hidden, old
     * and new start shown. The click guards in initEvent keep at least one of them true.
     */
    private var showDealLine = false
    private var showIntentLine = false
    private var showOldLine = true
    private var showNewLine = true
    /**
     * An empty string means no date has been chosen yet, and the label then falls back to the
     * current time formatted by formatM.
     */
    var selectDate = ""
    /**
     * This stays -1 until refresh() loads it from SpUtil, and it is the shop id sent with
     * date-change events.
     */
    var shop_id = -1

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home_flow
    }

    override fun getPresenter(): HomeFlowPresenter {
        return HomeFlowPresenter()
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_date)
            .text = TimeFormatUtil.formatM(System.currentTimeMillis())
        // Each tab's chart fragment gets the stored shop id, its own period key and an empty date
        // string.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setTabData(
                arrayListOf(
                    TabItem("日"),
                    TabItem("周"),
                    TabItem("月")
                ),
                childFragmentManager,
                R.id.chart_frame,
                arrayListOf<Fragment>(
                    CustomerFlowFragment.Companion.newInstance(
                        SpUtil.getInt("shop_id", -1), "day", ""
                    ),
                    CustomerFlowFragment.Companion.newInstance(
                        SpUtil.getInt("shop_id", -1), "week", ""
                    ),
                    CustomerFlowFragment.Companion.newInstance(
                        SpUtil.getInt("shop_id", -1), "month", ""
                    )
                )
            )
        // Index 2 selects the third tab, the month chart.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .currentTab = 2
    }

    override fun initData() {
    }

    override fun initEvent() {
        ClickUtil.click(requireView().findViewById<ImageView>(R.id.iv_date), object : ClickUtil.Click {
            override fun click(view: View?) {
                // The first time the picker opens, it is seeded with now formatted by formatB;
                // later openings reuse the last confirmed date.
                if (TextUtils.isEmpty(selectDate)) {
                    selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
                }
                CalendarDialogNew(
                    context,
                    selectDate,
                    false
                )
                    .setConfirmListener(object : CalendarDialogNew.OnConfirmListener {
                        override fun onConfirm(cdn: CalendarDialogNew, s: String) {
                            selectDate = s
                            // The label shows the picked date with each '-' replaced by '.', or
                            // the formatM form of now if the dialog returned an empty string.
                            requireView().findViewById<TextView>(R.id.tv_date)
                                .text = if (TextUtils.isEmpty(selectDate))
                                    TimeFormatUtil.formatM(System.currentTimeMillis())
                                else
                                    selectDate.replace("-", ".")
                            // Posts the new date with the current shop_id on this key for the
                            // chart listeners, without calling the tab fragments directly.
                            LiveEventBus.get("home_customer_trend_refresh", TrendRefreshBean::class.java)
                                .post(TrendRefreshBean(shop_id, selectDate))
                        }

                    })
                    .show()
            }
        })
        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.deal_label_layout), object : ClickUtil.Click {
            override fun click(view: View?) {
                // This refuses to hide the last visible line. If only deal is shown, a click shows
                // a toast and returns before the flag flips; otherwise the flag toggles and
                // showLine restyles the entry.
                if (showDealLine && !showNewLine && !showOldLine && !showIntentLine) {
                    ToastUtils.show("至少要显示一个")
                    return
                }
                showDealLine = !showDealLine
                showLine("deal", showDealLine, requireView()?.findViewById<ImageView>(R.id.deal_label_iv)!!, requireView()?.findViewById<TextView>(R.id.deal_label_tv)!!)
            }
        })
        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.intent_label_layout), object : ClickUtil.Click {
            override fun click(view: View?) {
                if (showIntentLine && !showNewLine && !showOldLine && !showDealLine) {
                    ToastUtils.show("至少要显示一个")
                    return
                }
                showIntentLine = !showIntentLine
                showLine("intent", showIntentLine, requireView()?.findViewById<ImageView>(R.id.intent_label_iv)!!, requireView()?.findViewById<TextView>(R.id.intent_label_tv)!!)
            }
        })
        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.old_label_layout), object : ClickUtil.Click {
            override fun click(view: View?) {
                // Old and new start shown, so the first click here hides old. Once new is hidden
                // too, clicking old again is blocked.
                if (showOldLine && !showNewLine && !showDealLine && !showIntentLine) {
                    ToastUtils.show("至少要显示一个")
                    return
                }
                showOldLine = !showOldLine
                showLine("old", showOldLine, requireView()?.findViewById<ImageView>(R.id.old_label_iv)!!, requireView()?.findViewById<TextView>(R.id.old_label_tv)!!)
            }
        })
        ClickUtil.click(requireView().findViewById<LinearLayout>(R.id.new_label_layout), object : ClickUtil.Click {
            override fun click(view: View?) {
                if (showNewLine && !showDealLine && !showOldLine && !showIntentLine) {
                    ToastUtils.show("至少要显示一个")
                    return
                }
                showNewLine = !showNewLine
                showLine("new", showNewLine, requireView()?.findViewById<ImageView>(R.id.new_label_iv)!!, requireView()?.findViewById<TextView>(R.id.new_label_tv)!!)
            }
        })
    }

    /**
     * A hidden entry is dimmed to image alpha 100 of 255 with grey text, and a shown one gets full
     * alpha and black text. The label and new state are then posted on the line-visibility key.
     */
    private fun showLine(label: String, showLine: Boolean, labelIv: ImageView, labelTv: TextView) {
        labelIv.setImageAlpha(if (showLine) 255 else 100)
        labelTv.setTextColor(
            color(
                if (showLine) R.color.common_text_black
                else R.color.common_999
            )
        )
        LiveEventBus.get<Any>("home_line_show_hidden").post(
            LineShowBean(showLine, label)
        )
    }

    /**
     * Copies circle and same from the bean into the two up labels; a null bean leaves both labels
     * unchanged.
     */
    fun setUpText(increase: HomeIntentDealInfoBean.IncreaseBean?) {
        increase?.apply {
            requireView()?.findViewById<TextView>(R.id.tv_up1)?.text = circle
            requireView()?.findViewById<TextView>(R.id.tv_up2)?.text = same
        }
    }

    /**
     * Rebuilds the date label from selectDate and reloads shop_id, so later date events carry the
     * current shop.
     */
    fun refresh() {
        requireView().findViewById<TextView>(R.id.tv_date)
            .text = if (TextUtils.isEmpty(selectDate))
                TimeFormatUtil.formatM(System.currentTimeMillis())
            else
                selectDate.replace("-", ".")
        shop_id = SpUtil.getInt("shop_id", -1)
    }

    override fun loadData() {
    }

}
