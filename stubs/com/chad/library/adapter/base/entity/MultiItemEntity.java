/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, JitPack only). Only the members the app calls are present.
 */
package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BRVAH 2.x's MultiItemEntity (com.github.CymChad:BaseRecyclerViewAdapterHelper 2.x, JitPack only).
 */
public interface MultiItemEntity {
    int getItemType();
}
