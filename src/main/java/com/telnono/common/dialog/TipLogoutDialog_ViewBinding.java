/*
 * Assigns TipLogoutDialog's three bound view fields by id lookup in a source view, and clears them
 * on unbind. The source is the layout passed to ButterKnife.bind in the dialog's constructor.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;

public class TipLogoutDialog_ViewBinding implements Unbinder {
  private TipLogoutDialog target;

  public TipLogoutDialog_ViewBinding(TipLogoutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is required, so a missing id or a wrong view type fails at bind time.
   */
  public TipLogoutDialog_ViewBinding(TipLogoutDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TipLogoutDialog target = this.target;
    // A second call throws; after the first one the dialog's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
  }
}
