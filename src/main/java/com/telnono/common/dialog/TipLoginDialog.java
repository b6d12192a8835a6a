/*
 * Shows a login dialog that cannot be cancelled. It collects an account, a password and a key, and
 * checks the typed key against the value stored under "key" in SpUtil before passing all three to
 * the confirm listener. The constructor inflates the layout, binds the views with ButterKnife and
 * then wires the clicks in initView, so the bound fields exist before any handler can run. The
 * chained setters store listeners that are only read at click time, so they may be set before or
 * after show(). A text watcher on the key field and changeText keep the verify label in step with
 * whether the typed key equals the stored one.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.telnono.common.R;
import com.telnono.common.R2;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.EditUtil;
import com.telnono.common.utils.KeyboardUtil;
import com.telnono.common.utils.ScreenUtil;
import com.telnono.common.utils.SpUtil;

public class TipLoginDialog extends AlertDialog {
    /**
     * Root of the inflated layout; setBackgroundColor paints this view, not the window.
     */
    private View view;
    @BindView(R2.id.et_account)
    public EditText et_account;
    @BindView(R2.id.et_pwd)
    public EditText et_pwd;
    @BindView(R2.id.etPwdShow)
    public ImageView etPwdShow;
    @BindView(R2.id.et_key)
    public EditText et_key;
    @BindView(R2.id.tv_key_confirm)
    public TextView tv_key_confirm;
    @BindView(R2.id.iv_close)
    public ImageView iv_close;
    @BindView(R2.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R2.id.tv_agree1)
    TextView tv_agree1;
    @BindView(R2.id.tv_agree2)
    TextView tv_agree2;

    /**
     * Any of these may stay null. The matching click then does nothing, except the confirm button,
     * which dismisses the dialog instead.
     */
    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;
    private OnKeyConfirmListener onKeyConfirmListener;
    private OnAgreeListener onAgreeListener;

    public TipLoginDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_login_dialog, null);
        setView(view);
        // Back presses and outside touches cannot close the dialog, so the close icon is the only
        // built-in way out.
        setCancelable(false);
        // Binding has to come before initView, because initView dereferences every bound field.
        ButterKnife.bind(this, view);
        initView(context);
    }

    private void initView(Context context) {
        // Prefills the stored key. The watcher is only added further down, so this setText does
        // not trigger it, and the label is set explicitly on the next line instead.
        et_key.setText(SpUtil.getString("key", ""));
        changeText(context, !TextUtils.isEmpty(SpUtil.getString("key","")));
        // With a confirm listener, a click reaches it only when check() passes, and the dialog
        // stays open, so closing it is left to the listener. Without a listener the click just
        // dismisses.
        ClickUtil.click(confirmBtn, v -> {
            if (confirmListener != null) {
                if (check()) {
                    KeyboardUtil.hideShowKeyboard(context);
                    confirmListener.onConfirm(this, getText(et_account), getText(et_pwd), getText(et_key));
                }
            } else {
                dismiss();
            }
        });
        ClickUtil.click(tv_key_confirm, v -> {
            // An empty key shows the field's hint as a toast and stops. Otherwise the listener
            // receives the trimmed key.
            if (onKeyConfirmListener != null && !isEmptyShow(et_key)) {
                KeyboardUtil.hideShowKeyboard(context);
                onKeyConfirmListener.onKeyConfirm(this, getText(et_key));
            }
        });
        // Position 0 identifies tv_agree1; the handler below reports tv_agree2 as 1.
        ClickUtil.click(tv_agree1, v -> {
            if (onAgreeListener != null) {
                onAgreeListener.onAgree(TipLoginDialog.this, 0);
            }
        });
        ClickUtil.click(tv_agree2, v -> {
            if (onAgreeListener != null) {
                onAgreeListener.onAgree(TipLoginDialog.this, 1);
            }
        });

        // Dismisses first, then calls cancelListener directly. Dialog's own cancel path is not
        // used, so any OnCancelListener registered on the Dialog itself does not run.
        ClickUtil.click(iv_close, v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
        });

        // Toggles password visibility and swaps between the show and hide icons.
        ClickUtil.click(etPwdShow, v -> {
            EditUtil.togglePs(et_pwd, etPwdShow, R.mipmap.common_login_show_icon, R.mipmap.common_login_hide_icon);
        });
        et_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. It compares the untrimmed text, so a stored "ab" against
                // typed "ab " shows "验证", while check() trims the input and would accept it.
                changeText(context, s.toString().equals(SpUtil.getString("key", "")));
            }
        });
    }

    /**
     * True gives "已验证" in common_999; false gives "验证" in common_tip.
     */
    public void changeText(Context context, boolean isConfirm) {
        tv_key_confirm.setText(isConfirm ? "已验证" : "验证");
        tv_key_confirm.setTextColor(ContextCompat.getColor(context, isConfirm ? R.color.common_999 : R.color.common_tip));
    }

    /**
     * Checks account, password and key in that order, stopping at the first empty one and toasting
     * its hint. The trimmed key must then equal the stored "key" exactly. If nothing is stored,
     * any typed key fails here with the verify toast.
     */
    private boolean check() {
        if (isEmptyShow(et_account)) return false;
        if (isEmptyShow(et_pwd)) return false;
        if (isEmptyShow(et_key)) return false;
        if (!(SpUtil.getString("key", "").equals(getText(et_key)))) {
            ToastUtils.show("检测到输入的口令和本地存储口令不一致，请点击验证");
            return false;
        }
        return true;
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    /**
     * Window attributes are changed after super.show(). The width is 86% of the screen width, e.g.
     * a 1080 px screen gives (int) 928.8 = 928.
     */
    public void show(int gravity) {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.86);
        getWindow().setAttributes(params);
        getWindow().setGravity(gravity);
    }

    /**
     * Unlike isEmptyShow, this shows no toast.
     */
    public boolean isEmpty(TextView tv) {
        return tv == null || TextUtils.isEmpty(tv.getText());
    }

    /**
     * A null view counts as empty without a toast. An empty view toasts its hint so the user sees
     * which field is missing.
     */
    public boolean isEmptyShow(TextView tv) {
        if (tv == null) {
            return true;
        } else if (TextUtils.isEmpty(tv.getText())) {
            ToastUtils.show(tv.getHint());
            return true;
        }
        return false;
    }

    /**
     * Never returns null: a missing view or text gives "", otherwise the trimmed string.
     */
    public String getText(TextView tv) {
        return tv == null || tv.getText() == null ? "" : tv.getText().toString().trim();
    }

    public TipLoginDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public TipLoginDialog setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 验证按钮的监听
     */
    public TipLoginDialog setOnKeyConfirmListener(OnKeyConfirmListener onKeyConfirmListener) {
        this.onKeyConfirmListener = onKeyConfirmListener;
        return this;
    }

    public TipLoginDialog setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
        return this;
    }

    /**
     * 确认监听
     */
    public TipLoginDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * 关闭监听
     */
    public TipLoginDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * posotion is 0 for tv_agree1 and 1 for tv_agree2.
     */
    public interface OnAgreeListener {
        void onAgree(TipLoginDialog dialog, int posotion);
    }

    public interface OnKeyConfirmListener {
        void onKeyConfirm(TipLoginDialog dialog, String key);
    }

    /**
     * account, pwd and key arrive trimmed and non-empty, and key equals the stored "key" value.
     */
    public interface OnConfirmListener {
        void onConfirm(TipLoginDialog dialog, String account, String pwd, String key);
    }
}
