/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served). Only the members the app calls are present.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's options listener (not served): the chosen index of each column.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
