/*
 * Shows the staff of the shop whose id is saved under "shop_id", one card per clerk, with a dial
 * button on each. initView builds the list and how each row is bound. initData asks
 * StaffManagePresenter for the list and asks again whenever a "staff_list_refresh" event arrives.
 * The presenter passes the result to getListSuccess, which replaces the rows. Tapping a row opens
 * AddStaffActivity for that clerk's user_id.
 */
package com.wm.work.yuangong

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseFragment
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.wm.work.R
import android.content.Intent
import android.net.Uri
import kotlinx.android.synthetic.main.work_fragment_staff_manage.*

class StaffManageFragment : BaseFragment<StaffManagePresenter>() {

    // Set only in initView, so getListSuccess relies on initView having run first; reading it
    // earlier throws UninitializedPropertyAccessException.
    private lateinit var adapter: BaseAdapter<ShopClerkListBean>

    override fun getLayoutId(): Int {
        return R.layout.work_fragment_staff_manage
    }

    override fun getPresenter(): StaffManagePresenter {
        return StaffManagePresenter()
    }

    override fun loadData() {
    }

    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(context)
        // The divider is drawn transparent, so it only adds a 10dp gap between cards.
        recycler.addItemDecoration(
            DividerLineItemDecoration(context)
                .setDividerColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(10f))
                .setFirstDraw(false)
        )
        // Starts with no data; rows appear only once getListSuccess supplies a list.
        adapter = object : BaseAdapter<ShopClerkListBean>(R.layout.work_staff_item_manage, null, recycler) {
            override fun bind(holder: ViewHolder?, item: ShopClerkListBean?) {
                holder?.let {
                    // The name falls back to name when real_name is null or empty, and the status
                    // label maps type 1 and 2 to their own labels and every other value to the
                    // third.
                    item?.let {
                        // The default user icon is passed in case the avatar is missing, along
                        // with 8dp converted to pixels.
                        ImageLoader.getInstance()
                            .load(
                                holder.getView(R.id.item_icon),
                                R.mipmap.common_user_icon_default,
                                item.avatar,
                                ScreenUtil.dp2px(8f)
                            )
                        // The call button is hidden when there is no usable mobile number
                        holder.setText(R.id.item_mobile, item.mobile)
                            .setText(R.id.item_name,if(TextUtils.isEmpty(item.real_name)){item.name}else {item.real_name})
                            .setText(R.id.tv_shop_name, item.shop_name)
                            .setVisible(R.id.iv_call, !TextUtils.isEmpty(item.mobile)&&!item.mobile!!.contains("设置"))
                            .setText(R.id.item_staff_status, if (item.type == 1) {
                                "管理员"
                            } else if (item.type == 2) {
                                "店长"
                            } else {
                                "店员/销售"
                            })
                        // context!! throws if the fragment is no longer attached when the row is
                        // tapped.
                        ClickUtil.click(holder.itemView) {
                            AddStaffActivity.start(
                                context!!,
                                false,
                                item.user_id
                            )
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in; it places
                        // no call, so it needs no call permission.
                        ClickUtil.click(holder.getView(R.id.iv_call)){
                            val data = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile))
                            startActivity(data)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // With no saved shop id this sends "-1" to the server.
        val shopId = SpUtil.getInt("shop_id", -1)
        mPresenter.getStaffList(shopId.toString())
        // The observer follows the fragment's lifecycle and ignores the event's Int payload. It
        // reloads with the shopId read here, so a shop_id saved later is not seen.
        LiveEventBus.get("staff_list_refresh", Int::class.java)
            .observe(this, Observer {
                mPresenter.getStaffList(shopId.toString())
            })
    }

    fun getListSuccess(data: List<ShopClerkListBean>?) {
        // Clearing first means a null or empty result shows an empty list instead of keeping the
        // old rows.
        adapter.setNewData(arrayListOf())
        if (data == null || data.isEmpty()) return
        adapter.setNewData(data)
    }

    companion object {
        fun newInstance(): StaffManageFragment {
            val fragment = StaffManageFragment()
            // An empty Bundle; the fragment reads no arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
