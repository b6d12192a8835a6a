/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only). Only the members the app calls are present.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's y axis (JitPack only).
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}

    public enum YAxisLabelPosition {OUTSIDE_CHART, INSIDE_CHART}

    private final AxisDependency dependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private boolean inverted;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency dependency) {
        // The library's YAxis constructors also set the y offset to 0; here it keeps the 5 from
        // ComponentBase.
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean enabled) {
        inverted = enabled;
    }
}
