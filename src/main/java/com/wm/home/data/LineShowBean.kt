package com.wm.home.data

/**
 * Event payload of "home_line_show_hidden": which trend series ("old", "new", "intent", "deal")
 * is shown or hidden.
 */
data class LineShowBean(val isShow: Boolean, val label: String)
