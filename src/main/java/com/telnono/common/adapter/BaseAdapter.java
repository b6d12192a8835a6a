package com.telnono.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.common.helper.IAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A one-layout list adapter: each row inflates layoutResId and is filled by bind(holder, item).
 * Given a RecyclerView it sets itself as that recycler's adapter. Footer views follow the rows; an
 * empty view, once set, shows in place of the rows while there are none.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> implements IAdapter<T> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_EMPTY = 2;

    private final int layoutResId;
    private List<T> data;
    private final RecyclerView recyclerView;
    private LinearLayout footerLayout;
    private View emptyView;

    public BaseAdapter(@LayoutRes int layoutResId, List<? extends T> data, RecyclerView recyclerView) {
        this(layoutResId, data, recyclerView, false);
    }

    /**
     * @param flag kept as the callers give it (the four-argument form); it does not change how rows show
     */
    public BaseAdapter(@LayoutRes int layoutResId, List<? extends T> data, RecyclerView recyclerView, boolean flag) {
        this.layoutResId = layoutResId;
        this.data = asList(data);
        this.recyclerView = recyclerView;
        if (recyclerView != null) recyclerView.setAdapter(this);
    }

    /**
     * Keeps the caller's list when it can grow (as a list adapter does), else a copy of it.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> asList(List<? extends T> list) {
        if (list == null) return new ArrayList<>();
        return list instanceof ArrayList ? (List<T>) list : new ArrayList<>(list);
    }

    protected abstract void bind(ViewHolder holder, T item);

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public void setNewData(List<? extends T> newData) {
        data = asList(newData);
        notifyDataSetChanged();
    }

    @Override
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) return;
        boolean wasEmpty = data.isEmpty();
        int start = data.size();
        data.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (footer.getParent() instanceof ViewGroup) ((ViewGroup) footer.getParent()).removeView(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) return 1;
        return data.size() + (footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return TYPE_EMPTY;
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) return new ViewHolder(detached(emptyView));
        if (viewType == TYPE_FOOTER) return new ViewHolder(detached(footerLayout));
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) bind(holder, data.get(position));
    }
}
