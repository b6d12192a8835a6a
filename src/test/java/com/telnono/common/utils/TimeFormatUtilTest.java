/*
 * Checks TimeFormatUtil's week and month ranges on fixed dates, and its this-week and this-month
 * checks against the real clock. A week result holds its start and end as yyyy.MM.dd, then a
 * millisecond value, then the start as yyyy-MM-dd. A month result leads with a year-month label
 * and carries its first day as yyyy-MM-dd at index 2.
 */
package com.telnono.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The week (Monday to Sunday) and month ranges the attendance screens step through and send.
 */
public class TimeFormatUtilTest {

    /**
     * Builds a local date at 10:00; clear drops the current seconds and milliseconds, so equal
     * inputs give equal millisecond values. The month argument is 1-based, while Calendar's is
     * 0-based.
     */
    private static Date day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 10, 0);
        return c.getTime();
    }

    @Test
    public void weeksRunMondayToSundayAndStepBySevenDays() {
        // 17 December 2026 is a Thursday, so its week runs from Monday the 14th to Sunday the
        // 20th.
        assertEquals(Arrays.asList("2026.12.14", "2026.12.20"), TimeFormatUtil.getWeekStartAndEnd(day(2026, 12, 17)));
        // A Sunday belongs to the week that began the Monday before.
        assertEquals(Arrays.asList("2026.12.14", "2026.12.20"), TimeFormatUtil.getWeekStartAndEnd(day(2026, 12, 20)));

        List<String> pre = TimeFormatUtil.getPreWeekStartAndEnd(day(2026, 12, 17));
        assertEquals(Arrays.asList("2026.12.07", "2026.12.13"), pre.subList(0, 2));
        // Index 2 is the given moment moved back seven days: 17 December at 10:00 becomes 10
        // December at 10:00, in milliseconds.
        assertEquals(day(2026, 12, 10).getTime(), Long.parseLong(pre.get(2)));
        assertEquals("2026-12-07", pre.get(3));

        // 31 December 2026 is a Thursday, and the next week starts on Monday 4 January 2027,
        // crossing into the new year.
        List<String> next = TimeFormatUtil.getNextWeekStartAndEnd(day(2026, 12, 31));
        assertEquals(Arrays.asList("2027.01.04", "2027.01.10"), next.subList(0, 2));
        assertEquals("2027-01-04", next.get(3));
    }

    @Test
    public void monthsStepAcrossYearsAndSendTheirFirstDay() {
        assertEquals("2026年12月", TimeFormatUtil.getMonthStartAndEnd(day(2026, 12, 17)).get(0));
        List<String> next = TimeFormatUtil.getNextMonthStartAndEnd(day(2026, 12, 17));
        assertEquals("2027年01月", next.get(0));
        assertEquals("2027-01-01", next.get(2));
        // From 31 March the previous month must still be February, even though February has no
        // 31st, and its first day is the value sent.
        List<String> pre = TimeFormatUtil.getPreMonthStartAndEnd(day(2026, 3, 31));
        assertEquals("2026年02月", pre.get(0));
        assertEquals("2026-02-01", pre.get(2));
    }

    @Test
    public void onlyTheCurrentWeekAndMonthCountAsThisOne() {
        // Uses the real clock: 7 days back is always in an earlier week, and 40 days back is
        // always in an earlier month, whatever today is.
        long now = System.currentTimeMillis();
        assertTrue(TimeFormatUtil.isThisWeek(now));
        assertTrue(TimeFormatUtil.isThisMonth(now));
        assertFalse(TimeFormatUtil.isThisWeek(now - 7L * 24 * 3600 * 1000));
        assertFalse(TimeFormatUtil.isThisMonth(now - 40L * 24 * 3600 * 1000));
    }
}
