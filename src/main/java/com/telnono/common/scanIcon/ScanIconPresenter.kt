/*
 * Uploads a face image through CommonApi.scanCustomerIcon and reports the result back to the
 * ScanIconActivity view, with the request tagged by this presenter. A parsed response shows a
 * toast and passes its CustomerDetailBean to updateFaceSuccess, and any error passes a message to
 * updateFaceFile.
 */
package com.telnono.common.scanIcon

import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.telnono.common.api.CommonApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.http.ApiException
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

import java.io.File

class ScanIconPresenter: BasePresenter<ScanIconActivity>() {
    private val commonApi = CommonApi()
    fun scanCustomerIcon(face:File) {
        commonApi.scanCustomerIcon(face,false)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean?>>(false) {
                override fun onNext(result: HttpResult2<CustomerDetailBean?>?) {
                    ToastUtils.show("识别成功")
                    mView.updateFaceSuccess(result?.data)
                }

                override fun onError(response: Response<HttpResult2<CustomerDetailBean?>>?) {
                    super.onError(response)
                    // When the exception is null or not an ApiException, the cast throws and the
                    // catch passes an empty message, so the activity still schedules its next
                    // capture.
                    try {
                        mView?.updateFaceFile((response?.exception  as  ApiException).msg)
                    }catch (e:Exception){
                        mView?.updateFaceFile("")
                    }
                }
            })
    }
}
