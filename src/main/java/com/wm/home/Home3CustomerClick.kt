/*
 * Click handler for a customer row that opens the customer page through ARouter, passing the
 * item's customer_id as a string. The item must be non-null by the time of the click because it is
 * force-unwrapped.
 */
package com.wm.home

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.data.home.HomeCustomerInfoNewBean
import com.telnono.common.utils.ClickUtil

internal class Home3CustomerClick(private val item: HomeCustomerInfoNewBean.AllBean.ItemsBean?) :
    ClickUtil.Click {
    override fun click(view: View) {
        val postcard = ARouter.getInstance().build("/customer/CustomerActivity3")
        postcard.withString("customer_id", item!!.customer_id.toString()).navigation()
    }
}
