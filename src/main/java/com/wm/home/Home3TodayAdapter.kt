/*
 * Binds customer items into list rows: it loads each avatar, tints a role badge by role_id and
 * wires the row and look-more clicks. An item that is null or has a negative id acts as the
 * look-more row, whose click opens the detail flow page through Home3DetailFlowClick; that handler
 * reaches the fragment through this adapter's fragment field.
 */
package com.wm.home

import android.content.res.ColorStateList
import android.text.TextUtils
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.data.home.HomeCustomerInfoNewBean
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil

class Home3TodayAdapter(
    val fragment: Home3Fragment,
    i: Int,
    list: MutableList<HomeCustomerInfoNewBean.AllBean.ItemsBean?>?,
    view: RecyclerView
) :
    BaseAdapter<HomeCustomerInfoNewBean.AllBean.ItemsBean?>(i, list, view) {
    override fun bind(holder: ViewHolder, item: HomeCustomerInfoNewBean.AllBean.ItemsBean?) {
        ImageLoader.getInstance()
            .load(
                holder.getView(R.id.iv_icon),
                R.mipmap.common_user_icon_default,
                item?.avatar,
                ScreenUtil.dp2px(8f),
                false
            )
        // look_more_layout gets a true flag exactly when the item is null or its id is negative,
        // while iv_icon and type_layout get the opposite flag, so the two kinds of row get
        // opposite settings.
        holder
            .setGone(R.id.look_more_layout, item == null || item.id < 0)
            .setGone(R.id.iv_icon, item != null && item.id >= 0)
            .setGone(R.id.type_layout, item != null && item.id >= 0)
        // This call runs after the chain above and replaces its type_layout flag. The badge's flag
        // therefore depends only on role_name: for example, a negative-id item with a non-empty
        // role name gets true here.
        holder.setGone(R.id.type_layout, !TextUtils.isEmpty(item?.role_name))
            .setText(R.id.tv_type, item?.role_name)
        // A role_id of 1 or 2 picks its own badge tint; any other value, including the null from a
        // null item, uses common_tip.
        when (item?.role_id) {
            1 -> {
                holder.getView<RelativeLayout>(R.id.type_layout).backgroundTintList =
                    ColorStateList.valueOf(fragment.color(R.color.home_design_color))
            }
            2 -> {
                holder.getView<RelativeLayout>(R.id.type_layout).backgroundTintList =
                    ColorStateList.valueOf(fragment.color(R.color.home_tong_hang_color))
            }
            else -> {
                holder.getView<RelativeLayout>(R.id.type_layout).backgroundTintList =
                    ColorStateList.valueOf(fragment.color(R.color.common_tip))
            }
        }

        // The whole row opens the customer page for this item, while look_more_layout separately
        // opens the detail flow page.
        ClickUtil.click(holder.itemView, Home3CustomerClick(item))
        ClickUtil.click(holder.getView(R.id.look_more_layout), Home3DetailFlowClick(this))
    }
}
