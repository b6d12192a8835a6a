/*
 * Stand-in for NCalendar 5.x (com.necer.ncalendar, not served). Only the members the app calls are present.
 */
package com.necer.utils;

import android.graphics.Color;

/**
 * Stand-in for NCalendar's look settings (not served); the calendars read them when they draw.
 */
public class Attrs {
    public boolean showLunar = true;
    public boolean showHolidayWorkday = true;
    public int todayCheckedBackground;
    public int defaultCheckedBackground;
    public int todayCheckedSolarTextColor = Color.WHITE;
    public int todayUnCheckedSolarTextColor = Color.RED;
    public int todayUnCheckedLunarTextColor = Color.RED;
    public int defaultCheckedSolarTextColor = Color.WHITE;
    public int defaultUnCheckedSolarTextColor = Color.BLACK;
    public int defaultCheckedLunarTextColor = Color.WHITE;
    public int defaultUnCheckedLunarTextColor = Color.GRAY;
    public int disabledAlphaColor = 50;
    public float solarTextSize;
}
