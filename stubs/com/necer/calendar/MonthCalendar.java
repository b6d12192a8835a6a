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
 * Stand-in for NCalendar's month calendar (not served): a page is a month, weeks from Sunday.
 */
public class MonthCalendar extends BaseCalendar {
    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected List<LocalDate> pageDays(LocalDate date) {
        LocalDate first = date.withDayOfMonth(1);
        int lead = first.getDayOfWeek() % 7;
        List<LocalDate> days = new ArrayList<>();
        for (int i = 0; i < lead; i++) days.add(null);
        int count = first.dayOfMonth().getMaximumValue();
        for (int i = 0; i < count; i++) days.add(first.plusDays(i));
        while (days.size() % 7 != 0) days.add(null);
        return days;
    }

    @Override
    protected LocalDate step(LocalDate date, int pages) {
        return date.withDayOfMonth(1).plusMonths(pages);
    }
}
