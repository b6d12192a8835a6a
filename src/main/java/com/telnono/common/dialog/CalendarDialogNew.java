/*
 * Shows a month calendar in a non-cancelable AlertDialog where tapping a day only records it; the
 * choice is delivered when the confirm button is pressed. Each constructor inflates the layout
 * into view, calls initView and writes the initial date into the header through formatB. initView
 * styles the calendar and wires the month arrows and the cancel and confirm buttons. It also
 * attaches a change listener that stores each non-null selected day in localDate and shows it as
 * yyyy-MM-dd. Confirm passes the stored day to OnConfirmListener and dismisses; show() centres the
 * window at 80% of screen width.
 */
package com.telnono.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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

public class CalendarDialogNew extends AlertDialog {
    private MonthCalendar monthCalendar;
    private TextView tv_result;
    private boolean isSelectFuture = true;
    private ImageView last_month;
    private ImageView next_month;
    private Button btn_cancel;
    private Button btn_confirm;
    /**
     * The last selected day from the change listener; it is null until a selection arrives and is
     * never set back to null afterwards.
     */
    private LocalDate localDate = null;

    /**
     * @param initDate 选择哪一天 yyyy-MM-dd
     */
    public CalendarDialogNew(Context context, String initDate) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_dialog_calendar_new, null);
        setView(view);
        initView(context, initDate);
        String aLong = TimeFormatUtil.parseLongB(initDate);
        if (!TextUtils.isEmpty(aLong)) {
            String format = TimeFormatUtil.formatB(Long.valueOf(aLong));
            tv_result.setText(format);
        }
    }

    public CalendarDialogNew(Context context, String initDate, boolean isSelectFuture) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_dialog_calendar_new, null);
        setView(view);
        // Assigned before initView because initView reads it to decide whether to bar future days.
        this.isSelectFuture = isSelectFuture;
        initView(context, initDate);

        // Here the header gets the full date from formatB, not just the month; Long.valueOf throws
        // if parseLongB returns non-numeric text.
        String aLong = TimeFormatUtil.parseLongB(initDate);
        if (!TextUtils.isEmpty(aLong)) {
            String format = TimeFormatUtil.formatB(Long.valueOf(aLong));
            tv_result.setText(format);
        }
    }

    private void initView(Context context, String initDate) {
        // Back presses and outside taps cannot close the dialog, so only the cancel and confirm
        // buttons dismiss it.
        setCancelable(false);
        monthCalendar = view.findViewById(R.id.monthCalendar);

        tv_result = view.findViewById(R.id.tv_result);
        last_month = view.findViewById(R.id.last_month);
        next_month = view.findViewById(R.id.next_month);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);

        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        monthCalendar.getAttrs().showLunar = false;
        monthCalendar.getAttrs().showHolidayWorkday = false;
        monthCalendar.getAttrs().todayCheckedBackground = R.drawable.common_n_bg_checked_today_red;
        monthCalendar.getAttrs().defaultCheckedBackground = R.drawable.common_n_bg_checked_today_red;

        monthCalendar.getAttrs().defaultCheckedSolarTextColor = ContextCompat.getColor(context, R.color.white);
        monthCalendar.getAttrs().defaultUnCheckedSolarTextColor = ContextCompat.getColor(context, R.color.common_hint);
        monthCalendar.getAttrs().defaultCheckedLunarTextColor = ContextCompat.getColor(context, R.color.white);
        monthCalendar.getAttrs().defaultUnCheckedLunarTextColor = ContextCompat.getColor(context, R.color.common_hint);

        monthCalendar.getAttrs().todayUnCheckedSolarTextColor = ContextCompat.getColor(context, R.color.common_hint);
        monthCalendar.getAttrs().todayUnCheckedLunarTextColor = ContextCompat.getColor(context, R.color.common_hint);

        if (!isSelectFuture) {
            monthCalendar.getAttrs().disabledAlphaColor = 100;
            monthCalendar.setDateInterval("1901-01-01", TimeFormatUtil.formatB(System.currentTimeMillis()));
            monthCalendar.setOnClickDisableDateListener(date -> ToastUtils.show("不能选择未来日子"));
        }
        monthCalendar.setInitializeDate(initDate);

        // Attached at once, unlike the delayed listener in CalendarDialog, because a change here
        // only updates the header and localDate and never confirms or dismisses.
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {

            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                Log.d("TAG", "setOnCalendarChangedListener:::" + year + "年" + month + "月" + "   当前页面选中 " + localDate);
                if (localDate != null) {
                    tv_result.setText(localDate.toString());
                    CalendarDialogNew.this.localDate = localDate;
                }
            }
        });

        ClickUtil.click(last_month, view -> monthCalendar.toLastPager());
        ClickUtil.click(next_month, view -> monthCalendar.toNextPager());

        // Cancel closes the dialog without calling the listener.
        ClickUtil.click(btn_cancel, view -> this.dismiss());
        ClickUtil.click(btn_confirm, (View view) -> {
            // With no listener or no stored day the tap does nothing and the dialog stays open.
            // The localDate used below is the field, since the lambda declares no variable of that
            // name.
            if (confirmListener != null && this.localDate != null) {
                confirmListener.onConfirm(CalendarDialogNew.this, localDate.toString());
                dismiss();
            }
        });
    }

    /**
     * Null until setConfirmListener runs; it is read only when confirm is pressed, so it may be
     * set after construction.
     */
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm(CalendarDialogNew dialog, String date);
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    private View view;

    public void show(int gravity) {
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is set after super.show(). It is 80% of the screen width truncated to an int,
        // so 1080 pixels give 864.
        p.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(p);
        getWindow().setGravity(gravity);
    }

    /**
     * Returns this for chaining.
     */
    public CalendarDialogNew setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
