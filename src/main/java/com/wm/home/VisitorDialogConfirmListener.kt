/*
 * On confirm, stores visitor_should_show as false in SpUtil and closes the dialog; one shared
 * object instance serves every dialog.
 */
package com.wm.home

import com.telnono.common.dialog.TipAppleDialog
import com.telnono.common.utils.SpUtil

object VisitorDialogConfirmListener :TipAppleDialog.OnConfirmListener {
    override fun onConfirm(dialog: TipAppleDialog) {
        SpUtil.put("visitor_should_show",false)
        dialog.dismiss()
    }
}
