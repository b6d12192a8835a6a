package com.telnono.common.http;

/**
 * Envelope of an answer read through LiveData.
 */
public class HttpResult<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
