/*
 * Shows a two-button alert whose title, body, confirm and cancel buttons and divider line come
 * from one inflated layout that ButterKnife binds into the public fields. Callers chain the
 * setters, each returning this dialog, then call show, which resizes the window to 80% of the
 * screen width. Each button calls its stored listener, or just dismisses the dialog when none is
 * set.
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
import com.zzhoujay.richtext.RichText;

public class TipAppleDialog extends AlertDialog {
    @BindView(R2.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R2.id.cancel_btn)
    public TextView cancelBtn;
    @BindView(R2.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R2.id.dialog_content)
    public TextView dialog_content;
    @BindView(R2.id.line)
    public View line;
    private View view;
    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;

    public TipAppleDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_apple_dialog, null);
        setView(view);
        // Binding must happen before initView, which attaches click handlers to the bound buttons.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // A set confirm listener replaces the default dismiss, so the listener must close the
        // dialog itself.
        confirmBtn.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            } else {
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(view -> {
            // This listener is only called from the button. It is never registered with the
            // dialog, so back-key or outside-touch cancels do not reach it.
            if (cancelListener != null) {
                cancelListener.onCancel(this);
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
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For a 1080 px wide screen: (int)(1080 * 0.8) = 864 px; the cast drops any fraction.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(gravity);

    }

    /**
     * Passing false stops the back key and outside touches from closing the dialog; the buttons
     * can still dismiss it.
     */
    public TipAppleDialog setAuthDismiss(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it, so only a String argument
     * reaches dialogTitle.
     */
    public TipAppleDialog setTitle(String message) {
        dialogTitle.setText(message);
        return this;
    }

    public TipAppleDialog setContent(CharSequence content) {
        dialog_content.setText(content);
        return this;
    }

    public TipAppleDialog setContent(String content) {
        dialog_content.setText(content);
        return this;
    }

    /**
     * With isHtml true, RichText renders content as HTML into dialog_content; otherwise the String
     * overload sets it as plain text.
     */
    public TipAppleDialog setContent(String content, boolean isHtml) {
        if (isHtml) {
            RichText.fromHtml(content).into(dialog_content);
        } else {
            setContent(content);
        }
        return this;
    }

    public TipAppleDialog setContentSize(int textSize) {
        dialog_content.setTextSize(textSize);
        return this;
    }

    /**
     * Takes a View visibility constant and applies it to the divider line as well as the cancel
     * button.
     */
    public TipAppleDialog setCancelVisible(int cancelVisible) {
        cancelBtn.setVisibility(cancelVisible);
        line.setVisibility(cancelVisible);
        return this;
    }

    public TipAppleDialog setConfirmText(String confirmBtnText) {
        confirmBtn.setText(confirmBtnText);
        return this;
    }
    public TipAppleDialog setConfirmTextColor(int color) {
        confirmBtn.setTextColor(color);
        return this;
    }

    public TipAppleDialog setCancelText(String cancelBtnText) {
        cancelBtn.setText(cancelBtnText);
        return this;
    }

    /**
     * This int overload sets the cancel button's text color, not its text.
     */
    public TipAppleDialog setCancelText(int color) {
        cancelBtn.setTextColor(color);
        return this;
    }

    public TipAppleDialog setCancelBg(Drawable drawable) {
        cancelBtn.setBackground(drawable);
        return this;
    }

    public TipAppleDialog setBackgroundColor(int colorId) {
        view.setBackgroundColor(colorId);
        return this;
    }

    public TipAppleDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TipAppleDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipAppleDialog dialog);
    }
}
