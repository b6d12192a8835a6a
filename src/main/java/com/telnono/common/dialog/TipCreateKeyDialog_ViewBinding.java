/*
 * Fills the key dialog's four public view fields by id from a source view and nulls them on
 * unbind. ButterKnife.bind reaches it through the two-argument constructor.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;

public class TipCreateKeyDialog_ViewBinding implements Unbinder {
    private TipCreateKeyDialog target;

    @UiThread
    public TipCreateKeyDialog_ViewBinding(TipCreateKeyDialog target) {
        // Defaults the search root to the window's decor view; the dialog itself binds against its
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipCreateKeyDialog_ViewBinding(TipCreateKeyDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the found view has another type,
        // so the layout must contain all four.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        target.dialog_edit = Utils.findRequiredViewAsType(source, R.id.dialog_edit, "field 'dialog_edit'", EditText.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipCreateKeyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogTitle = null;
        target.confirmBtn = null;
        target.dialog_edit = null;
        target.iv_close = null;
    }
}
