/*
 * Stand-in for the Aliyun mobile push SDK (not served here): the push service the app registers
 * with and names its device by (aliases). Only the members the app calls are present.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void addAlias(String alias, CommonCallback callback);

    /**
     * An empty or null alias removes them all.
     */
    void removeAlias(String alias, CommonCallback callback);

    /**
     * Answers the aliases, comma-separated.
     */
    void listAliases(CommonCallback callback);
}
