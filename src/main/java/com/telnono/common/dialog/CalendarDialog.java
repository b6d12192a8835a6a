/*
 * Shows a month calendar in an AlertDialog whose header tracks the visible month and which reports
 * a day as soon as it is picked. Each constructor inflates the layout into view, calls initView to
 * style the calendar and wire the month buttons, and then writes the initial month into the
 * header. initView attaches the change listener 200 ms late. From then on, each change updates the
 * header and, when a day is selected and a listener is set, passes the day to OnConfirmListener
 * and dismisses the dialog. show() centres the window at 80% of screen width.
 */
package com.telnono.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.telnono.common.R;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ScreenUtil;
import com.telnono.common.utils.TimeFormatUtil;

import org.joda.time.LocalDate;

public class CalendarDialog extends AlertDialog {
    private MonthCalendar monthCalendar;
    TextView tv_result;
    private boolean isSelectFuture = true;
    private Button last_month;
    private Button next_month;

    /**
     * @param initDate 选择哪一天 yyyy-MM-dd
     */
    public CalendarDialog(Context context, String initDate) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_dialog_calendar, null);
        setView(view);
        initView(context, initDate);
        // A non-empty result from parseLongB goes to Long.valueOf, which throws if the text isn't
        // numeric; formatI and parseMonth then produce the header's month text. An empty result
        // leaves the header untouched.
        String aLong = TimeFormatUtil.parseLongB(initDate);
        if (!TextUtils.isEmpty(aLong)) {
            String format = TimeFormatUtil.formatI(Long.valueOf(aLong));
            tv_result.setText(TimeFormatUtil.parseMonth(format));
        }
    }

    public CalendarDialog(Context context, String initDate, boolean isSelectFuture) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_dialog_calendar, null);
        setView(view);
        // Assigned before initView because initView reads it; the field's true initializer has
        // already run by this point.
        this.isSelectFuture = isSelectFuture;
        initView(context, initDate);

        String aLong = TimeFormatUtil.parseLongB(initDate);
        if (!TextUtils.isEmpty(aLong)) {
            String format = TimeFormatUtil.formatI(Long.valueOf(aLong));
            tv_result.setText(TimeFormatUtil.parseMonth(format));
        }

    }

    private void initView(Context context, String initDate) {
        monthCalendar = view.findViewById(R.id.monthCalendar);

        tv_result = view.findViewById(R.id.tv_result);
        last_month = view.findViewById(R.id.last_month);
        next_month = view.findViewById(R.id.next_month);

        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        monthCalendar.getAttrs().showLunar = false;
        monthCalendar.getAttrs().showHolidayWorkday = false;
        monthCalendar.getAttrs().todayCheckedBackground = R.drawable.common_n_bg_checked_today;
        monthCalendar.getAttrs().defaultCheckedBackground = R.drawable.common_n_bg_checked_today;

        monthCalendar.getAttrs().defaultCheckedSolarTextColor = ContextCompat.getColor(context, R.color.white);
        monthCalendar.getAttrs().defaultUnCheckedSolarTextColor = ContextCompat.getColor(context, R.color.common_hint);
        monthCalendar.getAttrs().defaultCheckedLunarTextColor = ContextCompat.getColor(context, R.color.white);
        monthCalendar.getAttrs().defaultUnCheckedLunarTextColor = ContextCompat.getColor(context, R.color.common_hint);

        monthCalendar.getAttrs().todayUnCheckedSolarTextColor = ContextCompat.getColor(context, R.color.common_hint);
        monthCalendar.getAttrs().todayUnCheckedLunarTextColor = ContextCompat.getColor(context, R.color.common_hint);

        // When future days are barred, the selectable range ends at today as formatted by formatB,
        // and a tap on a later day only shows a toast.
        if (!isSelectFuture) {
            monthCalendar.getAttrs().disabledAlphaColor = 100;
            monthCalendar.setDateInterval("1901-01-01", TimeFormatUtil.formatB(System.currentTimeMillis()));
            monthCalendar.setOnClickDisableDateListener(date -> ToastUtils.show("不能选择未来日子"));
        }
        monthCalendar.setInitializeDate(initDate);

        // Attached after a delay so the initial date selection doesn't trigger a confirm
        new Handler().postDelayed(() -> monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {

            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                Log.d("TAG", "setOnCalendarChangedListener:::" + year + "年" + month + "月" + "   当前页面选中 " + localDate);
                // The header is updated on every change, including changes with a null date that
                // confirm nothing.
                tv_result.setText(year + "年" + month + "月");
                // The day is sent through LocalDate.toString in yyyy-MM-dd form, only when both a
                // listener and a selected day exist, and the dialog closes right after the
                // callback.
                if (confirmListener != null && localDate != null) {
                    confirmListener.onConfirm(CalendarDialog.this, localDate.toString());
                    dismiss();
                }
            }
        }), 200);

        ClickUtil.click(last_month, view -> monthCalendar.toLastPager());
        ClickUtil.click(next_month, view -> monthCalendar.toNextPager());
    }

    /**
     * Package-private and null until setConfirmListener runs; it is read at callback time, so
     * setting it after construction still works.
     */
    OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm(CalendarDialog dialog, String date);
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    private View view;

    public void show(int gravity) {
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is changed after super.show(). It is 80% of the screen width truncated to an
        // int, so a 1080-pixel screen gives 864.
        p.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(p);
        getWindow().setGravity(gravity);
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public CalendarDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
