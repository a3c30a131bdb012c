package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

/**
 * The render of a full-screen draw video: the plain render with the caller's button colours.
 */
public class VideoDrawStyle extends BaseNativeAdRender {

    public VideoDrawStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setBtnBackgroundColors(int[] colors) {
        if (colors.length == 1) {
            btnTV.setBackgroundColor(colors[0]);
        } else {
            btnTV.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
        }
    }

    public void setBtnTextColor(int color) {
        btnTV.setTextColor(color);
    }
}
