package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for MPAndroidChart's pie data set interface (JitPack only).
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
