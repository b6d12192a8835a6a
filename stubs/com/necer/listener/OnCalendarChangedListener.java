/*
 * Stand-in for NCalendar 5.x (com.necer.ncalendar, not served). Only the members the app calls are present.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's change listener (not served): the shown year and month, and the
 * selected date (null when none is).
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
