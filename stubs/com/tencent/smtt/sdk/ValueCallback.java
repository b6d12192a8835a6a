/*
 * Stand-in for Tencent X5 / TBS (com.tencent.tbs:tbssdk): the answer of an X5 call.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
