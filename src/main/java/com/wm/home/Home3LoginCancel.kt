/*
 * Cancel listener for the create-shop dialog that first routes to the login page and then calls
 * AppManager's finishAllLogin.
 */
package com.wm.home

import android.content.DialogInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.AppManager

internal object Home3LoginCancel : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        ARouter.getInstance().build("/login/Login3Activity").navigation()
        AppManager.getInstance().finishAllLogin()
    }
}
