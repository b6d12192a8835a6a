/*
 * Click handler that opens the drawLayout drawer from the start edge. It finds that view through
 * the observer's fragment, so the fragment must still have its view.
 */
package com.wm.home

import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.telnono.common.utils.ClickUtil

internal class Home3MenuClick(private val observer: Home3UserObserver) : ClickUtil.Click {
    override fun click(view: View) {
        (observer.fragment.requireView().findViewById(R.id.drawLayout) as DrawerLayout).openDrawer(
            GravityCompat.START
        )
    }
}
