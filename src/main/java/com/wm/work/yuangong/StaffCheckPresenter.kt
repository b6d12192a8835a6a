/*
 * Turns the WorkApi clerk check request into a Flowable of list rows. It tags the request with
 * this presenter, parses the JSON body into ShopClerkCheckBean and emits only its data list.
 */
package com.wm.work.yuangong

import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.ShopClerkCheckBean
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class StaffCheckPresenter : BasePresenter<StaffCheckFragment>() {
    private val workApi = WorkApi()

    fun getStaffCheckList(page: Int): Flowable<MutableList<ShopClerkCheckBean.DataBean>> {
        return workApi.getShopClerkCheckList(page)
            .tag(this)
            .converter(object : JsonConvert<ShopClerkCheckBean>() {})
            .adapt(FlowableBody<ShopClerkCheckBean>())
            .map { it.data }
            .onErrorReturnItem(arrayListOf())

    }
}
