package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BRVAH 2.x's MultiItemEntity (com.github.CymChad:BaseRecyclerViewAdapterHelper 2.x, JitPack only).
 */
public interface MultiItemEntity {
    int getItemType();
}
