/*
 * Wires the dialog's public view fields to views found by id and clears them again on unbind.
 * ButterKnife's bind call looks up this class and runs its two-argument constructor.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;

public class TipAppleDialog_ViewBinding implements Unbinder {
    private TipAppleDialog target;

    @UiThread
    public TipAppleDialog_ViewBinding(TipAppleDialog target) {
        // Uses the window's decor view as the search root; the dialog itself passes its inflated
        // layout instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipAppleDialog_ViewBinding(TipAppleDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from source or its view is not the
        // named type.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        target.dialog_content = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TipAppleDialog target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogTitle = null;
        target.cancelBtn = null;
        target.confirmBtn = null;
        target.dialog_content = null;
        target.line = null;
    }
}
