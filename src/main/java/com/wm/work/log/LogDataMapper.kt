/*
 * Extracts the entry list from a WorkLogBean as the map step in LogPresenter.getLog.
 */
package com.wm.work.log

import com.telnono.common.data.work.log.WorkLogBean

import io.reactivex.functions.Function

internal object LogDataMapper : Function<WorkLogBean, List<WorkLogBean.DataBean>> {

    override fun apply(bean: WorkLogBean): List<WorkLogBean.DataBean> {
       return bean.data

    }

}
