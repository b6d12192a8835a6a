/*
 * Stateless click handler that opens the shared web view page through ARouter on a fixed player
 * URL, with the type extra set to 2.
 */
package com.wm.home

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.utils.ClickUtil

internal object Home3PlayerWebClick : ClickUtil.Click {
    override fun click(view: View) {
        ARouter.getInstance().build("/common/WebViewActivity").withString("url",
            "http://app_web.example/#/pages/player/index").withInt("type", 2).navigation()
    }
}
