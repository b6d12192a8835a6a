/*
 * Stand-in for OkGo 3.x's DeleteRequest: a DELETE request with a body (see BodyRequest).
 * Only the members the app calls are present.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "DELETE";
    }
}
