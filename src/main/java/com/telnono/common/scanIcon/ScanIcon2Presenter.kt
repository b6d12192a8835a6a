/*
 * Uploads a captured face image through CommonApi and reports the outcome to ScanIcon2Activity. A
 * successful response passes the customer detail to updateFaceSuccess, and any error passes a
 * message to updateFaceFile, which retries.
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

class ScanIcon2Presenter : BasePresenter<ScanIcon2Activity>() {
    private val commonApi = CommonApi();
    fun scanCustomerIcon(face: File, isH5: Boolean) {
        commonApi.scanCustomerIcon(face, isH5)
            .tag(this)
            .execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>(false) {
                override fun onNext(result: HttpResult2<CustomerDetailBean>?) {
                    ToastUtils.show("识别成功")
                    mView.updateFaceSuccess(result?.data)
                }

                override fun onError(response: Response<HttpResult2<CustomerDetailBean>>?) {
                    super.onError(response)
                    try {
                        // A missing exception or one that is not an ApiException makes the cast
                        // throw; the catch then sends an empty message, which clears the tip but
                        // still retries.
                        mView?.updateFaceFile((response?.exception as ApiException).msg)
                    } catch (e: Exception) {
                        mView?.updateFaceFile("")
                    }
                }
            })
    }
}
