/*
 * Draws horizontal lines between the rows of a vertical RecyclerView. getItemOffsets reserves
 * paintWidth pixels above a row and, for the last item, below it, and onDraw fills exactly those
 * strips, so both must use the same position rules. Every setter returns this for chaining and
 * applies from the next layout and draw.
 */
package com.telnono.common.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines between the rows of a vertical list: paintWidth px above each row (the first row only
 * with setFirstDraw(true)) and below the last row with setLastDraw(true), painted in the divider
 * colour and inset by the left and right paddings. The vertical sibling of
 * DividerLineItemDecorationHorizontal.
 */
public class DividerLineItemDecoration extends RecyclerView.ItemDecoration {
    private int leftPadding = 0;
    private int rightPadding = 0;
    private boolean isFirstDraw = false;
    private boolean isLastDraw = false;
    private int paintWidth = 1;
    /**
     * Filled with an opaque default colour; setPaintColor and setDividerColor both change it.
     */
    private final Paint mPaint = new Paint();

    public DividerLineItemDecoration(Context context) {
        super();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xfff3f3f3);
        mPaint.setAntiAlias(true);
    }

    public DividerLineItemDecoration setPaintWidth(int w) {
        paintWidth = w;
        return this;
    }

    public DividerLineItemDecoration setPaintColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public DividerLineItemDecoration setDividerColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public DividerLineItemDecoration setFirstDraw(boolean draw) {
        isFirstDraw = draw;
        return this;
    }

    public DividerLineItemDecoration setLastDraw(boolean draw) {
        isLastDraw = draw;
        return this;
    }

    public DividerLineItemDecoration setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        return this;
    }

    public DividerLineItemDecoration setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        return this;
    }

    private boolean isLast(RecyclerView parent, int position) {
        // Returns false when there is no adapter, so no bottom line is drawn in that case.
        return parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPadding;
        // Lines span the list's inner width, narrowed further by the extra left and right
        // paddings.
        int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children that have no adapter position, such as items being removed, get no line.
            if (position == RecyclerView.NO_POSITION) continue;
            if (position > 0 || isFirstDraw) {
                // The strip fills the top offset that getItemOffsets reserved just above the row.
                // Example: paintWidth 2 and a row top of 100 fill y 98 to 100.
                c.drawRect(left, child.getTop() - paintWidth, right, child.getTop(), mPaint);
            }
            if (isLastDraw && isLast(parent, position)) {
                c.drawRect(left, child.getBottom(), right, child.getBottom() + paintWidth, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Row 0 gets a top offset only with setFirstDraw(true); every later row gets paintWidth,
        // which puts a line between each pair of rows.
        int top = position > 0 || isFirstDraw ? paintWidth : 0;
        int bottom = isLastDraw && isLast(parent, position) ? paintWidth : 0;
        outRect.set(0, top, 0, bottom);
    }
}
