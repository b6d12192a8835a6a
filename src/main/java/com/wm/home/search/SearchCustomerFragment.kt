/*
 * Shows customer search results as a paged list: SmartRefreshHelper pulls each page through the
 * DataSource, which calls SearchCustomerPresenter.search with the current keyword and the fixed
 * type "customer". The keyword starts empty. Every "search_keyword" event replaces it and triggers
 * a refresh, while a "customer_list_refresh" event refreshes with the same keyword. Tapping a row
 * records the keyword against that customer, then opens the customer screen. The call icon opens
 * the dialer.
 */
package com.wm.home.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.home.R

import io.reactivex.Flowable
import kotlinx.android.synthetic.main.home_fragment_search_customer.*

class SearchCustomerFragment : BaseFragment<SearchCustomerPresenter>() {

    //搜索框文字
    var keyword = ""
    // Nullable and created in initView. initData and the event observers reach it through ?., so
    // they do nothing if initView has not run yet.
    private var smartRefreshHelper : SmartRefreshHelper<CustomerListBean.DataBean>? =null
    private  lateinit var adapter:BaseAdapter<CustomerListBean.DataBean>
    override fun getLayoutId(): Int {
        return R.layout.home_fragment_search_customer
    }

    override fun loadData() {
    }

    override fun getPresenter(): SearchCustomerPresenter {
        return SearchCustomerPresenter()
    }

    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(context)
        // The divider is transparent and 10dp wide, so rows are separated by empty space rather
        // than a visible line.
        recycler.addItemDecoration(DividerLineItemDecoration(context).setDividerColor(color(R.color.transparent)).setPaintWidth(ScreenUtil.dp2px(10f)))
            adapter = object : BaseAdapter<CustomerListBean.DataBean>(R.layout.home_customer_item_customer_new,null, recycler) {
            override fun bind(holder: ViewHolder, item: CustomerListBean.DataBean) {

                ImageLoader.getInstance().load(
                    holder.getView(R.id.iv_icon),
                    R.mipmap.common_user_icon_default,
                    item.avatar,
                    ScreenUtil.dp2px(8F)
                )
                // Age falls back to "0岁" when empty. Gender 1 and 2 get their labels, and any
                // other value leaves tv_sex blank. A sale_id counts only when it is non-empty and
                // positive. For example, sale_id "12" shows belong_user in common_text_black. ""
                // or "0" shows "待领取" in common_999 and flips the gone flags of iv_sea and iv_jdr
                // to the opposite values.
                holder.setText(R.id.tv_name,item.name)
                    .setText(R.id.tv_last_time,"上次进店时间：${item.latest_entry_time}")
                    .setText(R.id.kehu_type,item.customer_type_info?.name)
                    .setText(R.id.tv_age,if(!TextUtils.isEmpty(item.age) ){  "${item.age}岁"} else "0岁")
                    .setText(R.id.tv_sex,if(item.gender==1) "男" else if(item.gender==2) "女" else "" )
                    .setGone(R.id.iv_sea,TextUtils.isEmpty(item.sale_id) ||  item.sale_id. toInt()<=0)
                    .setGone(R.id.iv_jdr,if(!TextUtils.isEmpty(item.sale_id))  item.sale_id. toInt()>0 else false   )
                    .setText(R.id.tv_jdr,if(!TextUtils.isEmpty(item.sale_id) &&   item.sale_id. toInt()>0) item.belong_user else "待领取")
                    .setTextColor(R.id.tv_jdr,color(if(!TextUtils.isEmpty(item.sale_id)  &&   item.sale_id. toInt()>0) R.color.common_text_black else R.color.common_999))
                ClickUtil.click(
                    holder.itemView,
                    object : ClickUtil.Click {
                        override fun click(view: View) {
                            // Saves the keyword with the tapped customer's id before navigating.
                            // The request's reply is ignored, so navigation does not wait on it.
                            mPresenter.putKeyword(keyword,"customer",item.customer_id)
                            ARouter.getInstance()
                                .build("/customer/CustomerActivity3")
                                .withString("customer_id",item.customer_id)
                                .navigation()

                        }
                    }
                )
                ClickUtil.click(
                    holder.getView(R.id.iv_call),
                    object : ClickUtil.Click {
                        override fun click(view: View) {
                            // ACTION_DIAL only puts the number into the dialer, so no call
                            // permission is needed and the user still places the call.
                            val intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:${item.mobile}")
                            )
                            startActivity(intent)
                        }
                    }
                )
            }
        }
        smartRefreshHelper = SmartRefreshHelper(context, adapter)
        // Each page request reads keyword when it runs, so a refresh after a keyword change
        // searches the new text.
        smartRefreshHelper?.setDataSource(object : DataSource<CustomerListBean.DataBean>() {
            override fun loadData(page: Int): Flowable<List<CustomerListBean.DataBean>> {
                return  mPresenter.search(keyword,"customer",page)
            }
        })
    }

    override fun initData() {
        // The first refresh uses whatever keyword holds now. While it is empty, the presenter
        // returns an empty list without a network call.
        smartRefreshHelper?.refresh()
        //进入时，指定搜索的内容
        LiveEventBus.get("search_keyword", String::class.java).observe(this, object : Observer<String> {
            // Both observers are tied to this fragment's lifecycle, so events are delivered only
            // while it is active.
            override fun onChanged(t: String) {
                keyword = t
                smartRefreshHelper?.refresh()
            }
        })
        //刷新列表
        LiveEventBus.get("customer_list_refresh", Int::class.java).observe(this, object : Observer<Int> {
            // Re-runs the current search unchanged. The Int payload is ignored and may be null.
            override fun onChanged(t: Int?) {
                smartRefreshHelper?.refresh()
            }
        })

    }

    companion object {
        /**
         * Arguments start as an empty Bundle, and nothing here reads from them.
         */
        fun newInstance(): SearchCustomerFragment {
            return SearchCustomerFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
