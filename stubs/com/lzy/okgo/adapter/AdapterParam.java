/*
 * Stand-in for OkGo 3.x's AdapterParam: options handed to a CallAdapter.
 */
package com.lzy.okgo.adapter;

public class AdapterParam {
    public boolean isSyncRequest;
}
