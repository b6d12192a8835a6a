/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): what a header or footer is told.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * Told when the refresh or load ends; answers how long (ms) to stay shown.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
