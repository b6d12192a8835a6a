/*
 * Stateless click handler that routes through ARouter to the device list page with no extras.
 */
package com.wm.home

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.utils.ClickUtil

internal object Home3DeviceListClick : ClickUtil.Click {
    override fun click(view: View) {
        ARouter.getInstance().build("/work/DeviceListActivity").navigation()
    }
}
