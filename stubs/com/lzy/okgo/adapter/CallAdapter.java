/*
 * Stand-in for OkGo 3.x's CallAdapter: turns a Call into another form (LiveData, a Flowable ...).
 */
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call, AdapterParam param);
}
