package com.telnono.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text helpers.
 */
public class NumberUtils {

    /**
     * The number cut down (not rounded) to at most `scale` decimals, without trailing zeros;
     * "0" for empty text, the text itself when it is no number.
     */
    public static String keepMaxDown(String value, int scale) {
        if (TextUtils.isEmpty(value)) return "0";
        try {
            BigDecimal d = new BigDecimal(value).setScale(scale, RoundingMode.DOWN).stripTrailingZeros();
            return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
