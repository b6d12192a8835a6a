/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only). Only the members the app calls are present.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Stand-in for MPAndroidChart's bar and line chart base (JitPack only): the left and right axes,
 * zoom and drag settings, and the value-to-pixel transformer.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer transformer = new Transformer(mViewPortHandler);
    /**
     * These flags are only stored and read back: this class handles no drag, pinch or scale
     * gestures and draws no grid background or borders, whereas MPAndroidChart acts on them.
     */
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean highlightPerDrag = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /**
     * Zooms in horizontally by scaleX (the vertical scale stays).
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The x and y arguments are ignored, unlike MPAndroidChart, which zooms around that point.
        mViewPortHandler.zoom(scaleX);
        invalidate();
    }

    /**
     * Returns the same transformer for either axis, scaled by the left axis's range;
     * MPAndroidChart keeps a separate transformer per axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        prepare();
        return transformer;
    }

    protected float xMin() {
        return mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData == null ? 0f : mData.getXMin();
    }

    protected float xMax() {
        return mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData == null ? 0f : mData.getXMax();
    }

    protected float yMin() {
        return mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData == null ? 0f : mData.getYMin());
    }

    protected float yMax() {
        float max = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData == null ? 0f : mData.getYMax();
        return max <= yMin() ? yMin() + 1f : max;
    }

    private void prepare() {
        transformer.prepare(xMin(), xMax() - xMin(), yMin(), yMax() - yMin());
    }

    protected float[] toPixel(float x, float y) {
        prepare();
        float[] p = {x, y * mPhaseY};
        transformer.pointValuesToPixel(p);
        return p;
    }

    @Override
    protected float xValueAt(float px) {
        float left = toPixel(xMin(), 0)[0];
        float right = toPixel(xMax(), 0)[0];
        if (right == left) return xMin();
        return xMin() + (px - left) / (right - left) * (xMax() - xMin());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only x-axis labels are drawn, along the bottom edge at whole-number steps;
        // MPAndroidChart also draws y-axis labels, grid lines and axis lines.
        if (isEmpty() || !mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mXAxis.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(mXAxis.getTextSize() * getResources().getDisplayMetrics().density);
        for (float x = (float) Math.ceil(xMin()); x <= xMax(); x += Math.max(1f, mXAxis.getGranularity())) {
            canvas.drawText(mXAxis.getFormattedLabel(x), toPixel(x, 0)[0], getHeight() - 2, paint);
        }
    }
}
