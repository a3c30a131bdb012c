/*
 * A dialog that inflates its layout once, when it is constructed, and shows the tips of a
 * VideoAdTransitionBean.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.xm.ark.support.R;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

/**
 * The note shown while the transition video loads (VideoAdTransitionController): its tips.
 */
public class WatchAdDelegateDialog extends Dialog {

    public WatchAdDelegateDialog(Context context) {
        super(context);
        setContentView(R.layout.sceneadsdk_watch_ad_delegate_dialog);
    }

    /**
     * The bean must be non-null. The tips are set before show, so the dialog opens with its text
     * already in place.
     */
    public void show(VideoAdTransitionBean bean) {
        ((TextView) findViewById(R.id.sceneadsdk_watch_ad_tips)).setText(bean.getTips());
        show();
    }
}
