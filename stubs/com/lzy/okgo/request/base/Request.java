/*
 * Stand-in for OkGo 3.x's Request: a request being built (url, params, headers, tag, converter)
 * that is turned into an OkHttp request when it runs. New requests start with OkGo's common
 * headers and params and the Accept-Language set on HttpHeaders.
 * Only the members the app calls are present.
 */
package com.lzy.okgo.request.base;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.adapter.CacheCall;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> implements Serializable {
    protected String url;
    protected String baseUrl;
    protected transient Object tag;
    protected int retryCount;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected transient Converter<T> converter;

    // New requests here get Accept-Language but no User-Agent, while OkGo also adds the User-Agent
    // set on HttpHeaders.
    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        OkGo go = OkGo.getInstance();
        String acceptLanguage = HttpHeaders.getAcceptLanguage();
        if (!TextUtils.isEmpty(acceptLanguage)) headers(HttpHeaders.HEAD_KEY_ACCEPT_LANGUAGE, acceptLanguage);
        if (go.getCommonParams() != null) params(go.getCommonParams());
        if (go.getCommonHeaders() != null) headers(go.getCommonHeaders());
        retryCount = go.getRetryCount();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        for (Map.Entry<String, String> entry : params.entrySet()) this.params.put(entry.getKey(), entry.getValue(), isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R addUrlParams(String key, List<String> values) {
        for (String value : values) params.put(key, value, false);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public abstract String getMethod();

    /** The body to send, or null for a request without one. */
    protected abstract RequestBody generateRequestBody();

    /** baseUrl with the given params added to its query. */
    protected static String urlWithParams(String baseUrl, Map<String, List<String>> params) {
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        if (httpUrl == null) throw new IllegalArgumentException("unexpected url: " + baseUrl);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
        }
        return builder.build().toString();
    }

    public okhttp3.Request generateRequest() {
        RequestBody body = generateRequestBody();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.method(getMethod(), body).build();
    }

    // OkGo wraps the body so that the callback's uploadProgress is called while it is sent; this
    // stub sends the body as it is, so uploadProgress never runs.
    public okhttp3.Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    public Call<T> adapt() {
        return new CacheCall<>(this);
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(adapt(), new AdapterParam());
    }

    /** Runs the request on OkHttp's threads and reports to the callback on the main thread. */
    public void execute(Callback<T> callback) {
        adapt().execute(callback);
    }

    /** Runs the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }
}
