/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): a pull-up footer.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /**
     * Told whether all data is loaded; answers whether it shows that.
     */
    boolean setNoMoreData(boolean noMoreData);
}
