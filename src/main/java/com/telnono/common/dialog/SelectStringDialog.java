/*
 * Bottom sheet that lists strings in a height-capped RecyclerView and reports taps on its rows.
 * Every constructor sets the content view, binds the annotated views and then builds the adapter
 * in initView. The showSelect flag picks a row layout that marks selectPosition with a check mark,
 * and with showLeft also with a left icon. A tap neither closes the dialog nor changes
 * selectPosition; the listener handles that, and show(int) rebinds the rows with a new position.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnono.common.R;
import com.telnono.common.R2;
import com.telnono.common.adapter.BaseAdapter;
import com.telnono.common.adapter.ViewHolder;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ScreenUtil;
import com.telnono.common.view.recycler.DividerLineItemDecoration;

import java.util.List;

public class SelectStringDialog extends BottomSheetDialog {


    /**
     * Filled by ButterKnife.bind in the constructor, so they are ready before initView uses them.
     */
    @BindView(R2.id.coin_list)
    RecyclerView coinList;
    @BindView(R2.id.cancelLayout)
    LinearLayout cancelLayout;
    private BaseAdapter<String > coinAdapter;
    private List<String> data;
    private OnSelectListener onSelectListener;

    private boolean showSelect = false;
    private boolean showLeft = false;

    /**
     * drawable1 is the left icon for the selected row and drawable2 the icon for the others. They
     * are used only when showLeft and showSelect are both set.
     */
    private Drawable drawable1, drawable2;
    /**
     * Index of the row that gets the check mark. The plain row layout ignores it.
     */
    private int selectPosition = 0;

    public SelectStringDialog(Context context, OnSelectListener onSelectListener) {
        // Passes a null list, so rows appear only after setData.
        this(context, null, onSelectListener);
    }


    public SelectStringDialog(Context context, List<String> data, OnSelectListener onSelectListener) {
        super(context);
        setContentView(R.layout.common_dialog_coin);
        try {
            // Makes the sheet container transparent. If the lookup fails, the error is only logged
            // and the dialog still opens.
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            Log.e("TAG", "SelectStringDialog background set color error");
        }
        // Must come after setContentView, because binding looks the views up in the window.
        ButterKnife.bind(this);
        this.onSelectListener = onSelectListener;
        this.data = data;
        // This form always uses the plain row layout, without a check mark.
        initView(context, false);
    }

    public SelectStringDialog(Context context, List<String> data, OnSelectListener onSelectListener, boolean showSelect, int selectPosition) {
        super(context);
        setContentView(R.layout.common_dialog_coin);
        try {
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            Log.e("TAG", "SelectStringDialog background set color error");
        }
        ButterKnife.bind(this);
        this.onSelectListener = onSelectListener;
        this.data = data;
        this.selectPosition = selectPosition;
        initView(context, showSelect);
    }

    public SelectStringDialog(Context context, List<String> data, OnSelectListener onSelectListener, boolean showSelect, int selectPosition, boolean showLeft, Drawable drawable1, Drawable drawable2) {
        super(context);
        setContentView(R.layout.common_dialog_coin);
        try {
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            Log.e("TAG", "SelectStringDialog background set color error");
        }
        ButterKnife.bind(this);
        this.onSelectListener = onSelectListener;
        this.data = data;
        this.drawable1 = drawable1;
        this.drawable2 = drawable2;
        this.showLeft = showLeft;
        this.selectPosition = selectPosition;
        initView(context, showSelect);
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * Rebinds with the current list so the check mark and left icon move to the new position.
     */
    public void show(int selectPosition) {
        this.selectPosition = selectPosition;
        coinAdapter.setNewData(data);
        show();
    }

    private void initView(Context context, boolean status) {
        coinList.setLayoutManager(new LayoutManagerMax(getContext()));
        coinList.addItemDecoration(
                new DividerLineItemDecoration(context)
                        .setPaintColor(context.getResources().getColor(R.color.common_bg_gray))
                        .setPaintWidth(1)
                        .setFirstDraw(false)
                        .setLastDraw(false));
        if (status) {
            coinAdapter = new BaseAdapter<String>(R.layout.common_item_coind_left, data, coinList) {
                @Override
                public void bind(ViewHolder holder, String item) {
                    if (showLeft) {
                        // left_iv gets drawable1 at the selected position and drawable2 elsewhere.
                        // With selectPosition 2, only row 2 shows drawable1.
                        holder.setGone(R.id.left_iv,true).setImageDrawable(R.id.left_iv
                                ,selectPosition==holder.getAdapterPosition()? drawable1: drawable2);
                    }
                    holder.setText(R.id.name, item);
                    holder.setVisible(R.id.select_img, selectPosition == holder.getAdapterPosition());
                    holder.itemView.setOnClickListener(v -> {
                        if (onSelectListener != null) {
                            // getAdapterPosition is read at tap time, so it gives the row's
                            // current place even after the list has changed.
                            onSelectListener.onSelect(SelectStringDialog.this, holder.getAdapterPosition(), item);
                        }
                    });
                }
            };
        } else {
            coinAdapter = new BaseAdapter<String>(R.layout.common_item_coind, data, coinList) {
                @Override
                public void bind(ViewHolder holder, String item) {
                    holder.setText(R.id.name, item);
                    holder.itemView.setOnClickListener(v -> {
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(SelectStringDialog.this, holder.getAdapterPosition(), item);
                        }
                    });
                }
            };
        }


        // The cancel text closes the sheet without notifying the listener.
        ClickUtil.click(findViewById(R.id.tvCancel), v -> dismiss());
    }

    public SelectStringDialog setData(List<String> object) {
        // The new list is kept so a later show(int) rebinds it.
        this.data = object;
        // The adapter exists here, because every constructor builds it in initView.
        coinAdapter.setNewData(object);
        return this;
    }

    public SelectStringDialog cancelVisible(boolean isCancelVisible) {
        cancelLayout.setVisibility(isCancelVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public interface OnSelectListener {
        void onSelect(SelectStringDialog dialog, int position, String item);
    }

    /**
     * Linear layout manager that keeps the list from growing past about half the screen.
     */
    public static class LayoutManagerMax extends LinearLayoutManager {
        private Context context;

        public LayoutManagerMax(Context context) {
            super(context);
            this.context = context;
        }


        @Override
        public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
            // Ignores the given height spec and caps the list at half the screen height minus 100
            // with AT_MOST. A 2000 px tall screen allows up to 900 px, and shorter lists keep
            // their own height.
            super.setMeasuredDimension(childrenBounds, wSpec,
                    View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(context) / 2 - 100, View.MeasureSpec.AT_MOST));
        }


    }


}
