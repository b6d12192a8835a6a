/*
 * Binds customer cards in a grid for CustomerFragment2. A click opens the customer, or, when the
 * fragment's isEdit is set, toggles the customer for deletion. Selected customer_id values go into
 * the fragment's deleteCustomerIds, and isAll tracks whether their count matches customerSea, with
 * changeEditAll called each time isAll flips. A customer counts as assigned when sale_id is
 * non-empty and parses above zero, and that test picks the icons, owner text and text colour and
 * blocks selection.
 */
package com.wm.customer

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.hjq.toast.ToastUtils
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.data.customer.CustomerListBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.wm.customer.info.CustomerActivity3

class CustomerGridAdapter(private val fragment: CustomerFragment2, i: Int, list: List<CustomerListBean.DataBean>?, view: RecyclerView) : BaseAdapter<CustomerListBean.DataBean>(i, list, view) {

    override fun bind(holder: ViewHolder, item: CustomerListBean.DataBean) {
        ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f))
        // The selection tick depends only on edit mode, while the dashed selected background needs
        // both edit mode and isSelect.
        holder.setGone(R.id.iv_select, fragment.isEdit)
            .setImageResource(R.id.iv_select, if (item.isSelect) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon)
            .setBackgroundRes(R.id.layout, if (fragment.isEdit && item.isSelect) R.drawable.common_white_corner5_stoke_tip_dash else R.drawable.common_white_corner5)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_last_time, "上次进店时间：" + item.latest_entry_time)
            .setText(R.id.kehu_type, item.customer_type_info?.name)
            .setText(R.id.tv_age, if (!TextUtils.isEmpty(item.age)) item.age + "岁" else "0岁")
            .setText(R.id.tv_sex, if (item.gender == 1) "男" else if (item.gender == 2) "女" else "")
            .setGone(R.id.iv_sea, TextUtils.isEmpty(item.sale_id) || item.sale_id.toInt() <= 0)
            .setGone(R.id.iv_jdr, !TextUtils.isEmpty(item.sale_id) && item.sale_id.toInt() > 0)
            .setText(R.id.tv_jdr, if (!TextUtils.isEmpty(item.sale_id) && item.sale_id.toInt() > 0) item.belong_user else "待领取")
            .setTextColor(R.id.tv_jdr, fragment.color(if (!TextUtils.isEmpty(item.sale_id) && item.sale_id.toInt() > 0) R.color.common_text_black else R.color.common_999))
        ClickUtil.click(holder.itemView, ClickUtil.Click {
            if (fragment.isEdit) {
                // Only customers without an assigned salesperson may be selected for deletion
                if (!TextUtils.isEmpty(item.sale_id) && item.sale_id.toInt() > 0) {
                    ToastUtils.show("只有公海客户可以删除")
                    return@Click
                }
                item.isSelect = !item.isSelect
                holder.setImageResource(R.id.iv_select, if (item.isSelect) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon)
                    .setBackgroundRes(R.id.layout, if (item.isSelect) R.drawable.common_white_corner5_stoke_tip_dash else R.drawable.common_white_corner5)
                if (item.isSelect) {
                    fragment.deleteCustomerIds.add(item.customer_id)
                    // With three customers in customerSea, ticking the third brings
                    // deleteCustomerIds to 3, the sizes match, isAll becomes true and
                    // changeEditAll is called.
                    if (fragment.deleteCustomerIds.size == fragment.customerSea.size) {
                        fragment.isAll = true
                        fragment.changeEditAll()
                    }
                } else {
                    fragment.deleteCustomerIds.remove(item.customer_id)
                    if (fragment.isAll) {
                        fragment.isAll = false
                        fragment.changeEditAll()
                    }
                }
                fragment.adapter_grid.notifyDataSetChanged()
            } else {
                CustomerActivity3.start(fragment.context!!, item.customer_id)
            }
        })
        ClickUtil.click(holder.getView(R.id.iv_call), ClickUtil.Click {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile))
            fragment.startActivity(intent)
        })
    }
}
