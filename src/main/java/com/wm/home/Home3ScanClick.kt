/*
 * Click handler that requests camera and storage permissions through RxPermissions for the
 * fragment. It hands the single combined result to Home3ScanPermissionConsumer.
 */
package com.wm.home

import android.view.View

import com.telnono.common.utils.ClickUtil
import com.tbruyelle.rxpermissions2.RxPermissions

internal class Home3ScanClick(val fragment: Home3Fragment) : ClickUtil.Click {
    override fun click(view: View) {
        RxPermissions(fragment)
            .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
            .subscribe(Home3ScanPermissionConsumer(this))
    }
}
