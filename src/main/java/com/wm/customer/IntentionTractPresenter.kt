/*
 * Sends the add and edit requests for a follow-up record. Both report success through the same
 * addCustomerTrackSuccess, so the activity reacts the same way to either. Unlike the customer
 * presenters, these requests are not tagged.
 */
package com.wm.customer

import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.http.JsonCallBackHttp

class IntentionTractPresenter : BasePresenter<IntentionTractActivity>() {
    private val customerApi = CustomerApi()
    fun addCustomerTrack(customerId: String, title: String, content: String, level_id: Int) {
        customerApi.addCustomerTrack(
            customerId,
            title,
            content,
            level_id
        ).execute(object : JsonCallBackHttp<Any>(this, true) {
            override fun onNext(data: Any?) {
                mView.addCustomerTrackSuccess()
            }
        })
    }
    /**
     * Keyed by the record id rather than the customer id used when adding.
     */
    fun editCustomerTrack(track_id: Int, title: String, content: String, level_id: Int) {
        customerApi.editCustomerTrack(
            track_id, title, content, level_id
        ).execute(object : JsonCallBackHttp<Any>(this, true) {
            override fun onNext(t: Any?) {
                mView.addCustomerTrackSuccess()
            }
        })
    }
}
