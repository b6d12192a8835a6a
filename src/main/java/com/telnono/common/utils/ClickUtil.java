/*
 * Binds click handlers that ignore repeat clicks within a window, passing each accepted click on
 * with the clicked view.
 */
package com.telnono.common.utils;

import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class ClickUtil {
    public static void click(View view, Click click) {

        // Only the first click in each 1000 ms window reaches the callback; errors are printed.
        RxView.clicks(view).throttleFirst(1000,
                TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    click.click(view);
                }, Throwable::printStackTrace);
    }

    /**
     * Same, with the window length given by time in milliseconds.
     */
    public static void click(long time, View view, Click click) {

        RxView.clicks(view).throttleFirst(time,
                TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    click.click(view);
                }, Throwable::printStackTrace);
    }

    public interface Click {
        void click(View view);
    }
}
