package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The web task's progress: it grows while the user reads the page (scrolls, taps, the task timer ticks).
 */
public class WebTaskView extends ProgressBar {

    private ObjectAnimator animator;

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Moves the bar one step on, animated over {@code duration} ms. */
    public void animateProgress(long duration) {
        if (getProgress() >= getMax()) {
            return;
        }
        release();
        animator = ObjectAnimator.ofInt(this, "progress", getProgress(), getProgress() + 1);
        animator.setDuration(duration);
        animator.start();
    }

    public void reset() {
        release();
        setProgress(0);
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
