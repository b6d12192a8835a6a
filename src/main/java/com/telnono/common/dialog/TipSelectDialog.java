/*
 * A dialog that lists text options in a vertical RecyclerView, ticks the row at selectPosition,
 * and reports a tapped row's position and text. The constructor inflates the layout and builds the
 * adapter; show() then sizes and centres the window. No row click dismisses the dialog by itself;
 * the listener receives the dialog so it can do that.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.common.R;
import com.telnono.common.adapter.BaseAdapter;
import com.telnono.common.adapter.ViewHolder;
import com.telnono.common.utils.ScreenUtil;

import java.util.List;

/**
 * A list of options with the selected one ticked; tapping an option hands it to the listener,
 * which closes the dialog.
 */
public class TipSelectDialog extends AlertDialog {

    public interface OnSelectListener {
        void onSelect(TipSelectDialog dialog, int pos, String s);
    }

    public TipSelectDialog(Context context, List<String> options, OnSelectListener listener, int selectPosition) {
        super(context, R.style.common_custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.common_tip_select_dialog, null);
        setView(view);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        new BaseAdapter<String>(R.layout.common_item_coind, options, recycler) {
            @Override
            protected void bind(ViewHolder holder, String item) {
                int pos = holder.getAdapterPosition();
                // Only the row whose adapter position equals selectPosition gets the tick, so a
                // value outside 0..size-1, such as -1, ticks no row.
                holder.setText(R.id.name, item).setVisible(R.id.select_img, pos == selectPosition);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read again at click time instead of being captured at bind,
                    // so the listener gets the row's current adapter position.
                    if (listener != null) listener.onSelect(TipSelectDialog.this, holder.getAdapterPosition(), item);
                });
            }
        };
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 80% of the screen width with the fraction truncated, e.g. 1080 px gives 864
        // px; it is set after super.show(), once the dialog's window is set up.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }
}
