package com.telnono.common.tab;

/**
 * Told when the user taps a tab. onTabSelect answers whether the tab may be switched to.
 */
public interface TabSelectListener {
    boolean onTabSelect(int position);

    boolean onTabReselect(int position);
}
