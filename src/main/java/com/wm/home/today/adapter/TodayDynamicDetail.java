/*
 * Wraps one dynamic-feed entry so the multi-type adapter can pick its layout. The type comes
 * straight from the entry, so it must equal one of the six constants below to match a layout
 * registered in TodayDynamicAdapter.
 */
package com.wm.home.today.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnono.common.data.home.TodayDynamicListBean;

public class TodayDynamicDetail implements MultiItemEntity {
    public static final int BUSINESS = 1;
    public static final int INTENT = 2;
    public static final int PROJECT = 3;
    public static final int DEAL = 4;
    /**
     * Negative values mark empty-state rows, kept apart from the content types 1 to 4.
     */
    public static final int EMPTY_TODAY = -1;
    public static final int EMPTY_MONTH = -2;
    private TodayDynamicListBean.DataBean.InfoBean data;

    public TodayDynamicDetail(TodayDynamicListBean.DataBean.InfoBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // Reads the type from data on every call, so data must be non-null; replacing it through
        // setData can change the row's layout type.
        return data.getType();
    }

    public TodayDynamicListBean.DataBean.InfoBean getData() {
        return data;
    }

    public void setData(TodayDynamicListBean.DataBean.InfoBean data) {
        this.data = data;
    }
}
