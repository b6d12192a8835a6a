/*
 * Presenter for the system-message screen: each method sends one MessageApi request and, from the
 * JsonCallBackHttp onNext callback, hands the result to the bound MessageSystemFragment (mView).
 * The unread count is the exception, since it is posted on the "message_count" LiveEventBus
 * channel instead of reaching the view.
 */
package com.wm.message

import com.hjq.toast.ToastUtils
import com.telnono.common.api.MessageApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.message.SystemMsgListBean
import com.telnono.common.data.message.UnReadCountBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp
import com.jeremyliao.liveeventbus.LiveEventBus

class MessageSystemPresenter : BasePresenter<MessageSystemFragment>() {
    private val messageApi= MessageApi()
    fun getSystemMessageList(page:Int){
        messageApi.getSystemMsgList(page).execute(object : JsonCallBackHttp<SystemMsgListBean>() {
            override fun onNext(result: SystemMsgListBean?) {
                // A null response still reaches the view, as a null list.
                mView.getSystemMessageListSuccess(result?.data)
            }
        })
    }

    fun deleteMessage(msgId:String){
        messageApi.deleteMsg(msgId).execute(object : JsonCallBackHttp<Any>() {
            override fun onNext(result: Any?) {
                ToastUtils.show("删除成功")
                // The id goes back to the view so it can remove that message's row once the
                // delete succeeds.
                mView.deleteSuccess(msgId)
            }
        })
    }

    fun getUnReadMsg(){
        messageApi.getUnreadMsg().execute(object : JsonCallBackHttp<HttpResult2<UnReadCountBean>>() {
            override fun onNext(result: HttpResult2<UnReadCountBean>?) {
                if(result!=null){
                    // The count is posted only when a response body arrived, so any observer of
                    // "message_count" anywhere in the app receives it.
                    LiveEventBus.get("message_count", Int::class.java).post(result.data.unread_count)
                }

            }
        })
    }

    /**
    读取消息
     */
    fun readSingle(msgId:String){
        messageApi.readSingle(msgId).execute(object : JsonCallBackHttp<Any>() {
            override fun onNext(result: Any?) {
                // The id is passed back so the view can mark that single message as read.
                mView.readSuccess(msgId)
            }
        })
    }

}
