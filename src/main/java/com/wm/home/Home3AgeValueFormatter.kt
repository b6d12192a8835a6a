/*
 * Chart value formatter that returns the ageString label at the truncated value (2.6 gives index
 * 2), or an empty string past the end.
 */
package com.wm.home

import com.github.mikephil.charting.formatter.ValueFormatter

class Home3AgeValueFormatter(private val ageString: ArrayList<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value < ageString.size) {
            ageString[value.toInt()]
        } else ""
    }
}
