package com.telnono.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that counts up to the text it was given when start() is called; text that is no
 * whole number just shows as it is.
 */
public class RandomTextView extends AppCompatTextView {
    private ValueAnimator animator;

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (animator != null) animator.cancel();
        final String target = getText().toString();
        final long end;
        try {
            end = Long.parseLong(target.trim());
        } catch (NumberFormatException e) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            setText(f >= 1f ? target : String.valueOf((long) (end * f)));
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.end();
        super.onDetachedFromWindow();
    }
}
