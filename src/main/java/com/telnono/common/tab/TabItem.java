package com.telnono.common.tab;

import androidx.annotation.DrawableRes;

/**
 * One tab of a TabLayout: its title and, optionally, its icons when not selected and selected.
 */
public class TabItem {
    private final String title;
    @DrawableRes
    private final int unselectedIcon;
    @DrawableRes
    private final int selectedIcon;

    public TabItem(String title) {
        this(title, 0, 0);
    }

    public TabItem(String title, @DrawableRes int unselectedIcon, @DrawableRes int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }
}
