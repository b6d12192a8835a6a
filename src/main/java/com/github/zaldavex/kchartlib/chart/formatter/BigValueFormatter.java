/*
 * Shortens large chart values by dividing them by the largest threshold they exceed and appending
 * that threshold's unit.
 */
package com.github.zaldavex.kchartlib.chart.formatter;

import com.github.zaldavex.kchartlib.chart.base.IValueFormatter;

import java.util.Locale;

public class BigValueFormatter implements IValueFormatter {

        private int[] values = {10000, 1000000, 100000000};
        private String[] units = {"万", "百万", "亿"};

        @Override
        public String format(float value) {
            String res = "";
            // Thresholds are scanned from largest to smallest, so the first match wins. A value
            // equal to a threshold, or a negative value, gets no unit; e.g. 2500000 becomes
            // "2.5000百万".
            for (int i = values.length - 1; i >= 0; i--) {
                if (value > values[i]) {
                    value /= values[i];
                    res = units[i];
                    break;
                }
            }

            res = String.format(Locale.getDefault(), "%.4f", value) + res;
            return res;
        }
}
