package com.wm.message

import com.lzy.okgo.model.Response
import com.telnono.common.api.CustomerApi
import com.telnono.common.api.MessageApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.http.JsonCallBackHttp

/**
 * Presenter for MessageFragment. It loads the homework list with the "all" scope, where
 * MessagePresenter2 uses "today".
 */
class MessagePresenter() : BasePresenter<MessageFragment>() {
    private val customerApi = CustomerApi()
    private val messageApi = MessageApi()
    fun getHomeWorkList(page:Int,state:Int,date: String) {
        // Starts the refresh indicator before the request. The success and error callbacks both
        // stop it, so it never stays spinning.
        mView.showRefresh(true, 0);
        customerApi.getHomeWorkList(page,state,"",date,"all")
                .tag(this)
                .execute(object : JsonCallBackHttp<HomeWorkListBean>() {
                    override fun onNext(result: HomeWorkListBean?) {
                        // Passes the requested state back so the view knows which state this
                        // result is for.
                        mView.getHomeListSuccess(result?.data,state)
                        mView.showRefresh(false, 200);

                    }

                    override fun onError(response: Response<HomeWorkListBean>?) {
                        super.onError(response)
                        mView.showRefresh(false, 200);
                    }

                })

    }

    fun readAll(){
        messageApi.readAll().execute(object : JsonCallBackHttp<Any>(this,true){
            override fun onNext(result: Any?) {
                mView.readAll()
            }
        })
    }
}
