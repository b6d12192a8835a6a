/*
 * Shows a non-cancelable alert with a title, optional subtitle, body text, and confirm and cancel
 * buttons, built from one inflated layout bound by ButterKnife. Setters chain and return this
 * dialog; show widens the window to 80% of the screen width and positions it by gravity. The two
 * buttons close the dialog differently: cancel always dismisses after notifying its listener,
 * while confirm dismisses only when no confirm listener is set.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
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

/**
 * 创建商店弹窗
 */
public class TipCreateShopDialog extends AlertDialog {

    @BindView(R2.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R2.id.dialog_sub_title)
    public TextView dialogSubTitle;
    @BindView(R2.id.dialog_content)
    public TextView dialogContent;
    @BindView(R2.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R2.id.cancel_btn)
    public TextView cancel_btn;
    private View view;
    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;

    public TipCreateShopDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_create_shop_dialog, null);
        setView(view);
        ButterKnife.bind(this, view);
        // The back key and outside touches cannot close this dialog, so the buttons are the way
        // out.
        setCancelable(false);
        initView();
    }

    private void initView() {
        cancel_btn.setOnClickListener(view -> {
            // The listener runs first and dismiss follows either way, so the listener need not
            // close the dialog.
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
            dismiss();
        });
        confirmBtn.setOnClickListener(view -> {
            // A set confirm listener takes over closing and must dismiss the dialog it receives.
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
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
        // For a 720 px wide screen: (int)(720 * 0.8) = 576 px.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(gravity);

    }

    public TipCreateShopDialog setTitle(String message) {
        dialogTitle.setText(message);
        return this;
    }

    /**
     * Setting the text also makes the subtitle visible; nothing here hides it again.
     */
    public TipCreateShopDialog setSubTitle(String message) {
        dialogSubTitle.setText(message);
        dialogSubTitle.setVisibility(View.VISIBLE);
        return this;
    }


    public TipCreateShopDialog setContent(String message) {
        dialogContent.setText(message);
        return this;
    }

    public TipCreateShopDialog setContentColor(int color) {
        dialogContent.setTextColor(color);
        return this;
    }

    public TipCreateShopDialog setCancelText(String cancelText) {
        cancel_btn.setText(cancelText);
        return this;
    }

    public TipCreateShopDialog setConfirmText(String confirmBtnText) {
        confirmBtn.setText(confirmBtnText);
        return this;
    }

    /**
     * Passes a packed color value straight to View.setBackgroundColor for the whole layout; a
     * resource id is not resolved as a resource.
     */
    public TipCreateShopDialog setBackgroundColor(int colorId) {
        view.setBackgroundColor(colorId);
        return this;
    }

    public TipCreateShopDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TipCreateShopDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipCreateShopDialog dialog);
    }
}
