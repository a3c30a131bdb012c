package com.xm.ark.base.utils;

import android.widget.TextView;

/**
 * Text view helpers: a medium-weight title is drawn in fake bold, as FakeBoldTextView draws it.
 */
public class TextViewUtils {

    public static void setTextMedium(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }
}
