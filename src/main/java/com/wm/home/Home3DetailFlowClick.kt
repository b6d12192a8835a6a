/*
 * Click handler for the adapter's look-more row that starts HomeDetailFlowActivity with an empty
 * string, using the fragment context, which must be attached.
 */
package com.wm.home

import android.view.View

import com.telnono.common.utils.ClickUtil
import com.wm.home.today.HomeDetailFlowActivity

internal class Home3DetailFlowClick(private val adapter: Home3TodayAdapter) : ClickUtil.Click {
    override fun click(view: View) {
        HomeDetailFlowActivity.start(adapter.fragment.context!!, "")
    }
}
