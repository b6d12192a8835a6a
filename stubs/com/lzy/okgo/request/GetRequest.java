/*
 * Stand-in for OkGo 3.x's GetRequest: a GET request whose params go in the url's query.
 * Only the members the app calls are present.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected RequestBody generateRequestBody() {
        url = urlWithParams(baseUrl, params.urlParamsMap);
        return null;
    }
}
