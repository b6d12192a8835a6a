/*
 * Confirm handler for the create-shop dialog that routes through ARouter to the add-shop page,
 * passing true under the "from" key.
 */
package com.wm.home

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.dialog.TipCreateShopDialog

internal object Home3CreateShopConfirm : TipCreateShopDialog.OnConfirmListener {
    override fun onConfirm(dialog: TipCreateShopDialog) {
        ARouter.getInstance().build("/work/AddShopActivity").withBoolean("from", true).navigation()
    }
}
