package com.necer.enumeration;

/**
 * Stand-in for NCalendar's reasons for a date change (not served).
 */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API, CLICK_PAGE
}
