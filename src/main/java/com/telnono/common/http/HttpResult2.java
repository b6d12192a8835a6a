package com.telnono.common.http;

/**
 * Envelope of the server's answers: the payload under "data".
 */
public class HttpResult2<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
