/*
 * Fetches one page of a customer's track records through CustomerApi and passes the record list to
 * the bound TrackProgressFragment.
 */
package com.wm.customer.service

import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerTrackListBean
import com.telnono.common.http.JsonCallBackHttp

class TrackProgressPresenter : BasePresenter<TrackProgressFragment>() {
    private val customerApi = CustomerApi()

    fun getCustomerTrackList(page: Int, customerId: String) {
        customerApi.customerTrackList(page, customerId)
            .tag(this)
            .execute(object : JsonCallBackHttp<CustomerTrackListBean>() {
                override fun onNext(result: CustomerTrackListBean?) {
                    // A null result passes null on, which the fragment handles like an empty page.
                    mView.getCustomerTrackListSuccess(result?.data)
                }
            })
    }
}
