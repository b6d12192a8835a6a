/*
 * Assigns the shop dialog's five public view fields from a source view by id and clears them on
 * unbind. ButterKnife.bind creates it through the two-argument constructor.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;

public class TipCreateShopDialog_ViewBinding implements Unbinder {
    private TipCreateShopDialog target;

    @UiThread
    public TipCreateShopDialog_ViewBinding(TipCreateShopDialog target) {
        // The one-argument form searches from the window's decor view instead of a given layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipCreateShopDialog_ViewBinding(TipCreateShopDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not a TextView, so the layout
        // must provide all five.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_sub_title, "field 'dialogSubTitle'", TextView.class);
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipCreateShopDialog target = this.target;
        // Calling unbind twice throws here, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogTitle = null;
        target.dialogSubTitle = null;
        target.dialogContent = null;
        target.confirmBtn = null;
        target.cancel_btn = null;
    }
}
