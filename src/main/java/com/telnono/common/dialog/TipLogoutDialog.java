/*
 * Shows a confirm-or-cancel dialog with a settable title, centred by default at 80% of the screen
 * width. The constructor inflates the layout, binds the three views and wires both buttons.
 * Chained setters then adjust texts, visibility, backgrounds and listeners. Unlike the login
 * dialog it stays cancelable, so a back press can close it without either stored listener running.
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

public class TipLogoutDialog extends AlertDialog {
    private View view;
    @BindView(R2.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R2.id.cancel_btn)
    public TextView cancelBtn;
    @BindView(R2.id.confirm_btn)
    public TextView confirmBtn;

    /**
     * When set, each listener replaces the button's default dismiss, so the listener must close
     * the dialog itself if that is wanted.
     */
    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;

    public TipLogoutDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_logout_dialog, null);
        setView(view);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        confirmBtn.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(TipLogoutDialog.this);
            } else {
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(v -> {
            if (cancelListener != null) {
                // Called directly rather than through cancel(), so Dialog's own cancel listener is
                // not triggered by this button.
                cancelListener.onCancel(TipLogoutDialog.this);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    /**
     * The width is 80% of the screen width, e.g. a 1080 px screen gives 864.
     */
    public void show(int gravity) {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(gravity);
    }

    /**
     * Overloads Dialog's setTitle with a String parameter and writes into the layout's dialogTitle
     * view.
     */
    public TipLogoutDialog setTitle(String text) {
        dialogTitle.setText(text);
        return this;
    }

    /**
     * visible takes a View visibility constant such as View.GONE.
     */
    public TipLogoutDialog setCancelVisible(int visible) {
        cancelBtn.setVisibility(visible);
        return this;
    }

    public TipLogoutDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public TipLogoutDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public TipLogoutDialog setCancelBg(Drawable background) {
        cancelBtn.setBackground(background);
        return this;
    }

    public TipLogoutDialog setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 确认监听
     */
    public TipLogoutDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * 关闭监听
     */
    public TipLogoutDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipLogoutDialog dialog);
    }
}
