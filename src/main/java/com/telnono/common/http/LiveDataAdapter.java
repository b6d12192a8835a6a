/*
 * Adapts an OkGo call into the caller's MutableLiveData: adapt starts the call with an inner
 * callback and returns that same LiveData at once, and results arrive later through postValue. The
 * inner callback parses with FastJsonConvert, drives the optional loading flag around the request,
 * and toasts API errors. On success the body is posted; on failure an HttpResult with null data is
 * posted in its place.
 */
package com.telnono.common.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.telnono.common.exception.LogoutException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * LiveData 回调Adapter. The answer's type is read from the caller's subclass, as with
 * JsonCallBackHttp: new LiveDataAdapter<Bean>(liveData) {}.
 */
public class LiveDataAdapter<T> implements CallAdapter<T, LiveData<T>> {

    private MutableLiveData<T> liveData;
    private Boolean showLoading;

    private MutableLiveData<Boolean> loadingState;

    public LiveDataAdapter(MutableLiveData<T> liveData) {
        this(liveData, null);
    }

    public LiveDataAdapter(MutableLiveData<T> liveData, MutableLiveData<Boolean> loadingState) {
        this(liveData, loadingState, true);
    }

    /**
     * The shorter constructors pass a null loading flag and showLoading true; with a null flag no
     * loading state is posted at all.
     */
    public LiveDataAdapter(MutableLiveData<T> liveData, MutableLiveData<Boolean> loadingState, boolean showLoading) {
        this.liveData = liveData;
        this.loadingState = loadingState;
        this.showLoading = showLoading;
    }

    @Override
    public LiveData<T> adapt(Call<T> call, AdapterParam adapterParam) {
        call.execute(new LiveDataCallBack<T>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<T> response) {
                liveData.postValue(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<T> response) {
                super.onError(response);
                HttpResult httpResult=new HttpResult();
                httpResult.setData(null);
                // The HttpResult is posted as T, so observers of this LiveData must expect an
                // HttpResult on failure and check its data.
                liveData.postValue((T) httpResult);
            }
        });
        return liveData;
    }


    class LiveDataCallBack<T> implements Callback<T> {

        @Override
        public void onStart(Request<T, ? extends Request> request) {
            if (null != loadingState && showLoading) {
                loadingState.postValue(true);
            }
        }

        @Override
        public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {

        }

        @Override
        public void onError(com.lzy.okgo.model.Response<T> response) {
            // API errors are toasted unconditionally; logout errors stay silent here because
            // FastJsonConvert has already posted them to the logout bus.
            if (response.getException() instanceof ApiException) {
                ToastUtils.show(((ApiException) (response.getException())).getMsg());
            } else if (!(response.getException() instanceof LogoutException)) {
                response.getException().printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            // Posts false whenever a flag is given, even when showLoading suppressed the true in
            // onStart.
            if (null != loadingState) {
                loadingState.postValue(false);
            }
        }

        @Override
        public void uploadProgress(Progress progress) {
        }

        @Override
        public void downloadProgress(Progress progress) {
        }

        @Override
        public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        }

        @Override
        public T convertResponse(okhttp3.Response response) throws Throwable {
            // Reads the outer adapter's class, not this callback's; a LiveDataAdapter created
            // without a subclass has Object as superclass and the cast fails.
            Type genType = LiveDataAdapter.this.getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            return (T) new FastJsonConvert<T>().convert(response, type);
        }
    }
}
