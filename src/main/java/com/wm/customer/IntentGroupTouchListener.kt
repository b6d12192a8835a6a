/*
 * When built with false, it consumes every touch and shows a toast, and when built with true it
 * lets normal handling run.
 */
package com.wm.customer

import android.view.MotionEvent
import android.view.View

import com.hjq.toast.ToastUtils

class IntentGroupTouchListener(private val b: Boolean) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!b) {
            ToastUtils.show("成交客户不能筛选意向")
            return true
        }
        return false
    }
}
