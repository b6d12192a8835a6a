/*
 * OkGo converter that takes T from the type argument of its subclass, so it must be subclassed
 * with a concrete type, and hands the response to FastJsonConvert.
 */
package com.telnono.common.http;

import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public class JsonConvert<T> implements Converter<T> {


    @Override
    public T convertResponse(Response response) throws Throwable {
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        return (T) new FastJsonConvert<T>().convert(response, type);

    }

}
