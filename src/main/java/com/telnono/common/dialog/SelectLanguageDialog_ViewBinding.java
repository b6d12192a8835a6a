/*
 * Binds SelectLanguageDialog's coinList field to the coin_list RecyclerView, and clears the field
 * again on unbind.
 */
package com.telnono.common.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnono.common.R;

public class SelectLanguageDialog_ViewBinding implements Unbinder {
    private SelectLanguageDialog target;

    public SelectLanguageDialog_ViewBinding(SelectLanguageDialog target) {
        // Looks views up from the dialog window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectLanguageDialog_ViewBinding(SelectLanguageDialog target, View source) {
        this.target = target;
        target.coinList = Utils.
                findRequiredViewAsType(source,
                        R.id.coin_list, "field 'coinList'", RecyclerView.class);
    }

    public void unbind() {
        SelectLanguageDialog target = this.target;
        // A second unbind throws, because the target reference is dropped on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.coinList = null;
        }
    }
}
