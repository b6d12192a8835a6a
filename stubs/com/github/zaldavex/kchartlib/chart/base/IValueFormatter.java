/*
 * Stand-in for KChartLib (JitPack only). Only the members the app calls are present.
 */
package com.github.zaldavex.kchartlib.chart.base;

/**
 * Stand-in for KChartLib's value formatter interface (JitPack only).
 */
public interface IValueFormatter {
    String format(float value);
}
