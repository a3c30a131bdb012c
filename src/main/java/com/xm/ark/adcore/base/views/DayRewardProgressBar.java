package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The day's reward as a bar: the part already earned of the module's total.
 */
public class DayRewardProgressBar extends ProgressBar {

    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void updateProgress(int total, int today) {
        setMax(Math.max(total, 0));
        setProgress(today);
    }
}
