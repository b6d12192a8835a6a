/*
 * Receives the combined permission result from Home3ScanClick. Only when it is granted does it
 * start ScanIcon2Activity from the click's fragment, then apply the common fade-in and fade-out
 * transition; a denial does nothing.
 */
package com.wm.home

import android.content.Intent

import com.telnono.common.scanIcon.ScanIcon2Activity

import io.reactivex.functions.Consumer

internal class Home3ScanPermissionConsumer(private val click: Home3ScanClick) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (granted) {
            val intent = Intent(click.fragment.context, ScanIcon2Activity::class.java)
            click.fragment.activity!!.startActivity(intent)
            click.fragment.activity!!.overridePendingTransition(R.anim.common_fade_in,
                R.anim.common_fade_out)
        }
    }
}
