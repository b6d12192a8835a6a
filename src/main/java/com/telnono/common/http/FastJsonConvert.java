/*
 * Turns an OkHttp response into T or an error. Codes 200 and 201 are parsed by FastJsonConvertHttp
 * into the given type, and 204 yields null. Any other code is read as a JSON error body, whose
 * message is either toasted or turned into a logout.
 */
package com.telnono.common.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.common.exception.LogoutException;

import java.lang.reflect.Type;

import okhttp3.Response;

public class FastJsonConvert<T> {


    public T convert(Response response, Type type) throws Throwable {
        int code = response.code();
        if (code == 200 || code == 201) {
            Type genType = getClass().getGenericSuperclass();

            T res = (T) new FastJsonConvertHttp<T>().convert(response, type);
            return res;
        } else if (code == 204) {
            return null;
        }

        JSONObject rs = JSONObject.parseObject(response.body().string());

        String message = rs.getString("message");
        // A 401 is both broadcast on the logout bus and thrown, so the caller's error path sees it
        // too.
        if (code == BaseHttpConfig.LOGOUT) {
            LiveEventBus.get("logout", LogoutException.class)
                    .post(new LogoutException(message));
            throw new LogoutException(message);
        }
        int stateCode = rs.getIntValue("status_code");
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
        throw new ApiException(message, stateCode);
    }

}
