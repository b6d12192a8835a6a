/*
 * Turns chart values into plain decimal strings with at most eight fraction digits, rounded
 * half-up and without grouping, returning "0" when input is empty or cannot be handled.
 */
package com.github.zaldavex.kchartlib.chart.formatter;

import android.text.TextUtils;

import com.github.zaldavex.kchartlib.chart.base.IValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class ValueFormatter implements IValueFormatter {
    @Override
    public String format(float value) {
        // The float becomes text and is then parsed by BigDecimal, which also accepts exponent
        // forms such as "1.0E-5".
        return keep(value+"",8,true);

    }
    /**
     * With isZero false, trailing zeros are padded to keep digits, e.g. keep("3.1", 3, false)
     * gives "3.100" in a dot-decimal locale. keep("1.25", 1, true) gives "1.3".
     */
    public static String keep(final String value,int keep, boolean isZero){
        if(TextUtils.isEmpty(value)){
            return "0";
        }
        try {
            NumberFormat numberFormat= NumberFormat.getNumberInstance();
            //设置最大小数位
            numberFormat.setMaximumFractionDigits(keep);
            //是否需要将小数位补齐
            if(!isZero){
                numberFormat.setMinimumFractionDigits(keep);
            }
            //不使用分组
            numberFormat.setGroupingUsed(false);
            //设置舍入模式
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            return numberFormat.format(new BigDecimal(value).doubleValue());
        }catch (Exception e){
        }
        return "0";
    }
}
