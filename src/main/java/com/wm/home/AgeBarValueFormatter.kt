/*
 * Turns each chart value into an integer string by truncating toward zero, so 12.9 shows as "12"
 * and -3.7 as "-3".
 */
package com.wm.home

import com.github.mikephil.charting.formatter.ValueFormatter

class AgeBarValueFormatter() : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString()
    }
}
