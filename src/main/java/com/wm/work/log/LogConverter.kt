/*
 * Parses the HTTP response JSON into a WorkLogBean for LogPresenter's request chain.
 */
package com.wm.work.log

import com.telnono.common.data.work.log.WorkLogBean
import com.telnono.common.http.JsonConvert

class LogConverter internal constructor() : JsonConvert<WorkLogBean>()
