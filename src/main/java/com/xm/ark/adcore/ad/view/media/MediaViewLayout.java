package com.xm.ark.adcore.ad.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame an ad's video view is shown in; {@link #getMediaViewLayout()} is that video view (else the frame).
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getMediaViewLayout() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
