/*
 * Stand-in for okrx2's FlowableBody (com.lzy.net:okrx2, no longer served): adapts an OkGo call to
 * an RxJava 2 Flowable that, on each subscription, runs the request on the subscribing thread and
 * emits the converted body, or ends with the request's exception. Disposing cancels the request.
 */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class FlowableBody<T> implements CallAdapter<T, Flowable<T>> {
    @Override
    public Flowable<T> adapt(Call<T> call, AdapterParam param) {
        return Flowable.create(emitter -> {
            Call<T> run = call.clone();
            emitter.setCancellable(run::cancel);
            Response<T> response = run.execute();
            if (emitter.isCancelled()) return;
            if (response.isSuccessful()) {
                emitter.onNext(response.body());
                emitter.onComplete();
            } else {
                emitter.onError(response.getException());
            }
        }, BackpressureStrategy.LATEST);
    }
}
