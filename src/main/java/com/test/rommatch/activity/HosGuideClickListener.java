/*
 * Click listener that closes the HosGuideActivity it was built with, then reports the clicked view
 * to the Sensors Data tracker.
 */
package com.test.rommatch.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class HosGuideClickListener implements View.OnClickListener {
    public final HosGuideActivity activity;

    public HosGuideClickListener(HosGuideActivity hosGuideActivity) {
        this.activity = hosGuideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
