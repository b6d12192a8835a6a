package com.necer.listener;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's listener for taps on dates outside the allowed interval (not served).
 */
public interface OnClickDisableDateListener {
    void onClickDisableDate(LocalDate localDate);
}
