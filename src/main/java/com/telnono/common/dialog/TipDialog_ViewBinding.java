/*
 * Fills TipDialog's six view fields from a view tree and clears them again. The one-argument
 * constructor searches the dialog window's decor view, and the two-argument one searches any root
 * it is given. unbind() nulls every field it set, and a second unbind throws because the first one
 * drops the target reference that the check reads.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;
import com.telnono.common.view.MaxHeightScrollView;

/**
 * Binds TipDialog's six annotated fields by id. Each lookup throws if the view is missing or of
 * another type.
 */
public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  public TipDialog_ViewBinding(TipDialog target) {
    // getWindow() is read here, so the dialog must already have its window; the decor view holds
    // the dialog's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public TipDialog_ViewBinding(TipDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_sub_title, "field 'dialogSubTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MaxHeightScrollView.class);
  }

  @Override
  public void unbind() {
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call stops at the null
    // check above.
    this.target = null;

    target.dialogTitle = null;
    target.dialogSubTitle = null;
    target.dialogContent = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
    target.scrollView = null;
  }
}
