/*
 * Stand-in for OkGo 3.x's Converter: turns an OkHttp response into the request's result type.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Called on a worker thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
