/*
 * Stand-in for GroupedRecyclerViewAdapter (com.github.donkingliang, JitPack only). Only the members the app calls are present.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.structure.GroupStructure;

import java.util.ArrayList;

/**
 * Stand-in for GroupedRecyclerViewAdapter 2.x (com.github.donkingliang, JitPack only): a list of
 * groups, each an optional header, its children and an optional footer, flattened into rows.
 * mStructures records each group's row counts as last announced, so the notify* calls can map
 * groups to positions.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    protected ArrayList<GroupStructure> mStructures = new ArrayList<>();
    private OnHeaderClickListener mOnHeaderClickListener;
    private boolean structureChanged = true;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                structureChanged = true;
            }
        });
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    private void structure() {
        if (!structureChanged) return;
        structureChanged = false;
        mStructures.clear();
        for (int i = 0; i < getGroupCount(); i++) {
            mStructures.add(new GroupStructure(hasHeader(i), hasFooter(i), getChildrenCount(i)));
        }
    }

    private int rows(GroupStructure s) {
        return (s.hasHeader() ? 1 : 0) + s.getChildrenCount() + (s.hasFooter() ? 1 : 0);
    }

    /**
     * The number of rows of `count` groups from group `start`.
     */
    public int countGroupRangeItem(int start, int count) {
        structure();
        int total = 0;
        for (int i = start; i < start + count && i < mStructures.size(); i++) total += rows(mStructures.get(i));
        return total;
    }

    /**
     * The row of a group's child, or -1 when the group has no such child.
     */
    public int getPositionForChild(int groupPosition, int childPosition) {
        structure();
        if (groupPosition >= mStructures.size()) return -1;
        GroupStructure s = mStructures.get(groupPosition);
        if (childPosition >= s.getChildrenCount()) return -1;
        return countGroupRangeItem(0, groupPosition) + (s.hasHeader() ? 1 : 0) + childPosition;
    }

    public int getGroupPositionForPosition(int position) {
        structure();
        int count = 0;
        for (int i = 0; i < mStructures.size(); i++) {
            count += rows(mStructures.get(i));
            if (position < count) return i;
        }
        return -1;
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        int start = countGroupRangeItem(0, groupPosition) + (mStructures.get(groupPosition).hasHeader() ? 1 : 0);
        return position - start;
    }

    public int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        GroupStructure s = mStructures.get(group);
        int offset = position - countGroupRangeItem(0, group);
        if (s.hasHeader() && offset == 0) return TYPE_HEADER;
        if (s.hasFooter() && offset == rows(s) - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    public void notifyDataChanged() {
        structureChanged = true;
        notifyDataSetChanged();
    }

    public void notifyGroupChanged(int groupPosition) {
        structure();
        if (groupPosition >= mStructures.size()) return;
        int start = countGroupRangeItem(0, groupPosition);
        int count = rows(mStructures.get(groupPosition));
        if (count > 0) notifyItemRangeChanged(start, count);
    }

    public void notifyChildrenInserted(int groupPosition) {
        structure();
        if (groupPosition >= mStructures.size()) return;
        GroupStructure s = mStructures.get(groupPosition);
        int start = countGroupRangeItem(0, groupPosition) + (s.hasHeader() ? 1 : 0);
        int count = getChildrenCount(groupPosition);
        int old = s.getChildrenCount();
        s.setChildrenCount(count);
        if (count > old) notifyItemRangeInserted(start + old, count - old);
    }

    public void notifyChildrenRemoved(int groupPosition) {
        structure();
        if (groupPosition >= mStructures.size()) return;
        GroupStructure s = mStructures.get(groupPosition);
        int start = countGroupRangeItem(0, groupPosition) + (s.hasHeader() ? 1 : 0);
        int count = s.getChildrenCount();
        s.setChildrenCount(0);
        if (count > 0) notifyItemRangeRemoved(start, count);
    }

    @Override
    public int getItemCount() {
        structure();
        return countGroupRangeItem(0, mStructures.size());
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        // Views are always inflated plainly here, and the stub's only constructor takes just a
        // context. The library's adapter can also build data-binding layouts when it is
        // constructed with its binding flag, and this stub has no way to ask for that.
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = judgeType(position);
        int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnHeaderClickListener != null) {
                    int g = getGroupPositionForPosition(holder.getAdapterPosition());
                    if (g >= 0) mOnHeaderClickListener.onHeaderClick(this, holder, g);
                }
            });
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }
}
