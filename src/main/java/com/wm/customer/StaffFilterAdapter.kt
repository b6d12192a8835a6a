/*
 * Binds staff filter entries for CustomerFragment2, loading avatars with Glide and showing the
 * check mark only for entries whose isCheck is set. A click resets the fragment's staffAdapter
 * data, toggles the clicked entry and redraws. It then writes the entry's id into slot 5 of the
 * fragment's list1.
 */
package com.wm.customer

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.data.customer.SearchCustomerFilterBean
import com.telnono.common.utils.ClickUtil

class StaffFilterAdapter(private val fragment: CustomerFragment2, i: Int, list: MutableList<SearchCustomerFilterBean.DateBean>?, view: RecyclerView?, b: Boolean) : BaseAdapter<SearchCustomerFilterBean.DateBean>(i, list, view, b) {

    override fun bind(holder: ViewHolder?, item: SearchCustomerFilterBean.DateBean?) {
        Glide.with(fragment.context!!)
            .applyDefaultRequestOptions(RequestOptions()
                .placeholder(R.mipmap.common_user_icon_default)
                .error(R.mipmap.common_user_icon_default))
            .load(item?.avatar)
            .into(holder!!.getView<View>(R.id.iv_icon) as ImageView)
        holder.setText(R.id.tv_name, item?.name)
        val imageView = holder.getView<View>(R.id.iv_select)
        imageView.visibility = if (item!!.isCheck) View.VISIBLE else View.GONE
        ClickUtil.click(holder.itemView, ClickUtil.Click {
            // Single selection: clear every staff entry before toggling this one
            val size = fragment.staffAdapter.data.size
            for (i in 0 until size) {
                val d = fragment.staffAdapter.data[i]
                d.isCheck = false
            }
            // Because every entry was just cleared, the toggle always leaves the clicked entry
            // checked, even if it was checked before.
            item.isCheck = !item.isCheck
            notifyDataSetChanged()
            // list1 must already hold at least six elements, or this assignment throws.
            fragment.list1[5] = item.id
        })
    }
}
