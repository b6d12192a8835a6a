/*
 * Stand-in for Tencent X5 / TBS's ValueCallback (com.tencent.tbs:tbssdk; see QbSdk): an answer
 * handed back later.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
