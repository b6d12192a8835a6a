/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served). Only the members the app calls are present.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Stand-in for Android-PickerView's base (not served): a panel at the bottom of the screen's
 * content (or the given decor view) over a dimmed background, with a title bar (cancel, title,
 * submit) and a row of wheels (Android NumberPickers). A tap outside or on cancel closes it.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final FrameLayout overlay;
    protected final LinearLayout wheels;
    protected final TextView btnSubmit;
    protected final TextView btnCancel;
    protected final TextView tvTitle;
    private ViewGroup decorView;

    protected BasePickerView(Context context, ViewGroup decorView, String submitText, String title) {
        this.context = context;
        this.decorView = decorView;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = button("取消");
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        if (title != null) tvTitle.setText(title);
        btnSubmit = button(submitText != null ? submitText : "确定");
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(btnSubmit);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(bar);
        panel.addView(wheels);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        btnCancel.setOnClickListener(v -> dismiss());
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    private TextView button(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFF057DFF);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 15);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return tv;
    }

    /**
     * textSizeSp is ignored in this stub, so each NumberPicker keeps its platform text size,
     * whereas Android-PickerView draws the content at the size given by setContentTextSize.
     */
    protected NumberPicker addWheel(String label, float textSizeSp) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && !label.isEmpty()) {
            TextView tv = new TextView(context);
            tv.setText(label);
            tv.setTextColor(Color.BLACK);
            wheels.addView(tv);
        }
        return picker;
    }

    protected abstract void onSubmit(View submit);

    /**
     * The overlay is attached at once and dismiss removes it at once, with none of the slide-in
     * and slide-out animation that Android-PickerView plays.
     */
    public void show() {
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).findViewById(android.R.id.content);
        }
        if (decorView == null || isShowing()) return;
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        if (overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }
}
