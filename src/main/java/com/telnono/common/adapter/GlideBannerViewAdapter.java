/*
 * A Banner adapter whose data is a list of layout resource ids. Each id is also the page's view
 * type, so onCreateHolder inflates the page's layout directly. Pages are shown as inflated, with
 * nothing bound to them.
 */
package com.telnono.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * A Banner whose pages are layouts: each page shows the layout given for it.
 */
public class GlideBannerViewAdapter extends BannerAdapter<Integer, GlideBannerViewAdapter.PageHolder> {

    public GlideBannerViewAdapter(List<Integer> layouts) {
        super(layouts);
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's looping position to a data index, and the layout id at
        // that index becomes the view type.
        return getData(getRealPosition(position));
    }

    @Override
    public PageHolder onCreateHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Each page is stretched to fill the banner in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(view);
    }

    @Override
    public void onBindView(PageHolder holder, Integer data, int position, int size) {
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(View itemView) {
            super(itemView);
        }
    }
}
