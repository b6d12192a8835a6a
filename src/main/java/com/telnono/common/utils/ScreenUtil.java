/*
 * Pixel sizes for layout code: dp to px, the display's width and height, the system bar heights
 * and a view's on-screen bounds.
 */
package com.telnono.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen sizes and dp conversion.
 */
public class ScreenUtil {

    public static int dp2px(float dp) {
        // Adds 0.5 to round to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, cast to
        // 28. Uses the system's metrics, not a context's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        // Looks up the framework dimen by name; an id of 0 means the platform has none, reported
        // as height 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The view's bounds on screen, {left, top, right, bottom}.
     */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A view at (10, 20) measuring 100 × 50 gives {10, 20, 110, 70}.
        return new int[]{location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()};
    }
}
