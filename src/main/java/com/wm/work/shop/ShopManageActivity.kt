/*
 * Lists the user's shops. ShopManagePresenter fetches the list, and getShopListSuccess hands it to
 * a RecyclerView adapter whose rows show each shop's cover, name, account, statistics and code.
 * The list is fetched on first load, on pull-to-refresh, and whenever something posts to
 * "shop_list_refresh" on LiveEventBus. Tapping a row opens ShopDetailActivity, tapping the code
 * opens a copy dialog, and the toolbar's right button opens AddShopActivity but is shown only to
 * users of type 1.
 */
package com.wm.work.shop

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telnono.common.App
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.shop.ShopBean
import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.user.data.UserBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.CopyUtils
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R

class ShopManageActivity : BaseActivity<ShopManagePresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.work_activity_shop_manage
    }

    override fun getPresenter(): ShopManagePresenter {
        return ShopManagePresenter()
    }

    override fun initView() {
        initBar()

        // The observer runs again on every user change, so the button always follows the current
        // user's type; a null user leaves the visibility unchanged.
        userViewModel.user.observe(this, Observer<UserBean> {
            it?.let {
                mToolBarLayout.rightButton.visibility = if (it.type == 1) View.VISIBLE else View.GONE
            }
        })

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        // A transparent 10dp divider only adds vertical spacing between shop cards.
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            DividerLineItemDecoration(this).setPaintWidth(ScreenUtil.dp2px(10f))
                .setPaintColor(this.color(R.color.transparent))
        )
        // The adapter starts with null data and gets its rows later through getShopListSuccess.
        adapter = object :
            BaseAdapter<ShopBean>(R.layout.work_shop_item_manage, null, findViewById<RecyclerView>(R.id.recycler)) {
            override fun bind(holder: ViewHolder?, item: ShopBean?) {
                // A binding with a missing holder or item is skipped and sets up no views or
                // clicks.
                if (holder == null || item == null) return
                ImageLoader.getInstance().load(holder.getView(R.id.iv_icon), R.mipmap.work_empty_shop_icon, item.cover_map, ScreenUtil.dp2px(8f), true)
                // calc is read without a null check here, so every shop in the list must carry a
                // calc object.
                holder.setText(R.id.tv_shop_name, item.shop_name)
                    .setText(R.id.tv_mobile, item.account)
                    .setText(R.id.tv_chengjiao, String.format(App.INSTANCE.getString(R.string.work_chengjiaolv), item.calc.deal_rate + "%"))
                    .setText(R.id.tv1, item.calc.come_uv)
                    .setText(R.id.tv2, item.calc.order_num)
                    .setText(R.id.tv3, item.calc.turn_over)
                    .setText(R.id.tv4, item.calc.turn_rate + "%")
                    .setText(R.id.tv_shop_code, "店铺码：${item.shops_code}")

                ClickUtil.click(holder.getView(R.id.tv_shop_code), object : ClickUtil.Click {
                    override fun click(view: View) {
                        // A shop with an empty or null code opens no dialog.
                        if (TextUtils.isEmpty(item.shops_code)) return
                        val dialog = TipAppleDialog(this@ShopManageActivity).setTitle("店铺码")
                            .setContent(item.shops_code)
                            .setConfirmText("复制")
                            .setConfirmListener(object : TipAppleDialog.OnConfirmListener {
                                override fun onConfirm(dialog: TipAppleDialog) {
                                    dialog.dismiss()
                                    CopyUtils.copy(this@ShopManageActivity, item.shops_code)
                                }
                            })
                        // After the builder calls, the content text is restyled as grey 21sp bold
                        // so the code itself stands out.
                        dialog.dialog_content.setTextColor(color(R.color.common_666))
                        dialog.dialog_content.textSize = 21f
                        dialog.dialog_content.typeface = Typeface.DEFAULT_BOLD

                        dialog.show()
                    }
                })

                // A tap anywhere on the row passes the whole bean to ShopDetailActivity, which
                // needs its id for the chart tabs.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        ShopDetailActivity.start(this@ShopManageActivity, item)
                    }
                })
            }
        }

        wrapRefresh(findViewById<RecyclerView>(R.id.recycler))
        // Pull-to-refresh fetches the whole list again, and load-more is switched off, so every
        // shop comes from a single request.
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mPresenter.getShopList()
                // The indicator closes right away, not when the request finishes, so it does not
                // show whether the reload succeeded.
                it.finishRefresh();
            }
        }).setEnableLoadMore(false)

    }

    override fun initData() {
        mPresenter.getShopList()

        // The Int payload is ignored: any post to this key triggers a full fetch, and the observer
        // is tied to this activity's lifecycle.
        LiveEventBus.get("shop_list_refresh", Int::class.java).observe(this, Observer {
            mPresenter.getShopList()
        })
    }

    override fun initEvent() {
        // initView controls whether this button is visible; here only its click is wired.
        ClickUtil.click(mToolBarLayout.rightButton, object : ClickUtil.Click {
            override fun click(view: View) {
                AddShopActivity.start(this@ShopManageActivity)
            }
        })
    }

    /**
     * Assigned in initView, which must run before any list result reaches getShopListSuccess.
     */
    private lateinit var adapter: BaseAdapter<ShopBean>
    fun getShopListSuccess(data: List<ShopBean>?) {
        // A null or empty result returns early, so the adapter keeps whatever rows it was already
        // showing instead of clearing them.
        if (data.isNullOrEmpty()) return
        adapter.setNewData(data)
    }


    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8f)
            .init()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ShopManageActivity::class.java))
        }
    }
}
