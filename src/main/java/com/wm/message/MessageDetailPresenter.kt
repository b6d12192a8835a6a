/*
 * Sends the read and unread-count requests for MessageDetailActivity. The calls form a chain:
 * readSingle's success calls the view's readSuccess, which in turn calls getUnReadMsg. The new
 * unread total is then posted on "message_count" for any observers.
 */
package com.wm.message

import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.api.MessageApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.message.UnReadCountBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp

class MessageDetailPresenter : BasePresenter<MessageDetailActivity>() {
    private val messageApi: MessageApi = MessageApi()

    fun readSingle(msgId:String){
        messageApi.readSingle(msgId).
                execute(object : JsonCallBackHttp<Any>(){
                    // The response body is ignored. Any successful reply counts as read.
                    override fun onNext(result: Any?) {
                        mView.readSuccess()
                    }
                })
    }

    fun getUnReadMsg(){
        messageApi.unreadMsg.execute(object : JsonCallBackHttp<HttpResult2<UnReadCountBean>>(){
            override fun onNext(result: HttpResult2<UnReadCountBean>?) {
                // A null result posts nothing. Otherwise the current unread_count is posted as an
                // Int.
                result?.run {
                    val count: UnReadCountBean = data
                    LiveEventBus.get("message_count", Int::class.java).post(count.unread_count)
                }
            }
        })
    }
}
