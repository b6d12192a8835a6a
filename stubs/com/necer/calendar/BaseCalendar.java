/*
 * Stand-in for NCalendar 5.x (com.necer.ncalendar, not served). Only the members the app calls are present.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnClickDisableDateListener;
import com.necer.painter.CalendarBackground;
import com.necer.utils.Attrs;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Stand-in for NCalendar 5.x's calendars (com.necer.ncalendar, not served): one page of days (a
 * month or a week, see the subclasses) as rows of day cells whose content description is the
 * yyyy-MM-dd date. Tapping a day inside the interval selects it; outside, the disabled-date
 * listener hears it. Paging moves a page; in SINGLE_DEFAULT_CHECKED mode the page keeps a
 * selected day (the same day of the page, or today on today's page). Each change is reported to
 * the change listener.
 */
public abstract class BaseCalendar extends LinearLayout {
    private final Attrs attrs = new Attrs();
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private CalendarBackground calendarBackground;
    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    protected LocalDate pageDate = new LocalDate();
    private LocalDate selected;
    private OnCalendarChangedListener changedListener;
    private OnClickDisableDateListener disableDateListener;

    public BaseCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        selected = pageDate;
        render();
    }

    /**
     * The days of the page holding the date, from its first cell; null entries are blank cells.
     */
    protected abstract List<LocalDate> pageDays(LocalDate date);

    protected abstract LocalDate step(LocalDate date, int pages);

    public Attrs getAttrs() {
        return attrs;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkModel == CheckModel.SINGLE_DEFAULT_UNCHECKED) selected = null;
        render();
    }

    public void setCalendarBackground(CalendarBackground background) {
        this.calendarBackground = background;
        render();
    }

    public CalendarBackground getCalendarBackground() {
        return calendarBackground;
    }

    public void setDateInterval(String start, String end) {
        startDate = new LocalDate(start);
        endDate = new LocalDate(end);
        render();
    }

    public void setInitializeDate(String date) {
        LocalDate d = new LocalDate(date);
        pageDate = d;
        selected = d;
        render();
        notifyChange(DateChangeBehavior.INITIALIZE);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        changedListener = listener;
    }

    public void setOnClickDisableDateListener(OnClickDisableDateListener listener) {
        disableDateListener = listener;
    }

    /**
     * Pages move only through these two calls, since the stub has no swipe handling, while
     * NCalendar also pages when the user swipes across the calendar.
     */
    public void toLastPager() {
        page(-1);
    }

    public void toNextPager() {
        page(1);
    }

    private void page(int pages) {
        pageDate = step(pageDate, pages);
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            LocalDate today = new LocalDate();
            selected = pageDays(pageDate).contains(today) ? today : pageDate;
        } else {
            selected = null;
        }
        render();
        notifyChange(DateChangeBehavior.PAGE);
    }

    private boolean isDisabled(LocalDate d) {
        return d.isBefore(startDate) || d.isAfter(endDate);
    }

    private void onDayClick(LocalDate d) {
        if (isDisabled(d)) {
            if (disableDateListener != null) disableDateListener.onClickDisableDate(d);
            return;
        }
        // The single selected day is replaced in every mode, MULTIPLE included, whereas
        // NCalendar's MULTIPLE mode keeps a list of checked days.
        selected = d;
        pageDate = d;
        render();
        notifyChange(DateChangeBehavior.CLICK);
    }

    private void notifyChange(DateChangeBehavior behavior) {
        if (changedListener != null) {
            changedListener.onCalendarChange(this, pageDate.getYear(), pageDate.getMonthOfYear(), selected, behavior);
        }
    }

    protected void render() {
        removeAllViews();
        List<LocalDate> days = pageDays(pageDate);
        LocalDate today = new LocalDate();
        LinearLayout row = null;
        for (int i = 0; i < days.size(); i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (getResources().getDisplayMetrics().density * 8);
            tv.setPadding(0, pad, 0, pad);
            LocalDate d = days.get(i);
            if (d != null) {
                boolean isSelected = d.equals(selected);
                boolean isToday = d.equals(today);
                // Only the solar day number is drawn: showLunar, showHolidayWorkday and the lunar
                // colors in Attrs are never read, while NCalendar draws lunar text and holiday
                // marks under the number when they are on.
                tv.setText(String.valueOf(d.getDayOfMonth()));
                tv.setContentDescription(d.toString());
                if (attrs.solarTextSize > 0) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, attrs.solarTextSize);
                int color = isSelected ? (isToday ? attrs.todayCheckedSolarTextColor : attrs.defaultCheckedSolarTextColor)
                        : (isToday ? attrs.todayUnCheckedSolarTextColor : attrs.defaultUnCheckedSolarTextColor);
                tv.setTextColor(color);
                if (isDisabled(d)) tv.setAlpha(Math.max(attrs.disabledAlphaColor, 0) / 255f);
                int bg = isSelected ? (isToday ? attrs.todayCheckedBackground : attrs.defaultCheckedBackground) : 0;
                if (bg != 0) tv.setBackgroundResource(bg);
                tv.setOnClickListener(v -> onDayClick(d));
            }
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (calendarBackground != null) {
            // Both distances are fixed at 0 here, where NCalendar passes the current and total
            // fold distance as the month calendar folds.
            setBackground(calendarBackground.getBackgroundDrawable(pageDate, 0, 0));
        }
    }
}
