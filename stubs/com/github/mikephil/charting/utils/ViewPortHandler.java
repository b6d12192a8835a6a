/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only). Only the members the app calls are present.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's view port (JitPack only): the chart's content area, its
 * horizontal zoom and scroll.
 */
public class ViewPortHandler {
    private float width, height;
    private float offset = 0f;
    private float scaleX = 1f;
    private float transX = 0f;

    public void setChartDimens(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean hasChartDimens() {
        return width > 0 && height > 0;
    }

    public float contentLeft() {
        return offset;
    }

    public float contentBottom() {
        return height - offset;
    }

    public float contentWidth() {
        return Math.max(0f, width - 2 * offset);
    }

    public float contentHeight() {
        return Math.max(0f, height - 2 * offset);
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getTransX() {
        return transX;
    }

    public void zoom(float scaleX) {
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        clampTrans();
    }

    /**
     * Takes the matrix's horizontal scale and translation as the new zoom and scroll.
     */
    public Matrix refresh(Matrix matrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        matrix.getValues(v);
        scaleX = Math.max(1f, v[Matrix.MSCALE_X]);
        transX = v[Matrix.MTRANS_X];
        clampTrans();
        if (invalidate) chart.invalidate();
        return matrix;
    }

    /**
     * Scrolls so that the pixel point pts[0] comes to the middle of the content area.
     */
    public void centerViewPort(float[] pts, View chart) {
        transX -= pts[0] - (contentLeft() + contentWidth() / 2f);
        clampTrans();
        chart.invalidate();
    }

    private void clampTrans() {
        float min = -(contentWidth() * scaleX - contentWidth());
        if (transX > 0) transX = 0;
        if (transX < min) transX = min;
    }
}
