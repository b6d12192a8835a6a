/*
 * Wraps one shared-footprint item so the multi-type adapter can place it, reporting the item's own
 * type as the row type; the constants name the three row kinds the adapter registers layouts for.
 */
package com.wm.customer.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnono.common.data.customer.foot.ShareFootBean;

public class ShareFootDetail implements MultiItemEntity {

    public static final int TOP = 1;
    public static final int CENTER = 2;
    public static final int BOTTOM = 3;

    public ShareFootDetail(ShareFootBean.DataBean.ItemsBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // The row type comes straight from the wrapped item, so data must be set before the
        // adapter asks for it.
        return data.getType();
    }


    private ShareFootBean.DataBean.ItemsBean data;

    public ShareFootBean.DataBean.ItemsBean getData() {
        return data;
    }

    public void setData(ShareFootBean.DataBean.ItemsBean data) {
        this.data = data;
    }


}
