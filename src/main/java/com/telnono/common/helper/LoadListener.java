package com.telnono.common.helper;

import java.util.List;

/**
 * What a paged data source reports: a page of items, or the failure, and whether it was the first
 * page (a refresh) or a following one (a load-more).
 */
public interface LoadListener<T> {
    void onSuccess(List<T> list, boolean isRefresh);

    void onFailure(Throwable throwable, boolean isRefresh);
}
