/*
 * Extracts the record list from a FinanceListBean as the map step in
 * FinancePresenter.getFinanceList.
 */
package com.wm.work.money

import com.telnono.common.data.work.FinanceListBean

import io.reactivex.functions.Function

internal object FinanceDataMapper : Function<FinanceListBean, List<FinanceListBean.DataBean>> {


    override fun apply(bean: FinanceListBean): List<FinanceListBean.DataBean>{
        return bean.data

    }

}
