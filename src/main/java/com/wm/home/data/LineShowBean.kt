package com.wm.home.data

/**
 * Payload of the "home_line_show_hidden" event: whether the chart line named by label is shown.
 */
class LineShowBean(val isShow: Boolean, val label: String)
