/*
 * Closes the OPPO Android 10 auto-start guide when its tips view is clicked, then reports the
 * click to the Sensors Data auto-track helper.
 */
package com.test.rommatch.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * OPPO Android 10 自启动引导：点提示文字关闭引导页
 */
final class OppoTipsClickListener implements View.OnClickListener {
    private final PermissionOppoA10AutoStartGuideActivity activity;

    OppoTipsClickListener(PermissionOppoA10AutoStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // finish only schedules the close, so the view is still there when the click is reported
        // afterwards.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
