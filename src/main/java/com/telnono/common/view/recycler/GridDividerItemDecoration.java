/*
 * Spaces grid cells evenly by splitting each gap of space pixels between the two cells beside it
 * in getItemOffsets, and can paint the gaps in onDraw. The span count comes from a
 * GridLayoutManager or StaggeredGridLayoutManager, else 1. A cell's column is its position modulo
 * that count, which treats each item as one span wide.
 */
package com.telnono.common.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Equal gaps of `space` px between the cells of a grid, and around it when includeEdge is true,
 * painted in the given colour.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(Context context, int space, int color) {
        this(context, space, true, color);
    }

    public GridDividerItemDecoration(Context context, int space, boolean includeEdge) {
        // The colour 0x00000000 has zero alpha, so onDraw paints nothing with this constructor.
        this(context, space, includeEdge, 0x00000000);
    }

    public GridDividerItemDecoration(Context context, int space, boolean includeEdge, int color) {
        this.space = space;
        this.includeEdge = includeEdge;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) return ((GridLayoutManager) lm).getSpanCount();
        if (lm instanceof StaggeredGridLayoutManager) return ((StaggeredGridLayoutManager) lm).getSpanCount();
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = spanCount(parent);
        int column = position % spanCount;
        if (includeEdge) {
            // Example with space 30 and 3 columns: the lefts are 30, 20, 10 and the rights 10, 20,
            // 30, so each inner gap is 10 + 20 = 30, and so are the outer edges. Only the first
            // row gets a top gap, and every row gets one below.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) outRect.top = space;
            outRect.bottom = space;
        } else {
            // Same 30 and 3 columns without edges: the lefts are 0, 10, 20 and the rights 20, 10,
            // 0, so inner gaps stay 30 and the outer edges get none. Rows after the first get a
            // top gap.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) outRect.top = space;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getAlpha() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each child paints a strip below it and one to its right, plus strips above and to
            // the left when includeEdge is set, each space pixels thick.
            c.drawRect(child.getLeft() - space, child.getBottom(), child.getRight() + space, child.getBottom() + space, paint);
            c.drawRect(child.getRight(), child.getTop() - space, child.getRight() + space, child.getBottom() + space, paint);
            if (includeEdge) {
                c.drawRect(child.getLeft() - space, child.getTop() - space, child.getRight() + space, child.getTop(), paint);
                c.drawRect(child.getLeft() - space, child.getTop() - space, child.getLeft(), child.getBottom() + space, paint);
            }
        }
    }
}
