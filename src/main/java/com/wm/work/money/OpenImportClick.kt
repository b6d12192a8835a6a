/*
 * Handles the finance toolbar's right-button click by routing through ARouter to the import main
 * screen with an int extra "type" of 4.
 */
package com.wm.work.money

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.utils.ClickUtil

internal object OpenImportClick:ClickUtil.Click{
    override fun click(view: View?) {
        ARouter.getInstance()
            .build("/work/ImportMainActivity")
            .withInt("type", 4)
            .navigation()
    }

}
