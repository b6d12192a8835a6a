/*
 * Connects TipLabelDialog's annotated view fields to views found by id, and clears them on unbind.
 * The call from ButterKnife.bind(this, view) passes the inflated layout as source, while the
 * one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view has the wrong type, and the quoted field name appears in that error.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;
import com.telnono.common.view.FlowLayout;

public class TipLabelDialog_ViewBinding implements Unbinder {
  private TipLabelDialog target;

  @UiThread
  public TipLabelDialog_ViewBinding(TipLabelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipLabelDialog_ViewBinding(TipLabelDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    // line and empty_view are plain View fields, so they are looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TipLabelDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, and any setter that touches them fails.
    target.dialogTitle = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
    target.line = null;
    target.tvAdd = null;
    target.etName = null;
    target.btnSure = null;
    target.addLayout = null;
    target.flowLayout = null;
    target.empty_view = null;
  }
}
