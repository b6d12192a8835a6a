/*
 * Reads the whole response body as text and parses it with Gson into the given type, or returns
 * null when there is no body.
 */
package com.telnono.common.http;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FastJsonConvertHttp<T> {


    public T convert(Response response, Type type) throws Throwable {
        ResponseBody body = response.body();
        if (body != null) {
            String s = body.string();
            return new Gson().fromJson(s, type);
        } else {
            return null;
        }
    }

}
