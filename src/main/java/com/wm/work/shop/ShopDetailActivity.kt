/*
 * Shows one shop's details. start packs a ShopBean into the "bean" extra, initView unpacks it and
 * fills the header from it, and initTab then builds day, week and month chart tabs keyed by the
 * shop's id. The bean is the only state these steps share, so it must be read before initTab runs;
 * the status bar is styled last.
 */
package com.wm.work.shop

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.App
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabLayout
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.wm.work.R
import java.io.Serializable

class ShopDetailActivity : BaseActivity<ShopDetailPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.work_activity_shop_detail
    }

    override fun getPresenter(): ShopDetailPresenter {
        return ShopDetailPresenter()
    }

    /**
     * Set once in initView from the intent extra, and stays null when no extra is present.
     */
    private var shopBean: ShopBean? = null

    override fun initView() {
        // The extra is cast straight to ShopBean, so any other Serializable stored under "bean"
        // throws ClassCastException; initInfo runs only when an extra exists.
        intent?.extras?.getSerializable("bean")?.let {
            shopBean = it as ShopBean
            initInfo()
        }

        findViewById<ImageView>(R.id.right_img).visibility = View.GONE

        initTab()

        initBar()
    }

    /**
     * Copies the bean's cover, name, account, statistics and shop code into the header views;
     * without a cover URL the empty-shop mipmap is shown.
     */
    private fun initInfo() {
        shopBean?.let {
            ImageLoader.getInstance().load(
                findViewById(R.id.iv_icon),
                R.mipmap.work_empty_shop_icon,
                it.cover_map,
                ScreenUtil.dp2px(8f)
            )

            findViewById<TextView>(R.id.tv_shop_name).text = it.shop_name
            findViewById<TextView>(R.id.tv_mobile).text = it.account
            findViewById<TextView>(R.id.tv1).text = it.calc?.come_uv
            findViewById<TextView>(R.id.tv2).text = it.calc?.order_num
            findViewById<TextView>(R.id.tv3).text = it.calc?.turn_over
            findViewById<TextView>(R.id.tv4).text = it.calc?.turn_rate + "%"
            findViewById<TextView>(R.id.tv_shop_code).text = "店铺码：${it.shops_code}"
            // The localized work_chengjiaolv format receives the deal rate with the percent sign
            // already appended, so deal_rate "12" is passed in as "12%".
            findViewById<TextView>(R.id.tv_chengjiao).text =
                String.format(App.INSTANCE.getString(R.string.work_chengjiaolv),
                    it.calc?.deal_rate + "%")
        }
    }

    companion object {
        /**
         * A null item is put as a null Serializable extra, and initView then leaves shopBean
         * unset.
         */
        fun start(context: Context, item: ShopBean?) {
            val intent = Intent(context, ShopDetailActivity::class.java)
            intent.putExtra("bean", item as Serializable?)
            context.startActivity(intent)
        }
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_accent)
            .statusBarDarkFont(false, 0.8f)
            .init()
    }

    /**
     * Labels and fragments are paired by position, so the day, week and month labels must stay in
     * the same order as the "day", "week" and "month" fragments. shopBean must already be set,
     * because its id is read with !!.
     */
    private fun initTab() {
        val list = arrayListOf(
            TabItem("日"),
            TabItem("周"),
            TabItem("月")
        )
        val items = arrayListOf<Fragment>(
            ShopChartFragment.newInstance(shopBean!!.id,
                "day"),
            ShopChartFragment.newInstance(shopBean!!.id,
                "week"),
            ShopChartFragment.newInstance(shopBean!!.id,
                "month")
        )
        findViewById<TabLayout>(R.id.tabLayout).setTabData(list,
            supportFragmentManager,
            R.id.chart_frame,
            items)
        // Index 0 selects the day chart as the first tab shown.
        findViewById<TabLayout>(R.id.tabLayout).setCurrentTab(0)
    }


    override fun initData() {
    }


}
