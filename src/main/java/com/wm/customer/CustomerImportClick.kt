/*
 * Opens the import screen through the ARouter route /work/ImportMainActivity, passing type 2 as an
 * int extra.
 */
package com.wm.customer

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telnono.common.utils.ClickUtil

internal object CustomerImportClick : ClickUtil.Click {
    override fun click(view: View) {
        ARouter.getInstance().build("/work/ImportMainActivity")
                .withInt("type", 2)
                .navigation()
    }

}
