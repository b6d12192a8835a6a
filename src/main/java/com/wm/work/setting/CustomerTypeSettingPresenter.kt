/*
 * Requests one page of customer types through WorkApi and hands the response's data list, or null
 * when the result is null, to the activity's getTypeListSuccess.
 */
package com.wm.work.setting

import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.work.KeHuTypeBean
import com.telnono.common.http.JsonCallBackHttp

class CustomerTypeSettingPresenter : BasePresenter<CustomerTypeSettingActivity>(){
    private val workApi = WorkApi()
    fun getCustomerTypeList(page :Int){
        workApi.getKeHuTypeList(page).execute(object : JsonCallBackHttp<KeHuTypeBean>() {
            override fun onNext(result: KeHuTypeBean?) {
              mView.getTypeListSuccess(result?.data)
            }
        })
    }
}
