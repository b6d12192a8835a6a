/*
 * Stand-in for the Aliyun mobile push SDK (not served here): the receiver an app extends and
 * registers in its manifest for ACTION_RECEIVE. It turns the broadcast that LocalPushChannel sends
 * into a CPushMessage for onMessage.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    static final String EXTRA_ID = "message_id";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE.equals(intent.getAction())) return;
        onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_ID),
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
    }

    protected abstract void onMessage(Context context, CPushMessage message);
}
