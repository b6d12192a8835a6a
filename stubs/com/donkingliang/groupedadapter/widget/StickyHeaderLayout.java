/*
 * Stand-in for GroupedRecyclerViewAdapter (com.github.donkingliang, JitPack only). Only the members the app calls are present.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (JitPack only): the frame around
 * the grouped list; headers scroll with the rows rather than sticking at the top.
 */
public class StickyHeaderLayout extends FrameLayout {
    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
