/*
 * Shows a centered, non-cancelable month calendar dialog in which the user picks a date range and
 * confirms it. Each constructor inflates the layout, stores its options and then calls initView.
 * initView wires the calendar and buttons, and it can preselect a range from the given start and
 * end strings. While the user browses, a label shows the current month, a tapped day or a tapped
 * range end. On confirm, the first and last days of the calendar's selected range go to the
 * listener as dash-separated strings, and the listener has to dismiss the dialog itself.
 */
package com.telnono.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;
import com.telnono.common.R;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ScreenUtil;
import com.telnono.common.utils.TimeFormatUtil;

import java.util.List;

/**
 * 默认选择range  日历dialog
 */
public class CalendarHotelDialog extends AlertDialog {
    private CalendarView monthCalendar;
    private TextView tv_result;
    private ImageView last_month;
    private ImageView next_month;
    private Button btn_cancel;
    private Button btn_confirm;

    /**
     * Receives the chosen range. When it is null, the confirm button only dismisses the dialog.
     */
    private OnConfirmListener confirmListener;

    private View view;

    //是否可以选择未来
    private boolean isSelectFuture = true;

    /**
     * Year-month-day strings that initView splits on dashes to preselect a range. Range taps later
     * overwrite them, but confirm reads the range from the calendar, not from these fields.
     */
    private String startDate;
    private String endDate;

    public CalendarHotelDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_dialog_calendar_hotel, null);
        setView(view);
        initView(context);
        // The label shows today's date, formatted by TimeFormatUtil, until the calendar reports a
        // month change or a selection.
        String date = TimeFormatUtil.formatB(System.currentTimeMillis());
        tv_result.setText(date);
    }

    public CalendarHotelDialog(Context context, boolean isSelectFuture) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_dialog_calendar_hotel, null);
        setView(view);
        this.isSelectFuture = isSelectFuture;
        initView(context);
        String date = TimeFormatUtil.formatB(System.currentTimeMillis());
        tv_result.setText(date);
    }


    /**
     * The options are stored before initView because initView reads isSelectFuture, startDate and
     * endDate. Set afterwards, they would have no effect on the preselected range or the limits.
     */
    public CalendarHotelDialog(Context context, boolean isSelectFuture, String startDate, String endDate) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_dialog_calendar_hotel, null);
        setView(view);
        this.isSelectFuture = isSelectFuture;
        this.startDate = startDate;
        this.endDate = endDate;
        initView(context);
        String date = TimeFormatUtil.formatB(System.currentTimeMillis());
        tv_result.setText(date);
    }

    private void initView(Context context) {
        // Back presses and outside taps do not close the dialog. Only the cancel button, confirm
        // without a listener, or the listener can close it.
        setCancelable(false);
        monthCalendar = (CalendarView) view.findViewById(R.id.calendarView);
        tv_result = (TextView) view.findViewById(R.id.tv_result);
        last_month = (ImageView) view.findViewById(R.id.last_month);
        next_month = (ImageView) view.findViewById(R.id.next_month);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        //根据开始和结束时间 设置已选择的区间
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            String[] startSplit = startDate.split("-");
            String[] endSplit = endDate.split("-");
            // With fewer than three parts, preselection is skipped. A non-numeric part makes
            // Integer.valueOf throw NumberFormatException. Leading zeros are fine: "03" parses to
            // 3.
            if (startSplit.length >= 3 && endSplit.length >= 3) {
                monthCalendar.setSelectCalendarRange(
                        Integer.valueOf(startSplit[0]), Integer.valueOf(startSplit[1]), Integer.valueOf(startSplit[2]),
                        Integer.valueOf(endSplit[0]), Integer.valueOf(endSplit[1]), Integer.valueOf(endSplit[2]));
            }
        }
        if (!isSelectFuture) {//不能选择未来  设置完范围后开始年月控制
            // Limits the selectable days to the span from the start of 2000 up to today, using the
            // calendar's own current year, month and day.
            monthCalendar.setRange(2000, 1, 1, monthCalendar.getCurYear(), monthCalendar.getCurMonth(), monthCalendar.getCurDay());
            //初次跳转到当前月
            monthCalendar.post(new Runnable() {
                @Override
                public void run() {
                    monthCalendar.scrollToCurrent();
                }
            });
        }

        monthCalendar.setOnMonthChangeListener((year, month) -> {
            // Zero-pads the month, so month 3 shows as "-03" after the year.
            String date = year + "-" + (month < 10 ? "0" + month : month);
            tv_result.setText(date);
        });
        monthCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Pads month and day the same way, so day 7 of month 11 gives "-11-07" after the
                // year.
                String date = calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
                tv_result.setText(date);
            }
        });
        /**
         * 选择range的监听
         * 参数 isEnd 表示这个对象是起始日（false）还是结束日（true）
         */
        monthCalendar.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
                ToastUtils.show("超出选择范围");
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                ToastUtils.show(calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"));
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                String date = calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
                if (!isEnd) {
                    startDate = date;
                } else {
                    endDate = date;
                }
                // The label shows whichever end was tapped last, not the whole range.
                tv_result.setText(date);
            }
        });
        ClickUtil.click(last_month, view -> {
            monthCalendar.scrollToPre(true);
        });
        ClickUtil.click(next_month, view -> {
            monthCalendar.scrollToNext(true);
        });
        ClickUtil.click(btn_cancel, view -> {
            dismiss();
        });
        // Confirm runs through the listener when one is set, otherwise it just closes the dialog.
        ClickUtil.click(btn_confirm, view -> {
            if (confirmListener != null) {
                List<Calendar> result = monthCalendar.getSelectCalendarRange();
                // The callback fires only when the range holds at least two days. A single tapped
                // day leaves the dialog open and calls nothing.
                if (result != null && result.size() > 1) {
                    String start = result.get(0).toString();
                    String end = result.get(result.size() - 1).toString();
                    // The substring cuts expect toString to give four year digits, two month
                    // digits and then the day, and they insert dashes between these parts.
                    start = start.substring(0, 4) + "-" + start.substring(4, 6) + "-" + start.substring(6);
                    end = end.substring(0, 4) + "-" + end.substring(4, 6) + "-" + end.substring(6);
                    // The dialog is passed along so the listener can dismiss it. Otherwise it
                    // stays open.
                    confirmListener.onConfirm(this, start, end);

                }
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    public void show(int gravity) {
        // super.show() runs first so the window and its attributes exist. The width is then set to
        // 80% of the screen width, so 1080 px becomes 864.
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(p);     //设置生效
        getWindow().setGravity(gravity);
    }

    public CalendarHotelDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(CalendarHotelDialog dialog, String startTime, String endTime);
    }
}
