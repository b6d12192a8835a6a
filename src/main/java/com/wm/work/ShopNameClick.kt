package com.wm.work

import android.view.View
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.ShopPopupWindow

/**
 * Tapping the shop name lets a type 1 user pick another shop from the fetched list; the pick is
 * handled by ShopPopupListener.
 */
class ShopNameClick(private val fragment: WorkFragment2) : ClickUtil.Click {
    override fun click(view: View?) {
        if (fragment.type != 1 || fragment.listTitle.isEmpty()) return
        // The stored shop is highlighted; one no longer in the list falls back to the first.
        val currentPos = fragment.listTitle.indexOf(SpUtil.getString("shop_name", "")).coerceAtLeast(0)
        val distance = ScreenUtil.getStatusHeight(fragment.requireContext()) + ScreenUtil.dp2px(75f)
        ShopPopupWindow(fragment.requireContext(), fragment.listTitle, ShopPopupListener(fragment), currentPos, distance)
            .showPopupWindow(0, distance)
    }
}
