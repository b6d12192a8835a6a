/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only). Only the members the app calls are present.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's data set interface (JitPack only).
 */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    List<Integer> getColors();

    int getColor();

    boolean isVisible();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    void setValueFormatter(ValueFormatter formatter);

    ValueFormatter getValueFormatter();

    void setValueTextSize(float size);

    void setValueTextColor(int color);

    YAxis.AxisDependency getAxisDependency();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();
}
