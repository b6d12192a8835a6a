package com.telnono.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formats the screens show and send, and the week (Monday to Sunday) and month ranges that
 * the attendance screens step through.
 */
public class TimeFormatUtil {
    private static final String B = "yyyy-MM-dd";
    private static final String E = "yyyy-MM-dd HH:mm";
    private static final String H = "HH:mm";
    private static final String I = "yyyy-MM";
    private static final String M = "yyyy.MM.dd";
    private static final String N = "yyyy";
    private static final String O = "yyyy-MM";
    private static final String RANGE_DAY = "yyyy.MM.dd";
    private static final String MONTH_LABEL = "yyyy年MM月";

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** yyyy-MM-dd */
    public static String formatB(long time) {
        return format(B, time);
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatE(long time) {
        return format(E, time);
    }

    /** HH:mm */
    public static String formatH(long time) {
        return format(H, time);
    }

    /** yyyy-MM */
    public static String formatI(long time) {
        return format(I, time);
    }

    /** yyyy.MM.dd */
    public static String formatM(long time) {
        return format(M, time);
    }

    /** yyyy */
    public static String formatN(long time) {
        return format(N, time);
    }

    /** yyyy-MM */
    public static String formatO(long time) {
        return format(O, time);
    }

    /**
     * The millis of a yyyy-MM-dd date as text, or "" when the text is no such date.
     */
    public static String parseLongB(String date) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            return String.valueOf(new SimpleDateFormat(B, Locale.CHINA).parse(date).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * yyyy-MM to "yyyy年M月", as the calendars title a month; other text is returned as it is.
     */
    public static String parseMonth(String month) {
        if (month == null) return "";
        String[] parts = month.split("-");
        if (parts.length < 2) return month;
        try {
            return parts[0] + "年" + Integer.parseInt(parts[1]) + "月";
        } catch (NumberFormatException e) {
            return month;
        }
    }

    /**
     * The day of the week as Calendar numbers it: 1 is Sunday, 2 Monday … 7 Saturday.
     */
    public static int getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The millis of the day before.
     */
    public static long getPreDayDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTimeInMillis();
    }

    private static Calendar mondayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return c;
    }

    private static List<String> week(Calendar monday, long reference) {
        List<String> list = new ArrayList<>();
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        list.add(format(RANGE_DAY, monday.getTimeInMillis()));
        list.add(format(RANGE_DAY, sunday.getTimeInMillis()));
        list.add(String.valueOf(reference));
        list.add(formatB(monday.getTimeInMillis()));
        return list;
    }

    /**
     * The week (Monday to Sunday) holding the date: {first day, last day} as yyyy.MM.dd.
     */
    public static List<String> getWeekStartAndEnd(Date date) {
        return week(mondayOf(date), date.getTime()).subList(0, 2);
    }

    /**
     * The week before: {first day, last day, the date moved back 7 days in millis, first day as
     * yyyy-MM-dd for a request}.
     */
    public static List<String> getPreWeekStartAndEnd(Date date) {
        return stepWeek(date, -7);
    }

    /**
     * The week after, in the form of getPreWeekStartAndEnd.
     */
    public static List<String> getNextWeekStartAndEnd(Date date) {
        return stepWeek(date, 7);
    }

    private static List<String> stepWeek(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return week(mondayOf(c.getTime()), c.getTimeInMillis());
    }

    private static List<String> month(Calendar c) {
        List<String> list = new ArrayList<>();
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        list.add(format(MONTH_LABEL, c.getTimeInMillis()));
        list.add(String.valueOf(c.getTimeInMillis()));
        list.add(formatB(first.getTimeInMillis()));
        return list;
    }

    /**
     * The month holding the date: {label yyyy年MM月}.
     */
    public static List<String> getMonthStartAndEnd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return month(c).subList(0, 1);
    }

    /**
     * The month before: {label, the date moved back a month in millis, its first day as
     * yyyy-MM-dd for a request}.
     */
    public static List<String> getPreMonthStartAndEnd(Date date) {
        return stepMonth(date, -1);
    }

    /**
     * The month after, in the form of getPreMonthStartAndEnd.
     */
    public static List<String> getNextMonthStartAndEnd(Date date) {
        return stepMonth(date, 1);
    }

    private static List<String> stepMonth(Date date, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, months);
        return month(c);
    }

    /**
     * True when the time falls in the current Monday-to-Sunday week.
     */
    public static boolean isThisWeek(long time) {
        return formatB(mondayOf(new Date(time)).getTimeInMillis())
                .equals(formatB(mondayOf(new Date()).getTimeInMillis()));
    }

    /**
     * True when the time falls in the current month.
     */
    public static boolean isThisMonth(long time) {
        return formatO(time).equals(formatO(System.currentTimeMillis()));
    }
}
