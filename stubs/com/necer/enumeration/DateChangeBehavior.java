/*
 * Stand-in for NCalendar 5.x (com.necer.ncalendar, not served). Only the members the app calls are present.
 */
package com.necer.enumeration;

/**
 * Stand-in for NCalendar's reasons for a date change (not served).
 */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API, CLICK_PAGE
}
