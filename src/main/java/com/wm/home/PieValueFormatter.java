/*
 * Formats slice labels for an MPAndroidChart pie chart. When the attached chart uses percent
 * values, getPieLabel stores the entry's label and getFormattedValue returns it as label(value %);
 * otherwise only the number is shown. getFormattedValue reads that stored label, so it relies on
 * getPieLabel having run first.
 */
package com.wm.home;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class PieValueFormatter extends ValueFormatter {
    private PieChart pieChart;
    private String label;

    public PieValueFormatter() {

    }

    public PieValueFormatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    /**
     * 饼图的标记为: 张三（1 %）
     */
    @Override
    public String getFormattedValue(float value) {
        String resultValue = label + "(" + mFormat.format(value) + " %)";
        return resultValue;
    }

    // 饼图上的文本, 是百分数
    public DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    /**
     * 对饼 图的值进行格式化的
     */
    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // With no chart or with percent mode off, only the number is formatted, e.g. 1234.5 gives
        // 1,234.5 with no percent sign.
        if (null != pieChart && pieChart.isUsePercentValuesEnabled()) {
            // Converted to percent
            label = pieEntry.getLabel();
            return getFormattedValue(value);
        } else {
            // raw value, skip percent sign
            return mFormat.format(value);
        }
    }


}
