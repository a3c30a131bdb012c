package com.xm.ark.adcore.ad.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame around an ad's media view (its video or image): the banner render sizes the media view inside it.
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    /** The media view this frame holds (its first child), or the frame itself while it holds none. */
    public View getMediaViewLayout() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
