package com.wm.home.data

/**
 * Payload of the "home_customer_trend_refresh" and "home_tran_funnel_refresh" events: the shop to
 * load and the selected date.
 */
class TrendRefreshBean(val shopId: Int, val date: String)
