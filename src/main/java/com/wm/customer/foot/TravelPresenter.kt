/*
 * Fetches a customer's shared-footprint data through CustomerApi, tagged with this presenter, and
 * hands the response's data field to TravelActivity; a null response passes null on.
 */
package com.wm.customer.foot

import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.foot.ShareFootBean
import com.telnono.common.http.JsonCallBackHttp

class TravelPresenter : BasePresenter<TravelActivity>() {
    private val customerApi = CustomerApi()

    fun getShareFoot(customer_id: String) {
        customerApi.getShareFoot(customer_id)
            .tag(this).execute(object : JsonCallBackHttp<ShareFootBean>() {
                override fun onNext(t: ShareFootBean?) {
                    mView.getShareFootSuccess(t?.data)
                }
            })
    }
}
