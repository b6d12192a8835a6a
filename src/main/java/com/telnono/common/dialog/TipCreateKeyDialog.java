/*
 * Asks the user for text and hands the trimmed text to a confirm listener. The constructor
 * inflates the layout, makes the dialog non-cancelable, binds the views, and wires the confirm
 * button and an optional close icon. Callers then chain setters and call show, which widens the
 * window to 80% of the screen width. Pressing confirm with empty input shows the field's hint as a
 * toast instead of calling the listener.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.telnono.common.R;
import com.telnono.common.R2;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.KeyboardUtil;
import com.telnono.common.utils.ScreenUtil;

/**
 * 创建密钥弹窗
 */
public class TipCreateKeyDialog extends AlertDialog {

    @BindView(R2.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R2.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R2.id.dialog_edit)
    public EditText dialog_edit;
    @BindView(R2.id.iv_close)
    public ImageView iv_close;
    private View view;
    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;

    public TipCreateKeyDialog(Context context,boolean isShowClose) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_create_key_dialog, null);
        setView(view);
        // The back key and outside touches cannot close it. Within this class, only the close
        // icon, or confirm with no listener set, dismisses it.
        setCancelable(false);
        ButterKnife.bind(this, view);
        initView(context,isShowClose);
    }



    private void initView(Context context,boolean isShowClose) {
        confirmBtn.setOnClickListener(view -> {
            if (confirmListener != null) {
                // Trimming means input of only spaces counts as empty: "  " trims to "" and
                // triggers the hint toast.
                if (!TextUtils.isEmpty(dialog_edit.getText().toString().trim())) {
                    KeyboardUtil.hideShowKeyboard(context);
                    // The dialog stays open here. The listener gets the trimmed text (for example
                    // " ab12 " arrives as "ab12") and must dismiss the dialog itself.
                    confirmListener.onConfirm(this, dialog_edit.getText().toString().trim());
                } else {
                    ToastUtils.show(dialog_edit.getHint());
                }
            } else {
                dismiss();
            }
        });

        // GONE rather than INVISIBLE, so a hidden close icon takes no space in the layout.
        iv_close.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
        ClickUtil.click(iv_close, view -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }


    public void show(int gravity) {
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(gravity);
    }

    public TipCreateKeyDialog setTitle(String message) {
        dialogTitle.setText(message);
        return this;
    }


    public TipCreateKeyDialog setClose(Drawable drawable) {
        iv_close.setImageDrawable(drawable);
        return this;
    }

    public TipCreateKeyDialog setEditGravity(int gravity) {
        dialog_edit.setGravity(gravity);
        return this;
    }

    public TipCreateKeyDialog setEditInput(int inputType) {
        dialog_edit.setInputType(inputType);
        return this;
    }

    public TipCreateKeyDialog setEditMaxLine(int maxLines) {
        // Values of zero or below become 1; setLines then fixes the field's height at exactly that
        // many lines.
        if (maxLines <= 0)
            maxLines = 1;
        dialog_edit.setLines(maxLines);
        return this;
    }

    public TipCreateKeyDialog setEditMaxLength(int maxLength) {
        if (maxLength <= 0)
            maxLength = 1;
        // Zero or below becomes 1. The array replaces every filter already on the field; for
        // maxLength 6, input past six characters is dropped.
        InputFilter[] editFilters = {new InputFilter.LengthFilter(maxLength) {
        }};
        dialog_edit.setFilters(editFilters);
        return this;
    }

    /**
     * The hint doubles as the toast message shown when confirm is pressed with empty input.
     */
    public TipCreateKeyDialog setEditHint(String editHint) {
        dialog_edit.setHint(editHint);
        return this;
    }

    /**
     * Text set after setEditMaxLength passes through its length filter and may be cut short.
     */
    public TipCreateKeyDialog setEditText(String editContent) {
        dialog_edit.setText(editContent);
        return this;
    }


    public TipCreateKeyDialog setConfirmText(String confirmBtnText) {
        confirmBtn.setText(confirmBtnText);
        return this;
    }

    public TipCreateKeyDialog setConfirmBackGround(Drawable drawable) {
        confirmBtn.setBackground(drawable);
        return this;
    }

    public TipCreateKeyDialog setConfirmTextColor(int color) {
        confirmBtn.setTextColor(color);
        return this;
    }




    public TipCreateKeyDialog setBackgroundColor(int colorId) {
        view.setBackgroundColor(colorId);
        return this;
    }

    public TipCreateKeyDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TipCreateKeyDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        /**
         * Receives the trimmed, non-empty text from the edit field.
         */
        void onConfirm(TipCreateKeyDialog dialog, String deviceKeyFirst);
    }
}
