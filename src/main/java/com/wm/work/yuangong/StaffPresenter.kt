/*
 * Sends the same clerk-list request for StaffActivity. The response's data, which may be null,
 * goes to that activity's getListSuccess.
 */
package com.wm.work.yuangong

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class StaffPresenter : BasePresenter<StaffActivity>() {
    private val workApi = WorkApi()

    fun getStaffList(shop_id:String) {
        workApi.getShopClerkList(shop_id).execute(object : JsonCallBackHttp<HttpResult2<List<ShopClerkListBean>>>(this, true) {
            override fun onNext(result: HttpResult2<List<ShopClerkListBean>>?) {
                // A null result is passed on as null data.
                mView.getListSuccess(result?.data)
            }
        })
    }

}
