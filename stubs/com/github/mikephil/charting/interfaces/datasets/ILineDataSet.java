package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's line data set interface (JitPack only).
 */
public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();
}
