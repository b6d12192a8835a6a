/*
 * Stand-in for OkGo 3.x's PutRequest: a PUT request with a body (see BodyRequest).
 * Only the members the app calls are present.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
