/*
 * Parses the HTTP response JSON into a FinanceListBean for FinancePresenter's request chain.
 */
package com.wm.work.money

import com.telnono.common.data.work.FinanceListBean
import com.telnono.common.http.JsonConvert

class FinanceConverter internal constructor() : JsonConvert<FinanceListBean>()
