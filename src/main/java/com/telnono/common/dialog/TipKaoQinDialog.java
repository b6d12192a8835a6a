/*
 * Shows a non-cancelable status notice with an icon, a message line and a time line, sized to 80%
 * of the screen width. updateInfo picks the icon, the message and the time line from a message
 * bean's status. The setters can also fill these directly. The close icon first notifies the
 * cancel listener, if one is set, and then always dismisses.
 */
package com.telnono.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.GravityInt;
import androidx.appcompat.app.AlertDialog;

import com.telnono.common.R;
import com.telnono.common.data.home.MessageReceiverBean;
import com.telnono.common.utils.ScreenUtil;

public class TipKaoQinDialog extends AlertDialog {

    private TextView dialogContent;
    private ImageView ivClose;
    private ImageView ivIcon;
    private TextView tvTime;

    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;
    private View view;

    public TipKaoQinDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_kaoqin_dialog, null);
        setView(view);
        // Back presses and outside touches do not close the dialog; only the close icon does.
        setCancelable(false);
        initView();
    }

    private void initView() {
        dialogContent = view.findViewById(R.id.tv_content);
        ivClose = view.findViewById(R.id.iv_close);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvTime = view.findViewById(R.id.tv_time);
        // The listener is only notified; dismissal happens here whether or not a listener is set.
        ivClose.setOnClickListener(view -> {
            if (cancelListener != null)
                cancelListener.onCancel(this);
            dismiss();
        });
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    public void show(@SuppressLint("SupportAnnotationUsage") @GravityInt int gravity) {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // On a 720 px wide screen this gives 576 px.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(gravity);
    }

    public TipKaoQinDialog setContent(String content) {
        dialogContent.setText(content);
        return this;
    }

    /**
     * color is a resolved ARGB value, not a color resource id.
     */
    public TipKaoQinDialog setContentColor(int color) {
        dialogContent.setTextColor(color);
        return this;
    }

    public TipKaoQinDialog setTime(String time) {
        tvTime.setText(time);
        return this;
    }

    /**
     * resId is a drawable resource id.
     */
    public TipKaoQinDialog setTitleIcon(int resId) {
        ivIcon.setImageResource(resId);
        return this;
    }

    public TipKaoQinDialog setBackgroundColor(@ColorInt int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public void updateInfo(MessageReceiverBean data) {
            // The status is compared case-insensitively with "1", and a null status falls into the
            // second branch. With status "1" the first icon, the first message and getTime() are
            // shown. Any other status shows the second icon, the second message and getContent()
            // in the time line.
            setTitleIcon("1".equalsIgnoreCase(data.getStatus()) ? R.mipmap.common_kaoqin_icon1 : R.mipmap.common_kaoqin_icon2);
            setContent("1".equalsIgnoreCase(data.getStatus()) ? "恭喜你，打卡成功" : "考勤异常");
            setTime("1".equalsIgnoreCase(data.getStatus()) ?data.getTime():data.getContent());
    }

    public TipKaoQinDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }


    public TipKaoQinDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipKaoQinDialog alertDialog);
    }


}
