/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only). Only the members the app calls are present.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's bar chart (JitPack only): a bar per entry in its data set's
 * colour, with the value label above it when values are drawn.
 */
public class BarChart extends BarLineChartBase<BarData> {
    /**
     * Shadow and value-above-bar are only stored: drawData draws no shadow and always puts labels
     * above the bar, unlike MPAndroidChart.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /**
     * Always widens the x range by half a bar on each side, while MPAndroidChart does so only
     * after setFitBars(true); fitBars is never read.
     */
    @Override
    protected float xMin() {
        return super.xMin() - mData.getBarWidth() / 2f;
    }

    @Override
    protected float xMax() {
        return super.xMax() + mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] lt = toPixel(e.getX() - half, e.getY());
                float[] rb = toPixel(e.getX() + half, 0f);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColors().isEmpty() ? set.getColor() : set.getColors().get(i % set.getColors().size()));
                canvas.drawRect(lt[0], Math.min(lt[1], rb[1]), rb[0], Math.max(lt[1], rb[1]), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(10 * getResources().getDisplayMetrics().density);
                    canvas.drawText(set.getValueFormatter().getBarLabel(e), (lt[0] + rb[0]) / 2f, lt[1] - 4, paint);
                }
            }
        }
    }
}
