package com.telnono.common.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnono.common.R;

import java.util.List;

/**
 * Pages a list: pull-down (or refresh()) asks the data source for the first page and replaces
 * the adapter's rows; pull-up asks for the next page and appends it. Once the source has no more,
 * loading more ends. The adapter's recycler is put in a SmartRefreshLayout unless it already sits
 * in one. When a refresh brings no rows the empty layout shows (none for 0).
 */
public class SmartRefreshHelper<T> implements LoadListener<T> {
    private final Context context;
    private final IAdapter<T> adapter;
    private final SmartRefreshLayout refreshLayout;
    private final int emptyLayout;
    private IDataSoucre<T> dataSource;
    private View emptyView;

    public SmartRefreshHelper(Context context, IAdapter<T> adapter) {
        this(context, adapter, true, R.layout.common_empty_view);
    }

    /**
     * @param loadMore    whether pulling up loads the next page
     * @param emptyLayout the layout shown when there are no rows, 0 for none
     */
    public SmartRefreshHelper(Context context, IAdapter<T> adapter, boolean loadMore, @LayoutRes int emptyLayout) {
        this.context = context;
        this.adapter = adapter;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = wrap(context, adapter.getRecyclerView());
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(layout -> {
            if (dataSource != null) dataSource.refresh(this);
            else layout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (dataSource != null) dataSource.loadMore(this);
            else layout.finishLoadMore();
        });
        refreshLayout.setEnableLoadMore(loadMore);
    }

    /**
     * The SmartRefreshLayout around the view: its parent when that is one, else a new one put in
     * the view's place with the view's layout parameters.
     */
    public static SmartRefreshLayout wrap(Context context, View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof SmartRefreshLayout) return (SmartRefreshLayout) parent;
        SmartRefreshLayout layout = new SmartRefreshLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(layout, index, params);
        }
        layout.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public IDataSoucre<T> getDataSource() {
        return dataSource;
    }

    public void setDataSource(IDataSoucre<T> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Loads the first page again.
     */
    public void refresh() {
        if (dataSource == null) return;
        refreshLayout.setNoMoreData(false);
        if (!refreshLayout.autoRefresh()) dataSource.refresh(this);
    }

    @Override
    public void onSuccess(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
            showEmptyWhenNoRows();
        } else {
            if (list != null) adapter.addData(list);
            refreshLayout.finishLoadMore();
        }
        refreshLayout.setNoMoreData(!dataSource.hasMore());
    }

    @Override
    public void onFailure(Throwable throwable, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
            showEmptyWhenNoRows();
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    private void showEmptyWhenNoRows() {
        if (emptyLayout == 0 || !adapter.getData().isEmpty()) return;
        if (emptyView == null) {
            RecyclerView recycler = adapter.getRecyclerView();
            emptyView = LayoutInflater.from(context).inflate(emptyLayout, recycler, false);
        }
        adapter.setEmptyView(emptyView);
    }
}
