/*
 * Back-button handler for SceneSdkSignFuliActivity that closes the activity first and then reports
 * the click to the Sensors Data auto-track helper.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class FinishClickListener implements View.OnClickListener {
    public final SceneSdkSignFuliActivity activity;

    public FinishClickListener(SceneSdkSignFuliActivity sceneSdkSignFuliActivity) {
        this.activity = sceneSdkSignFuliActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
