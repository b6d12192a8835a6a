package com.wm.message

import android.content.Context
import android.text.TextUtils
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.google.gson.JsonParseException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.data.home.MessageReceiverBean
import com.telnono.common.utils.GsonUtil

/**
 * Receives the pushed messages (registered in the manifest). The message's content is a
 * MessageReceiverBean in JSON, or plain text taken as its body; it goes out on "ali_push" for the
 * message tab and the push dialog, and "ali_push_home_refresh" refreshes the home tab.
 */
class PushMessageReceiver : MessageReceiver() {

    override fun onMessage(context: Context, message: CPushMessage) {
        val bean = try {
            GsonUtil.getInstance().fromJson(message.content, MessageReceiverBean::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: MessageReceiverBean().apply { body = message.content }
        if (TextUtils.isEmpty(bean.title)) bean.title = message.title
        LiveEventBus.get("ali_push", MessageReceiverBean::class.java).post(bean)
        LiveEventBus.get<Any>("ali_push_home_refresh").post(bean)
    }
}
