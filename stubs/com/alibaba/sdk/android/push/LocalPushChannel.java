/*
 * Part of the Aliyun push stand-in (not an SDK class): the push channel of this machine. A test or
 * the start harness hands it a message for an alias; when this device is registered with that alias
 * (see PushServiceFactory), the message goes to the app's MessageReceiver as a broadcast, as the
 * push service would deliver it.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.Arrays;
import java.util.UUID;

public final class LocalPushChannel {
    private LocalPushChannel() {
    }

    /** Delivers the message to this device if it holds the alias; returns whether it did. */
    public static boolean push(Context context, String alias, String title, String content) {
        final boolean[] holds = {false};
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                holds[0] = Arrays.asList(response.split(",")).contains(alias);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
        if (!holds[0]) return false;
        context.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra(MessageReceiver.EXTRA_ID, UUID.randomUUID().toString())
                .putExtra(MessageReceiver.EXTRA_TITLE, title)
                .putExtra(MessageReceiver.EXTRA_CONTENT, content));
        return true;
    }
}
