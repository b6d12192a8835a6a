/*
 * Base OkGo callback that parses responses into T and passes them to onNext. convertResponse takes
 * T from the subclass's type argument, decodes 200 and 201 bodies, returns null for 204 and throws
 * LogoutException or ApiException for other codes. onError then toasts the API message, posts the
 * logout to the bus or prints the trace. A presenter, if given, gets showLoading at start when
 * requested and hideLoading when the request ends.
 */
package com.telnono.common.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.telnono.common.base.BasePresenter;
import com.telnono.common.exception.LogoutException;
import com.telnono.common.utils.SpUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求回调，解析 JSON 并处理错误状态码
 */
public abstract class JsonCallBackHttp<T> extends AbsCallback<T> {

    private BasePresenter presenter;
    private boolean showLoading;
    /**
     * Toasts are on unless a constructor turns them off; constructors that take a presenter but no
     * toast flag keep them on.
     */
    private boolean showToast = true;

    public JsonCallBackHttp() {
    }

    public JsonCallBackHttp(boolean showToast) {
        this.showToast = showToast;
    }

    public JsonCallBackHttp(BasePresenter presenter) {
        this.presenter = presenter;
        showLoading = false;
    }

    public JsonCallBackHttp(BasePresenter presenter, boolean showLoading, boolean showToast) {
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.showToast = showToast;
    }

    public JsonCallBackHttp(BasePresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    /**
     * 请求网络开始前，UI线程
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.getParams().urlParamsMap.keySet().iterator();
        if (null != presenter && showLoading) {
            presenter.showLoading();
        }
    }

    /**
     * 请求成功，UI线程
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        T result = response.body();
        onNext(result);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        // Before reporting, an empty BASE_URL is reloaded from SpUtil under the key base_url.
        if (TextUtils.isEmpty(BaseHttpConfig.BASE_URL)) {
            BaseHttpConfig.BASE_URL = SpUtil.getString("base_url", "");
        }
        if (response.getException() instanceof ApiException) {
            if (showToast)
                ToastUtils.show(((ApiException) (response.getException())).getMsg());
        } else if (response.getException() instanceof LogoutException) {
            LiveEventBus.get("logout", LogoutException.class)
                    .post((LogoutException) (response.getException()));
        } else {
            response.getException().printStackTrace();
        }
    }

    /**
     * 请求成功，解析数据
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        int code = response.code();
        if (code == 200 || code == 201) {
            // Works only when the callback is a subclass with a concrete type argument, as in new
            // JsonCallBackHttp<Bean>() {}; otherwise the cast to ParameterizedType fails.
            Type genType = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            return new FastJsonConvertHttp<T>().convert(response, type);
        } else if (code == 204) {
            return null;
        }

        JSONObject rs = JSONObject.parseObject(response.body().string());

        String message = rs.getString("message");
        if (code == BaseHttpConfig.LOGOUT) {
            throw new LogoutException(message);
        } else {
            // A missing status_code unboxes a null Integer and throws, which is caught and turned
            // into status 500; for example a 422 body {"message":"bad"} yields ApiException("bad",
            // 500), while a thrown ApiException passes through unchanged.
            try {
                int stateCode = rs.getInteger("status_code");
                throw new ApiException(message, stateCode);
            } catch (ApiException e) {
                throw e;
            } catch (Exception e) {
                throw new ApiException(message, 500);
            }
        }
    }

    /**
     * 请求网络结束后，UI线程
     */
    @Override
    public void onFinish() {
        // Loading is hidden whenever a presenter is set, even if showLoading was false.
        if (null != presenter) {
            presenter.hideLoading();
        }
    }

    /**
     * 请求成功，数据model转换完毕后回调
     *
     * @param t
     */
    protected abstract void onNext(T t);
}
