package com.wm.message

import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okrx2.adapter.FlowableBody
import com.telnono.common.api.CustomerApi
import com.telnono.common.api.MessageApi
import com.telnono.common.api.WorkApi
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.customer.homework.HomeWorkListBean
import com.telnono.common.data.message.SystemMsgListBean
import com.telnono.common.data.message.UnReadCountBean
import com.telnono.common.http.HttpResult2
import com.telnono.common.http.JsonCallBackHttp
import com.telnono.common.http.JsonConvert
import io.reactivex.Flowable

class MessagePresenter2() : BasePresenter<MessageFragment2>() {
    private val customerApi = CustomerApi()
    private val messageApi = MessageApi()
    private val workApi = WorkApi()
    /**
     * Request errors become an empty list, so subscribers never get onError. An empty list can
     * mean either a failure or no data.
     */
    fun getHomeWorkList(page: Int, state: Int, date: String): Flowable<List<HomeWorkListBean.DataBean>> {
        return customerApi.getHomeWorkList(page, state, "", date, "today")
                .tag(this)
                .converter(object : JsonConvert<HomeWorkListBean>() {})
                .adapt(FlowableBody<HomeWorkListBean>())
                .map { it.data }
                .onErrorReturnItem(ArrayList())

    }

    /**
     * Always fetches page 1 with state 0 for the given date. There is no error override, so a
     * failure never reaches the view.
     */
    fun getToDoHomeWorkList(date: String) {
        customerApi.getHomeWorkList(1, 0, "", date, "today")
                .tag(this)
                .execute(object : JsonCallBackHttp<HomeWorkListBean>() {
                    override fun onNext(result: HomeWorkListBean?) {
                        mView.getToDoHomeWorkListSuccess(result?.data)
                    }
                })

    }

    fun readAll() {
        messageApi.readAll().tag(this).execute(object : JsonCallBackHttp<Any>() {
            override fun onNext(result: Any?) {
                mView.readAll()
            }
        })
    }

    fun completeHomeWork(id: Int) {
        workApi.completeHomeWork(id).tag(this).execute(object : JsonCallBackHttp<Any>(this, true) {
            override fun onNext(result: Any?) {
                mView.completeSuccess()
            }
        })
    }

    /**
     * Like getHomeWorkList, a failure is returned as an empty list, not as an error.
     */
    fun getSystemMessageList(page: Int): Flowable<List<SystemMsgListBean.DataBean>> {
        return messageApi.getSystemMsgList(page).tag(this)
                .tag(this)
                .converter(object : JsonConvert<SystemMsgListBean>() {})
                .adapt(FlowableBody<SystemMsgListBean>())
                .map { it.data }
                .onErrorReturnItem(ArrayList())
    }

    /**
     * The message id is passed back, so the view removes that message's row wherever it is now.
     */
    fun deleteMessage(msgId: String) {
        messageApi.deleteMsg(msgId).execute(object : JsonCallBackHttp<Any?>() {
            override fun onNext(result: Any?) {
                ToastUtils.show("删除成功")
                mView.deleteSuccess(msgId)
            }
        })
    }

    /**
     * Besides updating this view, the unread count is posted on "message_count" so other observers
     * of that key get the same number.
     */
    fun getUnReadMsg() {
        messageApi.unreadMsg.execute(object : JsonCallBackHttp<HttpResult2<UnReadCountBean?>?>() {
            override fun onNext(result: HttpResult2<UnReadCountBean?>?) {
                if (result != null) {
                    mView.getUnReadMsgSuccess(result.data!!.unread_count)
                    LiveEventBus.get("message_count", Int::class.java).post(result.data!!.unread_count)
                }
            }
        })
    }
}
