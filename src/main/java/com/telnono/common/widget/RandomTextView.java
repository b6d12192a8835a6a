/*
 * Animates a whole number in the text from 0 up to that number over 800 ms when start() is called.
 * lastTarget keeps the target and lastShown the last value displayed, so a second start() during a
 * run counts to the real target and not to the partial value on screen.
 */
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
    private String lastTarget;
    private String lastShown;

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        String text = getText().toString();
        if (animator != null) {
            if (animator.isRunning() && text.equals(lastShown)) text = lastTarget;
            animator.cancel();
        }
        final String target = text;
        final long end;
        try {
            end = Long.parseLong(target.trim());
        } catch (NumberFormatException e) {
            return;
        }
        lastTarget = target;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            // Values in between truncate end × f, so target 250 at f = 0.5 shows 125. The final
            // frame sets the original string, keeping its exact form.
            lastShown = f >= 1f ? target : String.valueOf((long) (end * f));
            setText(lastShown);
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // end() jumps to the final value, so a detached view is left showing the target.
        if (animator != null) animator.end();
        super.onDetachedFromWindow();
    }
}
