/*
 * Applies a shop chosen in ShopPopupWindow: saves it to SpUtil, updates the fragment's header name
 * and icon, posts work_shop_toggle and closes the popup.
 */
package com.wm.work

import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.SpUtil
import com.telnono.common.view.ShopPopupWindow
import kotlinx.android.synthetic.main.work_fragment_work2.*

class ShopPopupListener(private val fragment: WorkFragment2) : ShopPopupWindow.OnClickListener2 {
    override fun onClick(popupWindow: ShopPopupWindow, type: String, pos: Int) {
        // pos indexes all three fragment lists, so they must stay filled in the same shop order.
        SpUtil.put("shop_id", fragment.listShopId[pos])
        SpUtil.put("shop_name", fragment.listTitle[pos])
        SpUtil.put("shop_img", fragment.listShopImg[pos])
        fragment.tv_shop_name.text = fragment.listTitle[pos]
        ImageLoader.getInstance().load(fragment.shop_icon,R.mipmap.common_shop_icon_default,fragment.listShopImg[pos],ScreenUtil.dp2px(8f),true)
        // 工作台切换门店通知
        LiveEventBus.get<Any>("work_shop_toggle").post(1)
        popupWindow.dismiss()
    }

}
