package com.wm.customer.user

import com.telnono.common.api.CustomerApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.CustomerDetailBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class UserInfoPresenter : BasePresenter<UserInfoFragment>() {
    private val api = CustomerApi()

    fun getDetail(customerId: String) {
        api.customerDetail(customerId)
                .tag(this)
                .execute(object : JsonCallBackHttp<HttpResult2<CustomerDetailBean>>() {
                    override fun onNext(result: HttpResult2<CustomerDetailBean>?) {
                        // A null result or missing data passes null, which getDetailSuccess
                        // ignores.
                        mView.getDetailSuccess(result?.data)
                    }
                })
    }

}
