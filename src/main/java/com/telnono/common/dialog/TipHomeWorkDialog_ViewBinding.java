/*
 * Connects TipHomeWorkDialog's annotated view fields to views found by id, and clears them on
 * unbind. ButterKnife.bind(this, view) in the dialog's constructor reaches the two-argument
 * constructor, with the inflated layout as source. Each lookup throws if the id is missing or the
 * view has another type, and the error names the field.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;
import com.telnono.common.view.MaxHeightScrollView;

public class TipHomeWorkDialog_ViewBinding implements Unbinder {
  private TipHomeWorkDialog target;

  @UiThread
  public TipHomeWorkDialog_ViewBinding(TipHomeWorkDialog target) {
    // Looks views up in the window's decor view rather than in a passed layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipHomeWorkDialog_ViewBinding(TipHomeWorkDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_sub_title, "field 'dialogSubTitle'", TextView.class);
    target.dialogContentLayout = Utils.findRequiredViewAsType(source, R.id.dialog_content_layout, "field 'dialogContentLayout'", MaxHeightScrollView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipHomeWorkDialog target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogSubTitle = null;
    target.dialogContentLayout = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
  }
}
