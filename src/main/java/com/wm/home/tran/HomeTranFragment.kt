/*
 * Shows the conversion funnel in three tabs (day, week and month), each a TranFragment, with a
 * date picker and a clickable title. Picking a date posts a TrendRefreshBean on the
 * "home_tran_funnel_refresh" bus channel, and every TranFragment observing it reloads its funnel.
 * The child fragments post the funnel's work_url on the "tranUrl" channel. This fragment keeps
 * that URL so that tapping the title can open it through the router. No direct references link
 * parent and children: state passes only through these two LiveEventBus channels.
 */
package com.wm.home.tran

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseFragment
import com.telnono.common.dialog.CalendarDialogNew
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabLayout
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.wm.home.R
import com.wm.home.data.TrendRefreshBean

class HomeTranFragment : BaseFragment<HomeTranPresenter>() {
    /**
     * Empty until a date is picked. While empty, the date label shows formatM of the current time;
     * otherwise it shows this string with hyphens turned into dots.
     */
    var selectDataTran: String = "";
    /**
     * Stays at -1 until refresh() runs. When the posted shop id is zero or less, TranFragment uses
     * the id stored in SpUtil instead.
     */
    var shop_id: Int = -1 //门店id
    /**
     * Holds the latest URL posted by any TranFragment, so a later post replaces an earlier one.
     */
    var tranUrl: String? = ""

    companion object {
        fun newInstance(): HomeTranFragment {

            val args = Bundle()

            val fragment = HomeTranFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.home_fragment_home_tran

    override fun getPresenter(): HomeTranPresenter = HomeTranPresenter()


    override fun initData() {
        LiveEventBus.get("tranUrl",String::class.java).observe(this, Observer {
            tranUrl=it
        })
    }



    override fun initEvent() {
        ClickUtil.click(requireView().findViewById<ImageView>(R.id.iv_date_tran)) {
            // Opens the calendar on today, formatted by formatB, when no date has been picked yet.
            if (TextUtils.isEmpty(selectDataTran)) selectDataTran = TimeFormatUtil.formatB(System.currentTimeMillis());
            CalendarDialogNew(context, selectDataTran, false).setConfirmListener { dialog, s ->
                selectDataTran = s;
                requireView().findViewById<TextView>(R.id.tv_date_tran).text =
                    if (TextUtils.isEmpty(selectDataTran)) TimeFormatUtil.formatM(System.currentTimeMillis())
                    else selectDataTran.replace("-", ".");

                // Sends the current shop_id as it is, even -1, and the picked date. Each
                // subscribed TranFragment keeps its own period type and reloads with this date.
                LiveEventBus.get("home_tran_funnel_refresh", TrendRefreshBean::class.java)
                    .post(TrendRefreshBean(shop_id, date = selectDataTran))
            }.show();
        }

        ClickUtil.click(requireView().findViewById<TextView>(R.id.tv_title_tran)){
            // Does nothing until a child has posted a non-empty URL.
            if(TextUtils.isEmpty(tranUrl))return@click;
            ARouter.getInstance().build("/work/CustomerWebActivity")
                .withString("url",tranUrl)
                .withInt("type",0)
                .navigation()
        }

    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_date_tran).text = TimeFormatUtil.formatM(System.currentTimeMillis())

        val list = arrayListOf(TabItem("日"), TabItem("周"), TabItem("月"));
        // Each child reads the shop id from SpUtil when it is created and gets an empty date
        // argument.
        val list2 = arrayListOf(
            TranFragment.newInstance(SpUtil.getInt("shop_id", -1), "day",""),
            TranFragment.newInstance(SpUtil.getInt("shop_id", -1), "week",""),
            TranFragment.newInstance(SpUtil.getInt("shop_id", -1), "month","")
        );
        requireView().findViewById<TabLayout>(R.id.tabLayout_tran).setTabData(
            list,
            childFragmentManager,
            R.id.fragment_tran,
            list2
        )
        // Index 2 is the third tab, "月", so the month funnel is shown first.
        requireView().findViewById<TabLayout>(R.id.tabLayout_tran).setCurrentTab(2)
    }


    override fun loadData() {

    }

    /**
     * Updates only the label and shop_id. It posts no reload, so the children pick up the new
     * shop_id only when the next date is picked.
     */
    fun refresh() {
        //刷新时间
        requireView().findViewById<TextView>(R.id.tv_date_tran).text =
            if (TextUtils.isEmpty(selectDataTran)) TimeFormatUtil.formatM(System.currentTimeMillis())
            else selectDataTran.replace("-", ".");
        //门店
        shop_id = SpUtil.getInt("shop_id", -1)
    }


}
