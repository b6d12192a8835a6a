/*
 * Binds customers as a list for CustomerFragment2, using the same selection rules as
 * CustomerGridAdapter but with no owner, age or call details. Name and mobile use the opposite
 * visibility condition to the selection tick, all keyed on the fragment's isEdit flag. A click
 * either opens the customer or, in edit mode, toggles the row in deleteCustomerIds and keeps isAll
 * and changeEditAll in step with customerSea.
 */
package com.wm.customer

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

class CustomerListAdapter(private val fragment: CustomerFragment2, i: Int, list: List<CustomerListBean.DataBean>?, view: RecyclerView) : BaseAdapter<CustomerListBean.DataBean>(i, list, view) {

    override fun bind(holder: ViewHolder, item: CustomerListBean.DataBean) {
        ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.iv_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f))
        holder.setGone(R.id.tv_name, !fragment.isEdit)
            .setGone(R.id.tv_mobile, !fragment.isEdit)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_mobile, item.mobile)
            .setGone(R.id.iv_select, fragment.isEdit)
            .setImageResource(R.id.iv_select, if (item.isSelect) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon)
        ClickUtil.click(holder.itemView, ClickUtil.Click {
            if (fragment.isEdit) {
                // Only customers without an assigned salesperson may be selected for deletion
                if (!TextUtils.isEmpty(item.sale_id) && item.sale_id.toInt() > 0) {
                    ToastUtils.show("只有公海客户可以删除")
                    return@Click
                }
                // Toggling changes only the tick here, because unlike the grid there is no
                // background to swap.
                item.isSelect = !item.isSelect
                holder.setImageResource(R.id.iv_select, if (item.isSelect) R.mipmap.common_circle_select_icon else R.mipmap.common_circle_unselect_icon)
                if (item.isSelect) {
                    fragment.deleteCustomerIds.add(item.customer_id)
                    // All are treated as selected once the count equals customerSea's size. With
                    // two customers in customerSea, ticking both sets isAll.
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
                // Refreshes adapter_list, the fragment's list adapter, not the grid one.
                fragment.adapter_list.notifyDataSetChanged()
            } else {
                CustomerActivity3.start(fragment.context!!, item.customer_id)
            }
        })
    }

}
