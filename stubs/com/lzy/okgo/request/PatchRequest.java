/*
 * Stand-in for OkGo 3.x's PatchRequest: a PATCH request with a body (see BodyRequest).
 * Only the members the app calls are present.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {
    public PatchRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "PATCH";
    }
}
