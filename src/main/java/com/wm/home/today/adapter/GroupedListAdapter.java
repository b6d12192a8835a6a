/*
 * Shows customer visits grouped by day, with each group's open state kept on its LastCustomerBean
 * header (isDown) rather than on GroupEntity. The child list is rebuilt from the header's items
 * every time the header is bound, and getChildrenCount then reads that list, so header binding
 * drives the children. A header tap flips its group, closes the others and rebinds everything;
 * child taps open either the single-day screen or a customer screen.
 */
package com.wm.home.today.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.telnono.common.data.home.LastCustomerBean;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ImageLoader;
import com.telnono.common.utils.ScreenUtil;
import com.wm.home.R;
import com.wm.home.today.LastCustomerSingleDayActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Held by reference from the caller; clear and addGroups change this list in place.
     */
    protected ArrayList<GroupEntity> mGroups;

    public GroupedListAdapter(Context context, ArrayList<GroupEntity>  mGroups) {
        super(context);
        this.mGroups = mGroups;
    }

    @Override
    public int getGroupCount() {
        return null == mGroups ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<LastCustomerBean.ItemsBean> children = mGroups.get(groupPosition).getChildren();
        return null != children ? children.size() : 0;
    }


    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }


    /**
     * 清除所有数据
     */
    public void clear() {
        this.mGroups.clear();
        notifyDataChanged();
    }

    /**
     * 重置所有数据
     *
     * @param groups 新的数据集
     */
    public void setGroups(ArrayList<GroupEntity> groups) {
        this.mGroups = groups;
        notifyDataChanged();
    }

    public void addGroups(ArrayList<GroupEntity> groups) {
        if (groups != null) {
            mGroups.addAll(groups);
        }
        notifyDataChanged();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.home_item_last_customer_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.home_item_last_customer_head;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.home_item_last_customer2;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final LastCustomerBean group = mGroups.get(groupPosition).getHeader();
        holder.setText(R.id.tv_title, group.getDate() + "\t\t总客流：" + group.getTotal() + "人");
        holder.setImageResource(R.id.iv_down, group.isDown() ? R.mipmap.home_icon_arrow_down : R.mipmap.home_icon_arrow_up);

        // Copied so that trimming or adding the placeholder never alters the header's own item
        // list.
        List<LastCustomerBean.ItemsBean> lastCustomerBeans = new ArrayList<>(group.getItems());
        // Only an open group whose is_last is 0 gets its full list plus the look-more row; every
        // other case keeps at most the first 4 items, e.g. 7 items give 4.
        if (group.isDown() && group.getIs_last() == 0) {
            // Placeholder child with a negative id shows the "look more" entry
            LastCustomerBean.ItemsBean    itemsBean         = new LastCustomerBean.ItemsBean();
            itemsBean.setId(-1);
            lastCustomerBeans.add(itemsBean);
        } else {
            if (lastCustomerBeans.size() > 4) {
                lastCustomerBeans = new ArrayList<>(lastCustomerBeans.subList(0, 4));
            }
        }
        // The group's child list is refilled in place, so GroupEntity keeps the same list object.
        final ArrayList<LastCustomerBean.ItemsBean> cs = mGroups.get(groupPosition).getChildren();
        final int oldCount = cs.size();
        cs.clear();
        cs.addAll(lastCustomerBeans);
        // Posting defers the refresh until after the current bind; on the next pass the size
        // already matches, so no further refresh is posted. For example, opening a group of 7
        // items goes from 4 children to 8.
        if (oldCount != cs.size()) {
            // The child count changed, so the whole structure is refreshed after this layout pass.
            holder.itemView.post(() -> notifyDataChanged());
        }
        ClickUtil.click(holder.get(R.id.layout), v -> {
            // Toggles this group and closes every other open one. This header's arrow is set
            // here; all groups are then rebound so their headers rebuild their children.
            group.setDown(!group.isDown());
            for (int i = 0; i < mGroups.size(); i++) {
                if (groupPosition != i && mGroups.get(i).getHeader().isDown()) {
                    mGroups.get(i).getHeader().setDown(false);
                }
            }
            notifyDataChanged();
            // Updates this holder's arrow directly, in addition to the full rebind.
            holder.setImageResource(R.id.iv_down, group.isDown() ? R.mipmap.home_icon_arrow_down : R.mipmap.home_icon_arrow_up);
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final LastCustomerBean.ItemsBean child = mGroups.get(groupPosition).getChildren().get(childPosition);
        ImageLoader.getInstance().load((ImageView) holder.get(R.id.item_icon), R.mipmap.common_user_icon_default, child.getAvatar(), ScreenUtil.dp2px(8));
        // A negative id marks the look-more placeholder added at header bind, shown instead of the
        // customer details.
        holder.setText(R.id.item_time, child.getTime())
                .setVisible(R.id.content_layout, child.getId() >= 0)
                .setVisible(R.id.look_more_layout, child.getId() < 0);
        ClickUtil.click(holder.get(R.id.layout), v -> {
            if (child.getId() < 0) {
                // The header's date selects which day the single-day screen opens.
                LastCustomerSingleDayActivity.Companion.start(mContext, mGroups.get(groupPosition).getHeader().getDate());
            } else {
                // customer_id is passed as a string built from the child's customer id.
                ARouter.getInstance().build("/customer/CustomerActivity3").withString("customer_id", "" + child.getCustomer_id()).navigation();
            }
        });
    }
}
