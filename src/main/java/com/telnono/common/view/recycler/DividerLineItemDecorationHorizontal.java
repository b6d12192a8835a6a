/*
 * Draws horizontal divider lines paintWidth pixels tall above each RecyclerView item and below the
 * final one. getItemOffsets reserves space for these lines and onDrawOver paints into that space,
 * so both must apply the same first and last item rules. Flags can switch off the line above the
 * first item, below the last item, or above the last item. Setters return this so they can be
 * chained.
 */
package com.telnono.common.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerLineItemDecorationHorizontal extends RecyclerView.ItemDecoration {

    private int topPadding = 0 ;
    private int bottomPadding = 0;

    //首行绘制与否
    private boolean isFirstDraw = true;
    //末行绘制与否
    private boolean isLastDraw = true;

    private int paintWidth = 1;

    private int paintColor = 0xfff3f3f3;

    private boolean isSecondToLastDraw = true;

    /**
     * setPaintColor and setDividerColor both recolor this paint, but only setPaintColor also
     * updates paintColor.
     */
    private Paint mPaint = new Paint();

    public DividerLineItemDecorationHorizontal(Context context) {
        super();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(paintColor);
        mPaint.setAntiAlias(true);
    }


    public DividerLineItemDecorationHorizontal setPaintWidth(int w){
        paintWidth = w;
        return this;
    }
    public DividerLineItemDecorationHorizontal setPaintColor(int color){
        paintColor = color;
        mPaint.setColor(paintColor);
        return this;
    }
    public DividerLineItemDecorationHorizontal setFirstDraw(boolean draw){
        isFirstDraw = draw;
        return this;
    }
    public DividerLineItemDecorationHorizontal setLastDraw(boolean draw){
        isLastDraw = draw;
        return this;
    }
    public DividerLineItemDecorationHorizontal setSecondToLastDraw(boolean secondToLastDraw) {
        isSecondToLastDraw = secondToLastDraw;
        return this;
    }

    public DividerLineItemDecorationHorizontal setTopPadding(int topPadding) {
        this.topPadding = topPadding;
        return this;
    }

    public DividerLineItemDecorationHorizontal setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        return this;
    }

    public DividerLineItemDecorationHorizontal setDividerColor(int color){
        mPaint.setColor(color);
        return this;
    }

    /**
     * Left empty so nothing is painted under the items; lines are drawn over them in onDrawOver.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        int right = parent.getWidth() - parent.getPaddingRight();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            drawTop(c,parent,left,right,child,position);
            drawBottomLine(c,parent,left,right,child,position);
        }
    }
    private void drawBottomLine(Canvas c, RecyclerView parent, int left, int right, View child, int position) {

        if(!isLastDraw) return;

        // ++position turns the zero-based index into a count. With 5 items, only the child at
        // position 4 gets 5 == 5 and draws the bottom line.
        if(parent.getAdapter().getItemCount()!=++position)return;

        // Fills the bottom offset reserved in getItemOffsets, from the child's bottom edge down
        // paintWidth pixels.
        c.drawRect(left, child.getBottom(), right + paintWidth, child.getBottom() + paintWidth, mPaint);
    }

    private void drawTop(Canvas c, RecyclerView parent, int left, int right, View child, int position) {

        if(!isFirstDraw && position==0)return;
        // This skips the line above the last item, the one separating it from the second to last.
        // In a one-item list both this and the first-item check apply to the same child.
        if(!isSecondToLastDraw &&parent.getAdapter().getItemCount()==++position ) return;

        // Drawn in the paintWidth band above the child's top that getItemOffsets reserved.
        c.drawRect(left, child.getTop() - paintWidth, right + paintWidth, child.getTop(), mPaint);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);


        int top = paintWidth;
        // Mirrors the first-item check in drawTop, so no gap is left when that line is not drawn.
        if(!isFirstDraw && position==0){
            top = 0;
        }

        int bottom = 0;
        if(isLastDraw && parent.getAdapter().getItemCount()==++position){
            bottom = paintWidth;
        }

        outRect.set(0, top, 0, bottom);
    }
}
