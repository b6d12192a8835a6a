/*
 * Stand-in for OkGo 3.x's PostRequest: a POST request with a body (see BodyRequest).
 * Only the members the app calls are present.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
