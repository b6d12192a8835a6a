/*
 * Checks the text an edit would produce and, by returning "", drops the edit when that text is no
 * amount.
 */
package com.telnono.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An amount field's filter: digits with one decimal point and at most `digits` decimals.
 */
public class MoneyValueFilter implements InputFilter {
    private int digits = 2;

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Prefix, inserted text, suffix: with "12.3", typing "4" at the end gives "12.34", kept
        // when digits is 2.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        if (".".equals(result)) return "";
        if (!result.matches("\\d*(\\.\\d{0," + digits + "})?")) return "";
        return null;
    }
}
