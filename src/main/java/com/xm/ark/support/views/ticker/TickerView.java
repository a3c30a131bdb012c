package com.xm.ark.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The reward dialogs' number view. A new number shows at once; with {@code animate} its digits roll in from below.
 */
public class TickerView extends TextView {

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        setText(text, true);
    }

    public void setText(String text, boolean animate) {
        super.setText(text);
        if (animate) {
            setTranslationY(getHeight());
            animate().translationY(0).setDuration(300).start();
        }
    }
}
