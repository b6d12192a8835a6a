/*
 * Shows four attendance counts (the late, early, lack and miner fields of MySignInfoBean) for one
 * week or one month, and lets the user switch the period kind and step between periods. Three
 * fields hold the shared state: type picks the period kind, longTime anchors the period, and
 * selectDate is the date string sent with each request. Every period change calls
 * KaoQinMinePresenter.getMySignInfo. Its reply comes back through getMySignInfoSuccess, which
 * fills the counters and sets up their click handlers. Tapping a counter above zero opens
 * KaoQinTongjiActivity for that category.
 */
package com.wm.work.kaoqin

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import com.allen.library.SuperTextView
import com.hjq.toast.ToastUtils
import com.telnono.common.App
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.homework.MySignInfoBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.wm.work.R

import java.util.Date

class KaoQinMineFragment : BaseFragment<KaoQinMinePresenter>() {
    //周/月
    private var type = "month"
    //选中的日期
    private var selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
    /**
     * Millisecond anchor that every range calculation starts from. The arrows move it to the
     * timestamp element of the new range.
     */
    private var longTime = System.currentTimeMillis()


    companion object {
        fun newInstance() = KaoQinMineFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getLayoutId(): Int = R.layout.work_fragment_kao_qin_mine

    override fun getPresenter() = KaoQinMinePresenter()

    override fun initView() {
        // Counters show "0" until the first reply arrives. A null reply leaves them this way.
        requireView().findViewById<SuperTextView>(R.id.stv_chidao).rightTextView.text = String.format(App.INSTANCE.getString(R.string.work_people_time), "0")
        requireView().findViewById<SuperTextView>(R.id.stv_zaotui).rightTextView.text = String.format(App.INSTANCE.getString(R.string.work_people_time), "0")
        requireView().findViewById<SuperTextView>(R.id.stv_queka).rightTextView.text = String.format(App.INSTANCE.getString(R.string.work_people_time), "0")
        requireView().findViewById<SuperTextView>(R.id.stv_kuanggaung).rightTextView.text = String.format(App.INSTANCE.getString(R.string.work_people_time), "0")
        initDataShow()
        // This selects month mode and sends the first request. It calls initDataShow a second
        // time, after resetting the anchor to now.
        changeDate(1)
    }

    private fun initDataShow() {
        if (type == "week") {
            // When getWeek reports 1, longTime itself moves back one day before the range is
            // computed. Later arrow steps therefore start from that earlier day.
            if (TimeFormatUtil.getWeek(Date(longTime)) == 1) {
                longTime = TimeFormatUtil.getPreDayDate(Date(longTime))
            }
            // Only the first two elements, the start and end labels, are used here.
            val week = TimeFormatUtil.getWeekStartAndEnd(Date(longTime))
            requireView().findViewById<TextView>(R.id.tv_date).text = "${week[0]} - ${week[1]}"
        } else if (type == "month") {
            val month = TimeFormatUtil.getMonthStartAndEnd(Date(longTime))
            requireView().findViewById<TextView>(R.id.tv_date).text = month[0]
        }
    }

    override fun initEvent() {
        // btn_left switches to week mode and btn_right to month mode. Each switch restarts at the
        // current period.
        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btn_left -> {
                    changeDate(0)
                }
                R.id.btn_right -> {
                    changeDate(1)
                }
            }
        }
        // Steps back one period. For weeks, the array returned is [startLabel, endLabel,
        // timestamp, date]. For months, it is [label, timestamp, date]. The label, anchor and
        // request date all update before the request is sent.
        ClickUtil.click(requireView().findViewById(R.id.iv_left), object : ClickUtil.Click {
            override fun click(view: View) {
                if (type == "week") {
                    val week = TimeFormatUtil.getPreWeekStartAndEnd(Date(longTime))
                    requireView().findViewById<TextView>(R.id.tv_date).text = "${week[0]} - ${week[1]}"

                    longTime = week[2].toLong()
                    selectDate = week[3]

                } else if (type == "month") {
                    val month = TimeFormatUtil.getPreMonthStartAndEnd(Date(longTime))
                    requireView().findViewById<TextView>(R.id.tv_date).text = month[0]

                    longTime = month[1].toLong()
                    selectDate = month[2]
                }
                mPresenter.getMySignInfo(type, selectDate)
            }

        })
        ClickUtil.click(requireView().findViewById(R.id.iv_right), object : ClickUtil.Click {
            override fun click(view: View) {
                if (type == "week") {
                    // The guard returns before any state changes, so no request is made when the
                    // shown period is already the current one.
                    if (TimeFormatUtil.isThisWeek(longTime)) {
                        ToastUtils.show("不能选择未来的日子")
                        return
                    }
                    val week = TimeFormatUtil.getNextWeekStartAndEnd(Date(longTime))
                    requireView().findViewById<TextView>(R.id.tv_date).text = "${week[0]} - ${week[1]}"

                    longTime = week[2].toLong()
                    selectDate = week[3]

                } else if (type == "month") {
                    if (TimeFormatUtil.isThisMonth(longTime)) {
                        ToastUtils.show("不能选择未来的日子")
                        return
                    }
                    val month = TimeFormatUtil.getNextMonthStartAndEnd(Date(longTime))
                    requireView().findViewById<TextView>(R.id.tv_date).text = month[0]

                    longTime = month[1].toLong()
                    selectDate = month[2]
                }
                mPresenter.getMySignInfo(type, selectDate)
            }

        })
    }

    //切换日期
    private fun changeDate(mode: Int) {
        SpUtil.getInt("shop_id", -1)

        // Any mode other than 0 means month.
        type = if (mode == 0) "week" else "month"

        // Resetting both fields drops any earlier arrow navigation, so the new mode always opens
        // on the current week or month.
        selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
        longTime = System.currentTimeMillis()
        initDataShow()

        mPresenter.getMySignInfo(type, selectDate)
    }

    override fun initData() {

    }

    /**
     * Called by the presenter with the reply's data. A null reply changes nothing on screen.
     */
    fun getMySignInfoSuccess(data: MySignInfoBean?) {
        if (data == null) return
        requireView().findViewById<SuperTextView>(R.id.stv_chidao).rightTextView.text = String.format(App.INSTANCE.getString(R.string.work_people_time), data.late_num)
        requireView().findViewById<SuperTextView>(R.id.stv_zaotui).rightTextView.text = String.format(App.INSTANCE.getString(R.string.work_people_time), data.early_num)
        requireView().findViewById<SuperTextView>(R.id.stv_queka).rightTextView.text = String.format(App.INSTANCE.getString(R.string.work_people_time), data.lack_num)
        requireView().findViewById<SuperTextView>(R.id.stv_kuanggaung).rightTextView.text = String.format(App.INSTANCE.getString(R.string.work_people_time), data.miner_num)
        // The click handlers are set again on every reply and capture this reply's counts. type
        // and selectDate are read from the fields at tap time. The detail screen opens only when
        // the count string is non-empty and greater than 0.
        ClickUtil.click(requireView().findViewById(R.id.stv_chidao), object : ClickUtil.Click {
            override fun click(view: View) {
                if (!TextUtils.isEmpty(data.late_num) && data.late_num.toInt() > 0) {
                    KaoQinTongjiActivity.start(context!!, true, "late", type, selectDate, "")
                }
            }

        })
        ClickUtil.click(requireView().findViewById(R.id.stv_zaotui), object : ClickUtil.Click {
            override fun click(view: View) {
                if (!TextUtils.isEmpty(data.early_num) && data.early_num.toInt() > 0) {
                    KaoQinTongjiActivity.start(context!!, true, "early", type, selectDate, "")
                }
            }

        })
        ClickUtil.click(requireView().findViewById(R.id.stv_queka), object : ClickUtil.Click {
            override fun click(view: View) {
                if (!TextUtils.isEmpty(data.lack_num) && data.lack_num.toInt() > 0) {
                    KaoQinTongjiActivity.start(context!!, true, "lack", type, selectDate, "")
                }
            }

        })
        ClickUtil.click(requireView().findViewById(R.id.stv_kuanggaung), object : ClickUtil.Click {
            override fun click(view: View) {
                if (!TextUtils.isEmpty(data.miner_num) && data.miner_num.toInt() > 0) {
                    KaoQinTongjiActivity.start(context!!, true, "miner", type, selectDate, "")
                }
            }

        })
    }

    override fun loadData() {

    }
}
