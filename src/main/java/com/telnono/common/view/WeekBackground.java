package com.telnono.common.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.necer.painter.CalendarBackground;

import org.joda.time.LocalDate;

/**
 * The week calendar's page background: none, so the header colour behind it shows through.
 */
public class WeekBackground implements CalendarBackground {
    @Override
    public Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance) {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
