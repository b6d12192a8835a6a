/*
 * A horizontal row of equal-width text tabs tied to fragments in one container. setTabData adds
 * all fragments hidden in a single immediate transaction, builds one tab view per item, and
 * selects the first. Later selections, by tap or by setCurrentTab, let the listener veto the
 * change, then show the chosen fragment and hide the rest. items, tabViews and fragments are
 * parallel lists matched by index, and currentTab stays -1 until a tab is chosen.
 */
package com.telnono.common.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnono.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each showing one fragment in a container: the fragments are added once and the
 * current one is shown, the others hidden.
 */
public class TabLayout extends LinearLayout {
    private final List<TabItem> items = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * -1 means no tab is selected, so the first setCurrentTab(0) counts as a change and not as a
     * reselect.
     */
    private int currentTab = -1;
    private TabSelectListener listener;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * One tab per item; fragments.get(i) shows in the container when tab i is current (the first at
     * once).
     */
    public TabLayout setTabData(List<TabItem> tabItems, FragmentManager fm, @IdRes int containerId, List<? extends Fragment> tabFragments) {
        // Clears the previous tabs and lists, so calling this again replaces the row instead of
        // appending to it.
        removeAllViews();
        items.clear();
        tabViews.clear();
        fragments.clear();
        items.addAll(tabItems);
        fragments.addAll(tabFragments);
        fragmentManager = fm;
        // Reset so the new data's first tab is treated as a fresh selection.
        currentTab = -1;
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerId, fragment).hide(fragment);
        }
        // Committed now, so the fragments exist in the manager before setCurrentTab(0) shows one
        // in a separate transaction; allowing state loss lets this run after the host has saved
        // its state.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 8 dp in pixels, e.g. 24 px at density 3.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            // A width of 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabViews.add(tab);
        }
        // With currentTab at -1, this gives every tab its unselected colour and icon before one is
        // picked.
        updateTabViews();
        // the first tab shows until another is chosen
        if (!items.isEmpty()) setCurrentTab(0);
        return this;
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Selects a tab as a tap on it does, telling the listener.
     */
    public void setCurrentTab(int position) {
        // Out-of-range positions, such as -1 or an index left from earlier data, change nothing.
        if (position < 0 || position >= items.size()) return;
        if (position == currentTab) {
            // Choosing the current tab again only reports a reselect; no transaction runs and no
            // views change.
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        // The listener can refuse by returning false, which leaves the current tab and the
        // fragments as they were.
        if (listener != null && !listener.onTabSelect(position)) return;
        currentTab = position;
        // Fragments are matched to tabs by index, so a tab whose index is at or past the end of
        // the fragment list hides every fragment.
        if (fragmentManager != null && !fragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == position) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            // Unlike the setup commit, this one is queued and not run at once, while the tab views
            // below update immediately.
            transaction.commitAllowingStateLoss();
        }
        updateTabViews();
    }

    /**
     * Shows a count beside a tab's title (none when 0), e.g. the unread messages.
     */
    public void showMsg(int position, int count) {
        if (position < 0 || position >= tabViews.size()) return;
        String title = items.get(position).getTitle();
        // Example: title "Chat" with 5 gives "Chat 5", with 120 gives "Chat 99+", and with 0 or
        // less gives "Chat". The text is built from the stored title, so each call replaces the
        // previous count.
        tabViews.get(position).setText(count > 0 ? title + " " + (count > 99 ? "99+" : String.valueOf(count)) : title);
    }

    private void updateTabViews() {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tab = tabViews.get(i);
            TabItem item = items.get(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.common_tip : R.color.common_666));
            int icon = selected ? item.getSelectedIcon() : item.getUnselectedIcon();
            // An icon id of 0 means none, so a title-only TabItem shows no drawable.
            Drawable top = icon != 0 ? ContextCompat.getDrawable(getContext(), icon) : null;
            // The icon is placed above the title at its intrinsic size.
            tab.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
    }
}
