/*
 * Fades a view's background alpha in proportion to an app bar's vertical offset over its
 * collapsible height.
 */
package com.telnono.common.utils;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarUtil {
    public static void changeToolbarAlpha(AppBarLayout barLayout, View view, int verticalOffset) {

        int overScroll = 100 * verticalOffset;
        int distance = barLayout.getHeight() - view.getHeight();
        // Example: offset 50, distance 200 gives 5000*255/200/100 = 63.
        int alpha = (overScroll * 255 / distance) / 100;
        view.getBackground().setAlpha(alpha);

    }
}
