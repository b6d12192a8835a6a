/*
 * Stateless click handler that opens the shared web view page through ARouter on a fixed feedback
 * URL, with the type extra set to 4.
 */
package com.wm.home

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.utils.ClickUtil

internal object Home3FeedbackClick : ClickUtil.Click {
    override fun click(view: View) {
        ARouter.getInstance()
            .build("/common/WebViewActivity").withString("url", "http://app_web.example/#/pages/feedback/feedback")
            .withInt("type", 4).navigation()
    }
}
