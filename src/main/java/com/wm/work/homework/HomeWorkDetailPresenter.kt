/*
 * Sends the detail, delete and complete requests for one homework id through WorkApi and hands
 * each success back to the attached HomeWorkDetailActivity. Only onNext is overridden in these
 * callbacks.
 */
package com.wm.work.homework

import com.hjq.toast.ToastUtils
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.homework.HomeWorkDetailBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class HomeWorkDetailPresenter: BasePresenter<HomeWorkDetailActivity>() {

    private val workApi = WorkApi()

    fun getHomeWorkDetail(id:Int) {
        workApi.getHomeDetail(id).execute(object : JsonCallBackHttp<HttpResult2<HomeWorkDetailBean>>(){
            override fun onNext(t: HttpResult2<HomeWorkDetailBean>?) {
                // The response data may be null; getHomeWorkDetailSuccess returns early in that
                // case.
                mView.getHomeWorkDetailSuccess(t?.data)
            }
        })
    }
    fun deleteHomeWork(id:Int) {
        workApi.deleteHomeWork(id).execute(object: JsonCallBackHttp<Any>(this, true){
            override fun onNext(t: Any?) {
                // Delete shows a success toast before the view refreshes listeners and closes;
                // completion below shows none.
                ToastUtils.show("删除成功")
                mView.deleteSuccess()
            }

        })
    }

    fun completeHomeWork(id:Int) {
        workApi.completeHomeWork(id).execute(object: JsonCallBackHttp<Any>(this, true){
            override fun onNext(t: Any?) {
                mView.completeSuccess()
            }

        })
    }
}
