/*
 * Fills each bound view field of TipLoginDialog by looking up its id in a source view, and clears
 * those fields on unbind. The dialog's ButterKnife.bind(this, view) call supplies the inflated
 * layout as the source, while the one-argument constructor uses the window's decor view instead.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;

public class TipLoginDialog_ViewBinding implements Unbinder {
  private TipLoginDialog target;

  public TipLoginDialog_ViewBinding(TipLoginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of another type fails right here. The
   * layout must therefore hold all nine views before the dialog's initView can run.
   */
  public TipLoginDialog_ViewBinding(TipLoginDialog target, View source) {
    this.target = target;

    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.etPwdShow = Utils.findRequiredViewAsType(source, R.id.etPwdShow, "field 'etPwdShow'", ImageView.class);
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    target.tv_key_confirm = Utils.findRequiredViewAsType(source, R.id.tv_key_confirm, "field 'tv_key_confirm'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.tv_agree1 = Utils.findRequiredViewAsType(source, R.id.tv_agree1, "field 'tv_agree1'", TextView.class);
    target.tv_agree2 = Utils.findRequiredViewAsType(source, R.id.tv_agree2, "field 'tv_agree2'", TextView.class);
  }

  @Override
  public void unbind() {
    TipLoginDialog target = this.target;
    // Clears target before nulling the fields, so a second call throws. After unbind the dialog's
    // view fields are null, and its handlers and setters must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_pwd = null;
    target.etPwdShow = null;
    target.et_key = null;
    target.tv_key_confirm = null;
    target.iv_close = null;
    target.confirmBtn = null;
    target.tv_agree1 = null;
    target.tv_agree2 = null;
  }
}
