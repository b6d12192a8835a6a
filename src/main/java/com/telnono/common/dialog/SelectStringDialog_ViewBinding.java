/*
 * Binds SelectStringDialog's coinList and cancelLayout fields by id and clears both on unbind.
 * Each view is required, so a missing id or a wrong view type fails at bind time rather than
 * later.
 */
package com.telnono.common.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;

public class SelectStringDialog_ViewBinding implements Unbinder {
  private SelectStringDialog target;

  public SelectStringDialog_ViewBinding(SelectStringDialog target) {
    // Uses the dialog window's decor view as the source, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public SelectStringDialog_ViewBinding(SelectStringDialog target, View source) {
    this.target = target;

    target.coinList = Utils.findRequiredViewAsType(source, R.id.coin_list, "field 'coinList'", RecyclerView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectStringDialog target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinList = null;
    target.cancelLayout = null;
  }
}
