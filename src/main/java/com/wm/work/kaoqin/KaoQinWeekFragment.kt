/*
 * Shows a shop's attendance summary (signed-in, late, early-leave, missing-punch and the miner_num
 * count) for one week or one month, and lets the user page between periods. The state lives in
 * type, longTime and selectDate. initView and the radio group go through changeDate, which resets
 * that state to now. The arrow buttons move it by one period through the TimeFormatUtil range
 * helpers. Each change calls the presenter, whose response comes back through
 * getShopSignInfoSuccess to fill the counts and bind the detail-screen clicks.
 */
package com.wm.work.kaoqin

import android.os.Bundle
import android.text.TextUtils
import com.hjq.toast.ToastUtils
import com.telnono.common.App
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.shop.ShopSignInfoBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.wm.work.R
import kotlinx.android.synthetic.main.work_fragment_kao_qin_week.*
import java.util.Date

class KaoQinWeekFragment : BaseFragment<KaoQinWeekPresenter>() {
    /**
     * Either "week" or "month". It chooses which TimeFormatUtil range helpers run and is sent as
     * the request's type; the initial "month" is replaced by changeDate during initView.
     */
    private var type = "month"

    /**
     * Date string sent to the server and to the detail screens. It is reset to today's formatB
     * value on every mode switch and replaced by the range helper's last element when paging.
     */
    private var selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())


    /**
     * Reference instant in millis for the period on screen; the previous and next helpers compute
     * the neighbouring period from it.
     */
    private var longTime: Long = System.currentTimeMillis()

    /**
     * Stays -1 until initView reads "shop_id" from SpUtil, and -1 is also the fallback that would
     * then be sent with every request.
     */
    private var shopId = -1

    companion object {
        fun newInstance(): KaoQinWeekFragment {
            val args = Bundle()
            val fragment = KaoQinWeekFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.work_fragment_kao_qin_week
    }

    override fun initView() {

        // Every count starts as a "0" placeholder until the first response arrives.
        stv_chidao.getRightTextView()
            .setText(String.format(App.INSTANCE.getString(R.string.work_people_num), "0"))
        stv_zaotui.getRightTextView()
            .setText(String.format(App.INSTANCE.getString(R.string.work_people_num), "0"))
        stv_queka.getRightTextView()
            .setText(String.format(App.INSTANCE.getString(R.string.work_people_num), "0"))
        stv_kuanggaung.getRightTextView()
            .setText(String.format(App.INSTANCE.getString(R.string.work_people_num), "0"))

        shopId = SpUtil.getInt("shop_id", -1)


        //今天是星期天的话应该要取上周
        initDataShow()
        // Month mode matches the initial type; changeDate resets the reference time to now,
        // repaints the label and sends the first request.
        changeDate(1)
    }

    private fun initDataShow() {
        // When getWeek returns 1 (Sunday, per the note in initView), the reference time moves back
        // one day before the range is built. Month mode is not shifted.
        if (type == "week" && TimeFormatUtil.getWeek(Date(longTime)) == 1) {
            longTime = TimeFormatUtil.getPreDayDate(Date(longTime))
        }

        // The week label joins the start and end elements with " - ", while the month label uses
        // only the first element.
        if (type == "week") {
            val list = TimeFormatUtil.getWeekStartAndEnd(Date(longTime))
            tv_date.text = list[0] + " - " + list[1]
        } else if (type == "month") {
            val list = TimeFormatUtil.getMonthStartAndEnd(Date(longTime))
            tv_date.text = list[0]
        }
    }

    override fun initEvent() {
        // btn_left selects week and btn_right selects month; a switch always jumps back to the
        // current period instead of keeping the paged one.
        radio_group.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.btn_left) {
                changeDate(0)
            } else if (i == R.id.btn_right) {
                changeDate(1)
            }
        }

        ClickUtil.click(iv_left) {
            if (type == "week") {
                // Week helpers return [start, end, reference millis as text, selectDate] and month
                // helpers return [label, millis, selectDate], so the indices differ between the
                // two branches.
                val list = TimeFormatUtil.getPreWeekStartAndEnd(Date(longTime))
                tv_date.text = list[0] + " - " + list[1]
                longTime = list[2].toLong()
                selectDate = list[3]
            } else if (type == "month") {
                val list = TimeFormatUtil.getPreMonthStartAndEnd(Date(longTime))
                tv_date.text = list[0]
                longTime = list[1].toLong()
                selectDate = list[2]
            }

            mPresenter.getShopSignInfo(shopId, type, selectDate)
        }

        ClickUtil.click(iv_right) {
            if (type == "week") {
                // Forward paging stops at the current week or month, so a period after today is
                // never requested; only the toast is shown.
                if (TimeFormatUtil.isThisWeek(longTime)) {
                    ToastUtils.show("不能选择未来的日子")
                    return@click
                }

                val list = TimeFormatUtil.getNextWeekStartAndEnd(Date(longTime))
                tv_date.text = list[0] + " - " + list[1]
                longTime = list[2].toLong()
                selectDate = list[3]
            } else if (type == "month") {
                if (TimeFormatUtil.isThisMonth(longTime)) {
                    ToastUtils.show("不能选择未来的日子")
                    return@click
                }

                val list = TimeFormatUtil.getNextMonthStartAndEnd(Date(longTime))
                tv_date.text = list[0]
                longTime = list[1].toLong()
                selectDate = list[2]
            }

            mPresenter.getShopSignInfo(shopId, type, selectDate)
        }

    }

    /**
     * 0 means week and any other value means month.
     */
    private fun changeDate(i: Int) {
        type = if (i == 0) "week" else "month"
        selectDate = TimeFormatUtil.formatB(System.currentTimeMillis())
        longTime = System.currentTimeMillis()
        initDataShow()
        mPresenter.getShopSignInfo(shopId, type, selectDate)
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun getPresenter(): KaoQinWeekPresenter {
        return KaoQinWeekPresenter()
    }

    /**
     * A null result, including an empty HTTP response passed on by the presenter, leaves the
     * previous counts and click handlers in place.
     */
    fun getShopSignInfoSuccess(data: ShopSignInfoBean?) {
        if(data==null){
            return
        }

        tv_people.text = String.format(App.INSTANCE.getString(R.string.work_people_chuqin), data.sign_num )
        stv_chidao.getRightTextView().text = String.format(
            App.INSTANCE.getString(R.string.work_people_num),
            data.late_num
        )
        stv_zaotui.getRightTextView().text = String.format(
            App.INSTANCE.getString(R.string.work_people_num),
            data.early_num
        )
        stv_queka.getRightTextView().text = String.format(
            App.INSTANCE.getString(R.string.work_people_num),
            data.no_sign_times
        )
        stv_kuanggaung.getRightTextView().text = String.format(
            App.INSTANCE.getString(R.string.work_people_num),
            data.miner_num
        )

        // The click handlers are rebound on every response, so they capture the latest data, while
        // type and selectDate are read at click time. Each row opens KaoQinTongjiShopActivity with
        // its own key ("late", "early", "lack", "miner") only when its count is non-empty and
        // above zero: for example, "3" opens the list and "0" does nothing.
        ClickUtil.click(stv_chidao) {
            if (!TextUtils.isEmpty(data.late_num)) {
                val late_num = data.late_num
                if (late_num.toInt() > 0) {
                    KaoQinTongjiShopActivity.start(context!!, "late", type, selectDate)
                }
            }
        }

        ClickUtil.click(stv_zaotui) {
            if (!TextUtils.isEmpty(data.early_num)) {
                val early_num = data.early_num
                if (early_num.toInt() > 0) {
                    KaoQinTongjiShopActivity.start(context!!, "early", type, selectDate)
                }
            }
        }

        ClickUtil.click(stv_queka) {
            if (!TextUtils.isEmpty(data.no_sign_times)) {
                val no_sign_times = data.no_sign_times
                if (no_sign_times.toInt() > 0) {
                    KaoQinTongjiShopActivity.start(context!!, "lack", type, selectDate)
                }
            }
        }

        ClickUtil.click(stv_kuanggaung) {
            if (!TextUtils.isEmpty(data.miner_num)) {
                val miner_num = data.miner_num
                if (miner_num.toInt() > 0) {
                    KaoQinTongjiShopActivity.start(context!!, "miner", type, selectDate)
                }
            }
        }
    }

}
