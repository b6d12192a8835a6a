/*
 * Shows day groups of customer visits in a grouped RecyclerView, where each group shows at most 4
 * children until it is expanded and only one group is open at a time. Expansion state lives on
 * each GroupEntity and getChildrenCount reads it, so every flag change must be followed by a
 * notify call that updates the library's structure counts. Expanding animates by removing and
 * re-inserting the group's children; collapsing removes only the rows past the fourth. Children
 * with a negative id are a look-more row that opens the single-day screen; the others open the
 * customer screen.
 */
package com.wm.home.today.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.structure.GroupStructure;
import com.telnono.common.data.home.LastCustomerBean;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ImageLoader;
import com.telnono.common.utils.ScreenUtil;
import com.wm.home.R;
import com.wm.home.today.LastCustomerSingleDayActivity;

import java.util.ArrayList;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Held by reference from the caller; addGroups appends into this same list.
     */
    private ArrayList<GroupEntity> mGroups;

    public ExpandableAdapter(Context context, ArrayList<GroupEntity> mGroups) {
        super(context);
        this.mGroups = mGroups;
    }

    @Override
    public int getGroupCount() {
        return null == mGroups ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<LastCustomerBean.ItemsBean> children = mGroups.get(groupPosition).getChildren();
        if (isExpand(groupPosition)) {//展开时
            return null != children ? children.size() : 0;
        } else {//未展开时给最多4个
            // Collapsed groups show only their first 4 children, e.g. 9 children give 4, while 3
            // children give 3.
            return null != children ? Math.min(children.size(), 4) : 0;
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.home_item_last_customer_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.home_item_last_customer2;
    }

    public void setGroups(ArrayList<GroupEntity> mGroups) {
        this.mGroups = mGroups;
        // Rebuilds every row, since the new list may have a different number of groups and
        // children.
        notifyDataChanged();
    }

    public void addGroups(ArrayList<GroupEntity> groups) {
        if (groups != null) {
            mGroups.addAll(groups);
        }
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity groupEntity = mGroups.get(groupPosition);
        LastCustomerBean group = groupEntity.getHeader();
        // The title is the date, two tabs, then the total, e.g. a total of 12 ends in 总客流：12人.
        holder.setText(R.id.tv_title, group.getDate() + "\t\t总客流：" + group.getTotal() + "人");
        holder.setImageResource(R.id.iv_down, groupEntity.isExpand() ? R.mipmap.home_icon_arrow_down : R.mipmap.home_icon_arrow_up);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final LastCustomerBean.ItemsBean child = mGroups.get(groupPosition).getChildren().get(childPosition);
        ImageLoader.getInstance().load((ImageView) holder.get(R.id.item_icon), R.mipmap.common_user_icon_default, child.getAvatar(), ScreenUtil.dp2px(8));
        // A negative id switches the row from the customer content to the look-more entry.
        holder.setText(R.id.item_time, child.getTime())
                .setVisible(R.id.content_layout, child.getId() >= 0)
                .setVisible(R.id.look_more_layout, child.getId() < 0);
        ClickUtil.click(holder.get(R.id.layout), v -> {
            if (child.getId() < 0) {
                LastCustomerSingleDayActivity.Companion.start(mContext, mGroups.get(groupPosition).getHeader().getDate());
            } else {
                ARouter.getInstance().build("/customer/CustomerActivity3").withString("customer_id", "" + child.getCustomer_id()).navigation();
            }
        });
    }

    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        // Closes any open group first, so at most one group is expanded after this call.
        for (int i = 0; i < mGroups.size(); i++) {
            if (mGroups.get(i).isExpand()) {
                collapseGroup(i);
            }
        }
        expandGroup(groupPosition, true);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            // The group's current child rows are dropped first, then the override below inserts
            // them again at the now-expanded count.
            notifyChildrenRemoved(groupPosition);
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public void notifyChildrenInserted(int groupPosition) {
        if (groupPosition < mStructures.size()) {
            // The offset is the adapter position of this group's first child: all items of the
            // preceding groups, plus 1 for its header, e.g. preceding groups of 5 and 3 items give
            // 9.
            int offset = countGroupRangeItem(0, groupPosition);

            GroupStructure structure = mStructures.get(groupPosition);
            if (structure.hasHeader()) {
                offset = offset + 1;
            }

            // Read after the expand flag is set, so this is the full child count; the structure is
            // updated before the insert notice so its count agrees with the new rows.
            int count = getChildrenCount(groupPosition);
            if (count > 0) {
                structure.setChildrenCount(count);
                notifyItemRangeInserted(offset, count);
            }

            notifyGroupChanged(groupPosition);
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemovedNew(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    // Removes only the children beyond the first 4, which stay visible when collapsed
    public void notifyChildrenRemovedNew(int groupPosition) {
        if (groupPosition < mStructures.size()) {
            int position = getPositionForChild(groupPosition, 0);
            if (position >= 0) {
                GroupStructure structure = mStructures.get(groupPosition);
                int count = structure.getChildrenCount();
                // Only rows past the fourth are removed, matching the collapsed count, e.g. 10
                // children at positions 5 to 14 keep 5 to 8 and remove 6 rows starting at 9.
                if (count > 4) {
                    structure.setChildrenCount(4);
                    notifyItemRangeRemoved(position + 4, count - 4);
                }
            }
            // The header is rebound so its arrow reflects the collapsed state.
            notifyGroupChanged(groupPosition);
        }
    }
}
