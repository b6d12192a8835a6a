package com.wm.crm

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.BaseApplication
import com.telnono.common.router.RoutePath

/**
 * The launcher: opens the main screen when a login is saved, else the login screen, and closes.
 */
class LauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().build(if (BaseApplication.isLogin()) RoutePath.MAIN else RoutePath.LOGIN).navigation(this)
        finish()
    }
}
