/*
 * Stand-in for NCalendar 5.x (com.necer.ncalendar, not served). Only the members the app calls are present.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NCalendar's week calendar (not served): a page is a week, Sunday to Saturday.
 */
public class WeekCalendar extends BaseCalendar {
    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected List<LocalDate> pageDays(LocalDate date) {
        LocalDate sunday = date.minusDays(date.getDayOfWeek() % 7);
        List<LocalDate> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(sunday.plusDays(i));
        return days;
    }

    @Override
    protected LocalDate step(LocalDate date, int pages) {
        return date.plusWeeks(pages);
    }
}
