/*
 * Stand-in for haibin CalendarView (com.haibin:calendarview, not served). Only the members the app calls are present.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served) in range mode: shows
 * one month as a grid of day cells (each cell's content description is its yyyy-MM-dd date); the
 * first tap picks the start of the range, the next tap on a later day its end. Days outside
 * setRange are refused through the range listener. scrollToPre/Next/Current change the month.
 */
public class CalendarView extends LinearLayout {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final Calendar today;
    private int year;
    private int month;
    private Calendar min = new Calendar(1900, 1, 1);
    private Calendar max = new Calendar(2099, 12, 31);
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
        render();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = new Calendar(minYear, minMonth, minDay);
        max = new Calendar(maxYear, maxMonth, maxDay);
        render();
    }

    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        rangeStart = new Calendar(startYear, startMonth, startDay);
        rangeEnd = new Calendar(endYear, endMonth, endDay);
        year = startYear;
        month = startMonth;
        render();
    }

    /**
     * Every day from the start to the end of the chosen range; empty until both are chosen.
     */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> list = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) return list;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(rangeStart.getYear(), rangeStart.getMonth() - 1, rangeStart.getDay());
        while (true) {
            Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            if (day.compareTo(rangeEnd) > 0) break;
            list.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void scrollToCurrent() {
        showMonth(today.getYear(), today.getMonth());
    }

    /**
     * The smooth argument is ignored here, and the new month is drawn at once; in the library,
     * true animates the scroll to the previous month.
     */
    public void scrollToPre(boolean smooth) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    /**
     * As with scrollToPre, smooth has no effect in this stub, while the library animates the move
     * to the next month when it is true.
     */
    public void scrollToNext(boolean smooth) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    private void showMonth(int y, int m) {
        if (y == year && m == month) return;
        year = y;
        month = m;
        render();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void onDayClick(Calendar day) {
        if (day.compareTo(min) < 0 || day.compareTo(max) > 0) {
            if (rangeSelectListener != null) rangeSelectListener.onCalendarSelectOutOfRange(day);
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        if (rangeStart == null || rangeEnd != null || day.compareTo(rangeStart) < 0) {
            rangeStart = day;
            rangeEnd = null;
            render();
            if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(day, false);
        } else {
            rangeEnd = day;
            render();
            if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(day, true);
        }
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    private void render() {
        removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (getResources().getDisplayMetrics().density * 8);
            tv.setPadding(0, pad, 0, pad);
            if (cell >= lead) {
                Calendar day = new Calendar(year, month, cell - lead + 1);
                tv.setText(String.valueOf(day.getDay()));
                tv.setContentDescription(String.format(Locale.US, "%04d-%02d-%02d", year, month, day.getDay()));
                boolean out = day.compareTo(min) < 0 || day.compareTo(max) > 0;
                boolean selected = rangeStart != null && (day.equals(rangeStart)
                        || (rangeEnd != null && day.compareTo(rangeStart) >= 0 && day.compareTo(rangeEnd) <= 0));
                tv.setTextColor(out ? Color.LTGRAY : selected ? Color.WHITE : Color.DKGRAY);
                if (selected) tv.setBackgroundColor(0xFF2F6BFF);
                tv.setOnClickListener(v -> onDayClick(day));
            }
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (row != null) {
            while (row.getChildCount() < 7) row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
