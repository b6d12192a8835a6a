/*
 * Shows a general alert with a title, optional subtitle, body text, and confirm and cancel
 * buttons, from one inflated layout that ButterKnife binds into public fields. Callers chain the
 * setters, which return this dialog, and call show, which widens the window to 80% of the screen
 * width. Each button calls its own listener, which then owns closing the dialog; without a
 * listener the click simply dismisses.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnono.common.R;
import com.telnono.common.R2;
import com.telnono.common.utils.ScreenUtil;
import com.telnono.common.view.MaxHeightScrollView;

public class TipDialog extends AlertDialog {
    @BindView(R2.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R2.id.dialog_sub_title)
    public TextView dialogSubTitle;
    @BindView(R2.id.dialog_content)
    public TextView dialogContent;
    @BindView(R2.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R2.id.cancel_btn)
    public TextView cancelBtn;
    @BindView(R2.id.scrollView)
    public MaxHeightScrollView scrollView;
    private View view;
    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;

    public TipDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_dialog, null);
        setView(view);
        // Binding must precede initView, whose click handlers use the bound buttons.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        confirmBtn.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            } else {
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(view -> {
            // The cancel listener is called only by this button and is not registered with the
            // dialog, so back-key or outside-touch cancels bypass it. When a listener is set, the
            // dialog stays open until that listener dismisses it.
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }else {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    public void show(int gravity) {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For a 1080 px screen this is (int)(1080 * 0.8) = 864 px. The gravity, CENTER by default,
        // then places the window.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(gravity);

    }

    /**
     * An overload of Dialog.setTitle(CharSequence), not an override: only a String argument
     * reaches dialogTitle.
     */
    public TipDialog setTitle(String message) {
        dialogTitle.setText(message);
        return this;
    }

    public TipDialog setSubTitle(String message) {
        dialogSubTitle.setText(message);
        // Setting subtitle text also shows it; no setter here hides it again.
        dialogSubTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setContent(String message) {
        dialogContent.setText(message);
        return this;
    }

    public TipDialog setContentVisible(boolean visible) {
        // Passing false uses GONE, so the hidden body also gives up its space.
        dialogContent.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }
    public TipDialog setContentColor(int color) {
        dialogContent.setTextColor(color);
        return this;
    }
    /**
     * Takes a View visibility constant and affects only the cancel button.
     */
    public TipDialog setCancelVisible(int cancelVisible) {
        cancelBtn.setVisibility(cancelVisible);
        return this;
    }

    public TipDialog setConfirmText(String confirmBtnText) {
        confirmBtn.setText(confirmBtnText);
        return this;
    }

    public TipDialog setCancelText(String cancelBtnText) {
        cancelBtn.setText(cancelBtnText);
        return this;
    }
    public TipDialog setCancelBg(Drawable drawable) {
        cancelBtn.setBackground(drawable);
        return this;
    }

    public TipDialog setBackgroundColor(int colorId) {
        view.setBackgroundColor(colorId);
        return this;
    }

    public TipDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TipDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipDialog dialog);
    }
}
