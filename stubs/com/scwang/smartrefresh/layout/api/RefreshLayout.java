/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served here):
 * the refresh layout's interface. Only the members the app calls are present.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
