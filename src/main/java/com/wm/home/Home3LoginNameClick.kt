/*
 * Stateless click handler, bound to tv_user_name when no user is present, that routes to the login
 * page.
 */
package com.wm.home

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.utils.ClickUtil

internal object Home3LoginNameClick : ClickUtil.Click {
    override fun click(view: View) {
        ARouter.getInstance().build("/login/Login3Activity").navigation()
    }
}
