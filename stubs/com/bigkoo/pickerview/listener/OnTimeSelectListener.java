/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served). Only the members the app calls are present.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's time listener (com.contrarywind:Android-PickerView, not served).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
