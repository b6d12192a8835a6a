/*
 * Runs the two network calls behind DeleteStaffActivity: fetching a shop's clerks and deleting one
 * clerk. Each successful result goes back to the view through getListSuccess or deleteSuccess.
 */
package com.wm.work.yuangong

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class DeleteStaffPresenter :BasePresenter<DeleteStaffActivity>() {
    private val workApi= WorkApi()
    fun getStaffList(shop_id: String) {
        workApi.getShopClerkList(shop_id).execute(object : JsonCallBackHttp<HttpResult2<List<ShopClerkListBean>>>(this,true){
            override fun onNext(t: HttpResult2<List<ShopClerkListBean>>?) {
                // data is null when the result itself is null, and getListSuccess treats null like
                // an empty list.
                mView.getListSuccess(t?.data)
            }

        })

    }

    fun deleteClerk(user_id: Int, target_id: Int) {
        workApi.deleteShopClerk(user_id,target_id).tag(this).execute(object : JsonCallBackHttp<Any>(this,true){
            // The response body is ignored. Any onNext counts as success: it shows a toast and
            // lets the view finish.
            override fun onNext(t: Any?) {
                ToastUtils.show("删除成功")
                mView.deleteSuccess()
            }

        })
    }

}
