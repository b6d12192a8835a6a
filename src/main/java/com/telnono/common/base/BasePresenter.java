package com.telnono.common.base;

import com.lzy.okgo.OkGo;

/**
 * Holds the screen it serves while that screen lives. Requests are tagged with the presenter, so
 * they can be cancelled together when the screen goes.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        OkGo.getInstance().cancelTag(this);
        mView = null;
    }

    /**
     * Only a BaseActivity, or a BaseFragment through its activity, shows the loading dialog.
     */
    public void showLoading() {
        BaseActivity<?> activity = activity();
        if (activity != null) activity.showLoading();
    }

    public void hideLoading() {
        BaseActivity<?> activity = activity();
        if (activity != null) activity.hideLoading();
    }

    private BaseActivity<?> activity() {
        Object host = mView instanceof BaseFragment ? ((BaseFragment<?>) mView).getActivity() : mView;
        return host instanceof BaseActivity ? (BaseActivity<?>) host : null;
    }
}
