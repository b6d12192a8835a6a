/*
 * Supplies FootActivity's pages with the same chain as FootPresenter: the request is tagged with
 * this presenter, parsed as FootBean JSON, adapted to a Flowable, and only the data list is
 * emitted.
 */
package com.wm.customer.foot

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.foot.FootBean
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class FootPresenter2 : BasePresenter<FootActivity>() {

    private val customerApi = CustomerApi()


    fun getCustomerFootList(customer_id: String, page: Int): Flowable<MutableList<FootBean.DataBean>> {
        return customerApi.getCustomerFootList(customer_id, page)
            .tag(this)
            .converter(object : JsonConvert<FootBean>() {

            })
            .adapt(FlowableBody())
            .map {
                // On any error the Flowable emits an empty list instead of failing.
                it.data
            }
            .onErrorReturnItem(arrayListOf())
    }
}
