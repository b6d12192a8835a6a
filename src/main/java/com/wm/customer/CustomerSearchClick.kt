/*
 * A shared click handler that opens the /home/SearchActivity route through ARouter, with no
 * extras.
 */
package com.wm.customer

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.utils.ClickUtil

internal object CustomerSearchClick : ClickUtil.Click {
    override fun click(view: View) {
        ARouter.getInstance().build("/home/SearchActivity").navigation()
    }

}
