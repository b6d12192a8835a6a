/*
 * A click handler that ignores taps, used for cells that have no action.
 */
package com.wm.customer.promotion

import android.view.View
import com.telnono.common.utils.ClickUtil

object ActivityNoopClick : ClickUtil.Click {
    override fun click(view: View) {
        // No operation
    }
}
