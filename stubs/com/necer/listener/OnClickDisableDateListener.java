/*
 * Stand-in for NCalendar 5.x (com.necer.ncalendar, not served). Only the members the app calls are present.
 */
package com.necer.listener;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's listener for taps on dates outside the allowed interval (not served).
 */
public interface OnClickDisableDateListener {
    void onClickDisableDate(LocalDate localDate);
}
