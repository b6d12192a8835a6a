package com.necer.enumeration;

/**
 * Stand-in for NCalendar's selection modes (com.necer.ncalendar, not served).
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED, MULTIPLE
}
