package com.telnono.common.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * The list adapter as SmartRefreshHelper drives it: its recycler, its rows, and the view shown when
 * there are none.
 */
public interface IAdapter<T> {
    RecyclerView getRecyclerView();

    List<T> getData();

    void setNewData(List<? extends T> data);

    void addData(Collection<? extends T> data);

    void setEmptyView(View emptyView);
}
