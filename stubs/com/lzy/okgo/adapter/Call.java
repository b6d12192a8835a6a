/*
 * Stand-in for OkGo 3.x's adapter.Call: one run of a request, synchronous or with a callback.
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Call<T> {
    /** Runs on the calling thread; a failure comes back as an error Response. */
    Response<T> execute() throws Exception;

    void execute(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    @SuppressWarnings("rawtypes")
    Request getRequest();
}
