package com.wm.home.data

/**
 * Event payload of "home_customer_trend_refresh" and "home_tran_funnel_refresh": the shop and the
 * selected date the trend and funnel pages reload with.
 */
class TrendRefreshBean(val shopId: Int, val date: String)
