package com.xm.ark.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn in fake bold (the regular face, stroked heavier).
 */
public class FakeBoldTextView extends AppCompatTextView {

    public FakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
