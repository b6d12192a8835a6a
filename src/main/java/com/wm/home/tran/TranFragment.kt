/*
 * Shows one conversion funnel for the period type given in its arguments: total, deduplicated,
 * intent and deal customers. It requests the funnel through TranPresenter on start and again
 * whenever a TrendRefreshBean arrives on "home_tran_funnel_refresh". The latest shop id and date
 * are kept across reloads. On success it fills the labels and posts any work_url on "tranUrl" for
 * the hosting fragment.
 */
package com.wm.home.tran

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.home.TranFunnelBean
import com.telnono.common.utils.SpUtil
import com.telnono.common.utils.TimeFormatUtil
import com.wm.home.R
import com.wm.home.data.TrendRefreshBean

class TranFragment : BaseFragment<TranPresenter>() {
    /**
     * Passed unchanged to the API; it is set only from arguments.
     */
    private var type: String = "day";//day week month
    private var shop_id: Int = -1; //门店id
    private var date: String = TimeFormatUtil.formatB(System.currentTimeMillis());

    companion object {
        fun newInstance(shop_id: Int, type: String, date: String): TranFragment {

            val args = Bundle()
            args.putString("type", type)
            args.putInt("id", shop_id)
            args.putString("date", date)

            val fragment = TranFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.home_fragment_tran2

    override fun getPresenter(): TranPresenter = TranPresenter()

    override fun initView() {
        if (arguments != null) {
            type = arguments!!.getString("type", "day");
            shop_id = arguments!!.getInt("id", -1);
            // newInstance always puts the "date" key, so the passed string replaces the default
            // even when it is empty.
            date = arguments!!.getString("date", date)
        }

    }

    override fun initData() {
        mPresenter.getTranFunnel(shop_id, type, date);
        LiveEventBus.get("home_tran_funnel_refresh", TrendRefreshBean::class.java)
            .observe(this, Observer {
                // A shopId of zero or less means no shop was given, so the id stored in SpUtil is
                // used. For example, -1 falls back to SpUtil's "shop_id".
                shop_id = if (it.shopId <= 0) SpUtil.getInt("shop_id", -1) else it.shopId;
                // An empty date keeps the previous one, so a refresh without a date reloads the
                // same period.
                date = if (TextUtils.isEmpty(it.date)) date else it.date;
                mPresenter.getTranFunnel(shop_id, type, date);
            })


    }


    override fun loadData() {


    }

    /**
     * A null data leaves the view untouched.
     */
    fun getTranFunnelSuccess(data: TranFunnelBean?) {
        data?.run {
            requireView().findViewById<TextView>(R.id.tv_all)?.text = "总客流:${total.number}人"
            requireView().findViewById<TextView>(R.id.tv_repeat)?.text = "去重客流:${repeat.number}人"
            requireView().findViewById<TextView>(R.id.tv_intent)?.text = "商机客户:${intent.number}人占比${intent.percent}"
            requireView().findViewById<TextView>(R.id.tv_deal)?.text = "成交客户:${deal.number}人占比${deal.percent}"
            requireView().findViewById<TextView>(R.id.tv_info)?.text = deal_info


            //保存引导
            if (TextUtils.isEmpty(work_url)) return;

            LiveEventBus.get("tranUrl",String::class.java).post(work_url)


        }


    }


}
