/*
 * A plain AppCompatImageView that can be inflated from a layout but has no context-only
 * constructor.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The web screen's menu icon. */
public class IconImageView extends AppCompatImageView {

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
