/*
 * Shows a paged list of staff members matching the current search keyword. Each row has a button
 * that opens the phone dialer, and tapping the row opens the staff editor for that person.
 * initView sets up the RecyclerView, the row-binding adapter and a SmartRefreshHelper, whose data
 * source requests each page from the presenter with the current keyword and the type "user".
 * initData starts the first load and listens on LiveEventBus for a new keyword, which is stored
 * and reloads the list, and for a separate reload signal. The helper is created in initView, so
 * initData's refresh calls do nothing unless initView ran first.
 */
package com.wm.home.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.helper.DataSource
import com.telnono.common.helper.SmartRefreshHelper
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.home.R

import io.reactivex.Flowable

import java.io.Serializable

class SearchStaffFragment : BaseFragment<SearchStaffPresenter>() {

    companion object {
        fun newInstance(): SearchStaffFragment {
            val fragment = SearchStaffFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared by the data source and the click handler, and replaced whenever a search_keyword
     * event arrives.
     */
    var keyword = ""

    override fun getLayoutId(): Int = R.layout.home_fragment_search_staff

    override fun getPresenter() = SearchStaffPresenter()

    override fun initView() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(
            DividerLineItemDecoration(context)
                .setDividerColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
        )
        adapter = object :
            BaseAdapter<ShopClerkListBean>(R.layout.home_work_staff_item_manage, null, recycler) {
            // Each row gets a role label from item.type: 1 and 2 each have their own label, and
            // any other value, such as 0 or 3, falls back to the third label.
            override fun bind(
                holder: ViewHolder?,
                item: ShopClerkListBean?
            ) {
                if (holder == null || item == null) return
                ImageLoader.getInstance().load(
                    holder.getView(R.id.item_icon),
                    R.mipmap.common_user_icon_default,
                    item.avatar, 5
                )
                // The call button is hidden when the mobile is empty or a placeholder text
                holder.setText(R.id.item_mobile, item.mobile).setText(R.id.item_name, item.real_name)
                    .setText(R.id.tv_shop_name, item.shop_name)
                    .setVisible(
                        R.id.iv_call, !TextUtils.isEmpty(item.mobile) && (!item.mobile.contains("设置"))
                    )
                    .setText(
                        R.id.item_staff_status,
                        if (item.type == 1) "管理员" else (if (item.type == 2) "店长" else "店员/销售")
                    )
                // Records the keyword against this user id, then opens AddStaffActivity in edit
                // mode, with isAdd set to false and the id passed as a Serializable.
                ClickUtil.click(holder.itemView, object : ClickUtil.Click {
                    override fun click(view: View) {
                        mPresenter.putKeyword(keyword, "user", item.user_id.toString())
                        ARouter.getInstance().build("/work/AddStaffActivity")
                            .withBoolean("isAdd", false)
                            .withSerializable("id", item.user_id as Serializable)
                            .navigation()
                    }
                })
                ClickUtil.click(holder.getView(R.id.iv_call), object : ClickUtil.Click {
                    override fun click(view: View) {
                        // ACTION_DIAL only fills the number into the dialer, so no call permission
                        // is needed and the user still places the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile))
                        startActivity(intent)
                    }
                })
            }

        }
        smartRefreshHelper = SmartRefreshHelper(context, adapter)
        smartRefreshHelper?.setDataSource(object : DataSource<ShopClerkListBean>() {
            override fun loadData(page: Int): Flowable<List<ShopClerkListBean>> {
                return mPresenter.search(keyword, "user", page)
            }
        })
    }

    private lateinit var adapter: BaseAdapter<ShopClerkListBean>
    private var smartRefreshHelper: SmartRefreshHelper<ShopClerkListBean>? = null

    override fun initData() {
        smartRefreshHelper?.refresh()
        LiveEventBus.get("search_keyword", String::class.java).observe(this, Observer {
            keyword = it
            smartRefreshHelper?.refresh()
        })

        // The Int payload is ignored; any event on this channel just reloads the list.
        LiveEventBus.get("staff_list_refresh", Int::class.java).observe(this, Observer {
            smartRefreshHelper?.refresh()
        })
    }

    override fun loadData() {
    }

}
