/*
 * Stand-in for NCalendar 5.x (com.necer.ncalendar, not served). Only the members the app calls are present.
 */
package com.necer.painter;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's page background (not served).
 */
public interface CalendarBackground {
    Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance);
}
