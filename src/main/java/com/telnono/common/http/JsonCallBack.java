package com.telnono.common.http;

import com.telnono.common.base.BasePresenter;

/**
 * The callback the older presenters name: the same parsing and error handling as
 * JsonCallBackHttp.
 */
public abstract class JsonCallBack<T> extends JsonCallBackHttp<T> {

    public JsonCallBack() {
    }

    public JsonCallBack(BasePresenter presenter, boolean showLoading) {
        super(presenter, showLoading);
    }
}
