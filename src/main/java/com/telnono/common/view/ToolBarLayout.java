/*
 * Inflates a fixed title-bar layout into this RelativeLayout and fills its title, right text and
 * right icon from XML attributes. The left image closes the screen through the host Activity's
 * back handling. Callers reach the three views through the public fields or getRightButton.
 */
package com.telnono.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnono.common.R;

/**
 * The title bar that screens put at the top of their layout (id common_toolbar): a back button
 * that closes the screen, the title, and an optional right button of text or icon.
 */
public class ToolBarLayout extends RelativeLayout {
    public ImageView mLeftButton;
    public TextView mTextTitle;
    public TextView mRightButton;

    public ToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come first: the findViewById calls below only find views once they are
        // attached under this layout.
        LayoutInflater.from(context).inflate(R.layout.common_layout_toolbar, this, true);
        mLeftButton = findViewById(R.id.common_toolbar_left);
        mTextTitle = findViewById(R.id.common_toolbar_title);
        mRightButton = findViewById(R.id.common_toolbar_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolBarLayout);
        mTextTitle.setText(a.getString(R.styleable.ToolBarLayout_title));
        mRightButton.setText(a.getString(R.styleable.ToolBarLayout_right_text));
        int rightImg = a.getResourceId(R.styleable.ToolBarLayout_right_img, 0);
        // A resource id of 0 means the attribute was not set, so no icon is applied.
        if (rightImg != 0) setRightButtonIcon(ContextCompat.getDrawable(context, rightImg));
        a.recycle();
        mLeftButton.setOnClickListener(v -> {
            // Only an Activity context gets onBackPressed; with any other context the tap does
            // nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
    }

    public TextView getRightButton() {
        return mRightButton;
    }

    public void setRightButtonIcon(Drawable icon) {
        mRightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }
}
