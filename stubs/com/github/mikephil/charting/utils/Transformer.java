/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only). Only the members the app calls are present.
 */
package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's value-to-pixel transformer (JitPack only): maps chart values to
 * pixels of the chart's content area, linearly between the axes' minimum and maximum.
 */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange == 0 ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0 ? 1f : yRange;
    }

    /**
     * Turns {x, y, x, y, …} values into pixels in place.
     */
    public void pointValuesToPixel(float[] pts) {
        float width = viewPortHandler.contentWidth() * viewPortHandler.getScaleX();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = viewPortHandler.contentLeft() + viewPortHandler.getTransX() + (pts[i] - xMin) / xRange * width;
            pts[i + 1] = viewPortHandler.contentBottom() - (pts[i + 1] - yMin) / yRange * viewPortHandler.contentHeight();
        }
    }
}
