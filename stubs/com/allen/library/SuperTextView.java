/*
 * Stand-in for SuperTextView (com.github.lygttpod:SuperTextView, JitPack only). Only the members the app calls are present.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Stand-in for SuperTextView (com.github.lygttpod:SuperTextView, JitPack only): a settings row
 * with an optional left icon, a left text, a centre text, a right text and an optional right
 * icon (an arrow, say), set from the layout's s* attributes (declared in the app's res/values,
 * looked up here by name) or from code.
 */
public class SuperTextView extends LinearLayout {
    private static final String[] ATTRS = {"sLeftTextString", "sLeftTextColor", "sLeftTextSize", "sLeftIconRes",
            "sCenterTextString", "sCenterTextColor", "sCenterTextSize",
            "sRightTextString", "sRightTextColor", "sRightTextSize", "sRightIconRes"};

    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView centerText;
    private final TextView rightText;
    private final ImageView rightIcon;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) setPadding(pad, 0, pad, 0);
        if (getMinimumHeight() == 0) setMinimumHeight(dp(50));
        leftIcon = new ImageView(context);
        leftText = text(context, Color.parseColor("#333333"));
        centerText = text(context, Color.parseColor("#333333"));
        centerText.setGravity(Gravity.CENTER);
        rightText = text(context, Color.parseColor("#999999"));
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) readAttrs(context, attrs);
    }

    private TextView text(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void readAttrs(Context context, AttributeSet set) {
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        // Each name is looked up as an attr of the app's own package, so if any of the eleven is
        // not declared there, no s* attribute from the layout is applied at all; the library
        // itself declares these attributes in its own resources.
        if (sorted[0] == 0) return;
        TypedArray a = context.obtainStyledAttributes(set, sorted);
        try {
            // Only these eleven attributes are read; any other s* attribute the library offers is
            // ignored by this stub.
            for (int i = 0; i < ATTRS.length; i++) {
                int index = Arrays.binarySearch(sorted, ids[i]);
                if (!a.hasValue(index)) continue;
                switch (ATTRS[i]) {
                    case "sLeftTextString": leftText.setText(a.getString(index)); break;
                    case "sLeftTextColor": leftText.setTextColor(a.getColor(index, 0)); break;
                    case "sLeftTextSize": leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(index, 0)); break;
                    case "sLeftIconRes": setLeftIcon(a.getResourceId(index, 0)); break;
                    case "sCenterTextString": centerText.setText(a.getString(index)); break;
                    case "sCenterTextColor": centerText.setTextColor(a.getColor(index, 0)); break;
                    case "sCenterTextSize": centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(index, 0)); break;
                    case "sRightTextString": rightText.setText(a.getString(index)); break;
                    case "sRightTextColor": rightText.setTextColor(a.getColor(index, 0)); break;
                    case "sRightTextSize": rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(index, 0)); break;
                    case "sRightIconRes": setRightIcon(a.getResourceId(index, 0)); break;
                    default: break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    private void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(resId != 0 ? VISIBLE : GONE);
    }

    public SuperTextView setLeftString(String text) {
        leftText.setText(text);
        return this;
    }

    public String getLeftString() {
        return leftText.getText().toString();
    }

    public SuperTextView setCenterString(String text) {
        centerText.setText(text);
        return this;
    }

    public SuperTextView setRightString(String text) {
        rightText.setText(text);
        return this;
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    public SuperTextView setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(resId != 0 ? VISIBLE : GONE);
        return this;
    }

    public ImageView getRightIconIV() {
        return rightIcon;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        leftText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }
}
