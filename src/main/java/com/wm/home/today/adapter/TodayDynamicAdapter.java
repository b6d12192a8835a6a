/*
 * Maps each TodayDynamicDetail's type to one of six item layouts in a multi-type quick adapter:
 * business, deal, intent, project, and two empty-state layouts for today and for the month.
 * convert binds nothing, so each row shows only what its layout file holds.
 */
package com.wm.home.today.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wm.home.R;

import java.util.List;

public class TodayDynamicAdapter extends BaseMultiItemQuickAdapter<TodayDynamicDetail, BaseViewHolder> {

    public TodayDynamicAdapter(List<TodayDynamicDetail> data) {
        super(data);
        // Keys are the constants on TodayDynamicDetail, which getItemType must return for a row to
        // get one of these layouts.
        addItemType(TodayDynamicDetail.BUSINESS, R.layout.home_item_today_business);
        addItemType(TodayDynamicDetail.DEAL, R.layout.home_item_today_deal);
        addItemType(TodayDynamicDetail.INTENT, R.layout.home_item_today_intent);
        addItemType(TodayDynamicDetail.PROJECT, R.layout.home_item_today_project);
        addItemType(TodayDynamicDetail.EMPTY_TODAY, R.layout.home_item_empty_today);
        addItemType(TodayDynamicDetail.EMPTY_MONTH, R.layout.home_item_empty_month);
    }

    /**
     * Leaves every holder unbound; no data from the item reaches the views.
     */
    @Override
    protected void convert(BaseViewHolder holder, TodayDynamicDetail item) {

    }
}
