/*
 * On tap, posts the bound item's customer_id on the "CustomerToggle" event bus key, where any
 * observer of that key receives it.
 */
package com.wm.customer.promotion

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.data.customer.CustomerSpreadBean
import com.telnono.common.utils.ClickUtil

class ActivityToggleClick(private val item: CustomerSpreadBean.DataBean) : ClickUtil.Click {
    override fun click(view: View) {
        LiveEventBus.get("CustomerToggle", Int::class.java).post(item.customer_id )
    }
}
