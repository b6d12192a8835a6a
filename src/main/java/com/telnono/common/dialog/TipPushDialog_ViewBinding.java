/*
 * Assigns TipPushDialog's fourteen bound view fields by id lookup in a source view, and clears
 * them on unbind. The dialog's ButterKnife.bind call supplies the inflated layout as that source,
 * while the one-argument constructor would use the window's decor view.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;
import com.telnono.common.view.MaxHeightScrollView;

public class TipPushDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog while bindings are live; null once unbind has run.
   */
  private TipPushDialog target;

  public TipPushDialog_ViewBinding(TipPushDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, and a missing id or a view not of the named type fails here. For
   * example, dialog_content_layout must be a MaxHeightScrollView. The failure happens before the
   * dialog's initView and initData run.
   */
  public TipPushDialog_ViewBinding(TipPushDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_sub_title, "field 'dialogSubTitle'", TextView.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.tvIntent = Utils.findRequiredViewAsType(source, R.id.tv_intent, "field 'tvIntent'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.footLayout = Utils.findRequiredViewAsType(source, R.id.footLayout, "field 'footLayout'", LinearLayout.class);
    target.intentLayout = Utils.findRequiredViewAsType(source, R.id.intentLayout, "field 'intentLayout'", LinearLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'historyLayout'", LinearLayout.class);
    target.dialogContentLayout = Utils.findRequiredViewAsType(source, R.id.dialog_content_layout, "field 'dialogContentLayout'", MaxHeightScrollView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.dialog_title_right = Utils.findRequiredViewAsType(source, R.id.dialog_title_right, "field 'dialog_title_right'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remarkLayout, "field 'remarkLayout'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    TipPushDialog target = this.target;
    // Clears target before nulling the fields, so a repeated call throws. Afterwards all fourteen
    // fields are null, and the dialog's setters, updateInfo and initData must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogSubTitle = null;
    target.tvFoot = null;
    target.tvIntent = null;
    target.tv_history = null;
    target.footLayout = null;
    target.intentLayout = null;
    target.historyLayout = null;
    target.dialogContentLayout = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
    target.dialog_title_right = null;
    target.remarkLayout = null;
    target.tv_remark = null;
  }
}
