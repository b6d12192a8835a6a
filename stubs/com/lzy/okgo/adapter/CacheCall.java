/*
 * Stand-in for OkGo 3.x's CacheCall (without its cache): runs a request through OkHttp. With a
 * callback, onStart runs on the main thread, then the response is converted on OkHttp's worker
 * thread, then onSuccess or onError and onFinish are posted to the main thread. As in OkGo, a 404
 * or a 5xx answer is an error before any conversion, and a failed connection is retried up to the
 * request's retry count. A cancelled request reports nothing.
 */
package com.lzy.okgo.adapter;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

@SuppressWarnings("rawtypes")
public class CacheCall<T> implements Call<T> {
    private final Request<T, ? extends Request> request;
    private volatile boolean canceled;
    private boolean executed;
    private int currentRetryCount;
    private okhttp3.Call rawCall;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
    }

    private Converter<T> converter(Callback<T> callback) {
        return request.getConverter() != null ? request.getConverter() : callback;
    }

    private static IOException httpError(okhttp3.Response response) {
        return new IOException("network error! http response code is " + response.code());
    }

    @Override
    public Response<T> execute() {
        // Unlike OkGo, which throws IllegalStateException when a call is run a second time, this
        // stub only sets the flag, so running the same call again sends the request again.
        synchronized (this) {
            executed = true;
        }
        okhttp3.Response raw = null;
        try {
            rawCall = request.getRawCall();
            if (canceled) rawCall.cancel();
            raw = rawCall.execute();
            if (raw.code() == 404 || raw.code() >= 500) return Response.error(rawCall, raw, httpError(raw));
            T body = converter(null).convertResponse(raw);
            return Response.success(body, rawCall, raw);
        } catch (Throwable e) {
            return Response.error(rawCall, raw, e);
        } finally {
            if (raw != null) raw.close();
        }
    }

    @Override
    public void execute(Callback<T> callback) {
        synchronized (this) {
            executed = true;
        }
        runOnMain(() -> {
            callback.onStart(request);
            try {
                rawCall = request.getRawCall();
            } catch (Throwable e) {
                deliver(callback, Response.error(null, null, e));
                return;
            }
            if (canceled) rawCall.cancel();
            rawCall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    if (call.isCanceled()) return;
                    if (currentRetryCount < request.getRetryCount()) {
                        currentRetryCount++;
                        rawCall = call.clone();
                        rawCall.enqueue(this);
                        return;
                    }
                    deliver(callback, Response.error(call, null, e));
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    try {
                        if (response.code() == 404 || response.code() >= 500) {
                            deliver(callback, Response.error(call, response, httpError(response)));
                            return;
                        }
                        T body = converter(callback).convertResponse(response);
                        if (!call.isCanceled()) deliver(callback, Response.success(body, call, response));
                    } catch (Throwable e) {
                        if (!call.isCanceled()) deliver(callback, Response.error(call, response, e));
                    } finally {
                        response.close();
                    }
                }
            });
        });
    }

    private void deliver(Callback<T> callback, Response<T> response) {
        runOnMain(() -> {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else OkGo.getInstance().getDelivery().post(runnable);
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        if (rawCall != null) rawCall.cancel();
    }

    @Override
    public boolean isCanceled() {
        return canceled || (rawCall != null && rawCall.isCanceled());
    }

    @Override
    @SuppressWarnings("MethodDoesntDeclareCloneNotSupportedException")
    public Call<T> clone() {
        return new CacheCall<>(request);
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
