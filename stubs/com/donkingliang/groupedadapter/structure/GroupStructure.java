/*
 * Stand-in for GroupedRecyclerViewAdapter (com.github.donkingliang, JitPack only). Only the members the app calls are present.
 */
package com.donkingliang.groupedadapter.structure;

/**
 * Stand-in for GroupedRecyclerViewAdapter's GroupStructure (JitPack only): how many rows a group
 * has (header, children, footer).
 */
public class GroupStructure {
    private final boolean hasHeader;
    private final boolean hasFooter;
    private int childrenCount;

    public GroupStructure(boolean hasHeader, boolean hasFooter, int childrenCount) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        this.childrenCount = childrenCount;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }
}
