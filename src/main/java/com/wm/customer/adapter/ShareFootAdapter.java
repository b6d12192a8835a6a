/*
 * Registers one layout for each of the three row kinds of a shared-footprint list, so that each
 * ShareFootDetail is shown with the layout matching the type reported by its wrapped item.
 */
package com.wm.customer.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wm.customer.R;

import java.util.List;

public class ShareFootAdapter extends BaseMultiItemQuickAdapter<ShareFootDetail, BaseViewHolder> {


    /**
     * The three constants from ShareFootDetail are the view types; an item's getItemType result
     * picks the layout inflated for its row.
     */
    public ShareFootAdapter(List<ShareFootDetail> data) {
        super(data);
        addItemType(ShareFootDetail.TOP, R.layout.customer_item_share_foot_top);
        addItemType(ShareFootDetail.CENTER, R.layout.customer_item_share_foot_center);
        addItemType(ShareFootDetail.BOTTOM, R.layout.customer_item_share_foot_bottom);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareFootDetail item) {

    }


}
