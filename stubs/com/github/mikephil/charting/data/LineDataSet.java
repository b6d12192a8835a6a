/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only). Only the members the app calls are present.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's line data set (JitPack only).
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER}

    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 4f;
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillAlpha = 85;
    private int fillColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        // Stored as given; the library converts from dp and ignores radii below 1.
        circleRadius = radius;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        // Stored as given; the library clamps width to 0..10 and converts it from dp to pixels.
        lineWidth = width;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        // Keeps any fill drawable; the library's setFillColor clears it.
        fillColor = color;
    }
}
