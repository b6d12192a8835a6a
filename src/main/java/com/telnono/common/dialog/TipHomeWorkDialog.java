/*
 * Shows a non-cancelable prompt dialog with a title, an optional subtitle and confirm and cancel
 * buttons, sized to 80% of the screen width. The constructor inflates the layout and binds the
 * annotated fields through ButterKnife. Only after that does it wire the buttons, so the setters
 * can be chained right after construction. Each button hands the dialog to its registered
 * listener, which then owns dismissal, or dismisses the dialog when no listener is set. updateInfo
 * fills the title and subtitle from a message bean.
 */
package com.telnono.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.GravityInt;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnono.common.R;
import com.telnono.common.R2;
import com.telnono.common.data.home.MessageReceiverBean;
import com.telnono.common.utils.ScreenUtil;
import com.telnono.common.view.MaxHeightScrollView;

public class TipHomeWorkDialog extends AlertDialog {
    @BindView(R2.id.dialog_title)
    TextView dialogTitle;
    @BindView(R2.id.dialog_sub_title)
    TextView dialogSubTitle;
    @BindView(R2.id.dialog_content_layout)
    MaxHeightScrollView dialogContentLayout;
    @BindView(R2.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R2.id.confirm_btn)
    TextView confirmBtn;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private View view;

    public TipHomeWorkDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_home_work_dialog, null);
        setView(view);
        // Back presses and outside touches do not close the dialog; only the two buttons do.
        setCancelable(false);
        // Must run before initView, which dereferences confirmBtn and cancelBtn, and the binding
        // is what assigns them.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        confirmBtn.setOnClickListener(view -> {
            // A registered listener replaces the default dismiss, so it has to call dismiss on the
            // passed dialog itself.
            if (confirmListener != null)
                confirmListener.onConfirm(this);
            else
                dismiss();
        });
        cancelBtn.setOnClickListener(view -> {
            if (cancelListener != null)
                cancelListener.onCancel(this);
            else
                dismiss();
        });
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    public void show(@SuppressLint("SupportAnnotationUsage") @GravityInt int gravity) {
        // The window is resized after super.show() so the width applies to the showing window; on
        // a 1080 px wide screen the dialog becomes 864 px wide.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(gravity);
    }

    public TipHomeWorkDialog setTitle(String title) {
        dialogTitle.setText(title);
        return this;
    }

    public TipHomeWorkDialog setSubTitle(String title) {
        dialogSubTitle.setText(title);
        // Any call, even with an empty string, makes the subtitle visible.
        dialogSubTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public TipHomeWorkDialog setCancelVisible(int visible) {
        cancelBtn.setVisibility(visible);
        return this;
    }

    public TipHomeWorkDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public TipHomeWorkDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public TipHomeWorkDialog setCancelBg(Drawable drawable) {
        cancelBtn.setBackground(drawable);
        return this;
    }


    public TipHomeWorkDialog setBackgroundColor(@ColorInt int color) {
        // Colors the inflated content view, not the window background.
        view.setBackgroundColor(color);
        return this;
    }

    public void updateInfo(MessageReceiverBean data) {
        // data must be non-null; the body goes to the subtitle, which setSubTitle makes visible.
        setTitle(data.getTitle());
        setSubTitle(data.getBody());
    }

    public TipHomeWorkDialog setConfirmListener(OnConfirmListener confirmListener) {
        // Passing null restores the default dismiss-on-click behavior.
        this.confirmListener = confirmListener;
        return this;
    }


    public TipHomeWorkDialog setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipHomeWorkDialog alertDialog);
    }

    public interface OnCancelListener {
        void onCancel(TipHomeWorkDialog alertDialog);
    }


}
