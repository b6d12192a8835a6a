/*
 * Lists, for the merchant side, the staff counted under one attendance statistic, with avatar,
 * mobile and number of times per person. initView reads business, type and date from the extras,
 * sets the title and asks KaoQinTongjiShopPresenter for the list. The presenter calls
 * getShopSignRecordSuccess, which fills the adapter. Tapping a row opens KaoQinTongjiActivity for
 * that person with isMine false. The same business, type and date held in the fields are passed
 * on.
 */
package com.wm.work.kaoqin

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.kaoqin.ShopSignRecordBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import android.widget.ImageView

/**
 *
 * 考勤统计 商家端
 */
class KaoQinTongjiShopActivity : BaseActivity<KaoQinTongjiShopPresenter>() {

    /**
     * These are kept as fields because the row click handler forwards them to the detail screen.
     */
    var business: String = ""
    var type: String = ""
    var date: String = ""

    private lateinit var adapter: BaseAdapter<ShopSignRecordBean>

    override fun getLayoutId(): Int = R.layout.work_activity_kao_qin_tongji_shop

    override fun getPresenter(): KaoQinTongjiShopPresenter = KaoQinTongjiShopPresenter()

    override fun initData() {

    }

    override fun initView() {
        initBar()
        intent?.extras?.let {

            business = it.getString("business", "")
            type = it.getString("type", "")
            date = it.getString("date", "")

            // Unknown keys, including the empty default, fall back to the generic title.
            mToolBarLayout.mTextTitle.text = when (business) {
                "lack" -> "缺卡统计"
                "late" -> "迟到统计"
                "early" -> "早退统计"
                "miner" -> "旷工统计"

                else -> "统计"
            }
            mPresenter.getShopSignRecord(business, type, date)

        }

        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        // A transparent 10dp divider only spaces the rows apart.
        recycler.addItemDecoration(DividerLineItemDecoration(this)
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(color(R.color.transparent))
        )

        adapter = object : BaseAdapter<ShopSignRecordBean>
        (R.layout.work_kaoqin_item_shop, null, recycler) {
            override fun bind(holder: ViewHolder?, item: ShopSignRecordBean?) {
                // holder is asserted non-null. Each row shows name, mobile and a count taken from
                // times, such as 5次 for 5.
                holder!!.setText(R.id.item_name, item?.name)
                        .setText(R.id.item_mobile, item?.mobile)
                        .setText(R.id.item_status, "${item?.times}次")


                // Loads the item's avatar URL into item_icon, with the default user icon resource
                // passed alongside.
                ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.item_icon), R.mipmap.common_user_icon_default, item?.avatar, ScreenUtil.dp2px(8f))
                // Opens the per-user statistic with isMine false, so that screen sends this row's
                // user_id as the user id.
                ClickUtil.click(holder.itemView) {
                    KaoQinTongjiActivity.start(
                            this@KaoQinTongjiShopActivity,
                            false,
                            business,
                            type,
                            date,
                            item?.user_id.toString()
                    )
                }
            }

        }


    }

    private fun initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg_gray)
                .statusBarDarkFont(true, 0.8f)
                .init()
    }

    fun getShopSignRecordSuccess(data: List<ShopSignRecordBean>?) {
        // Null or empty lists are ignored, keeping whatever rows were already shown.
        if (data?.isEmpty() == false) {
            adapter.setNewData(data)
        }
    }


    companion object {
        fun start(
                context: Context,
                business: String,
                type: String,
                date: String
        ) {
            // These extra keys must match the ones read in initView.
            val intent = Intent(context, KaoQinTongjiShopActivity::class.java)
            intent.putExtra("business", business)
            intent.putExtra("type", type)
            intent.putExtra("date", date)

            context.startActivity(intent)
        }
    }
}
