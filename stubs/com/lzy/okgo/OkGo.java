/*
 * Stand-in for OkGo 3.x (com.lzy.net:okgo, no longer served): the client setup, common headers and
 * params, the request factories and cancelling by tag. Every request is handed on to OkHttp 3.12.
 * Only the members the app calls are present.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private int retryCount = 3;
    private HttpHeaders commonHeaders;
    private final HttpParams commonParams = new HttpParams();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public OkGo setRetryCount(int retryCount) {
        // A negative count becomes 0 in this stub, whereas OkGo throws an IllegalArgumentException
        // for it.
        this.retryCount = Math.max(retryCount, 0);
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (commonHeaders == null) commonHeaders = new HttpHeaders();
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    /** Cancels every queued or running request whose tag equals the given one. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }

    public static <T> PatchRequest<T> patch(String url) {
        return new PatchRequest<>(url);
    }
}
