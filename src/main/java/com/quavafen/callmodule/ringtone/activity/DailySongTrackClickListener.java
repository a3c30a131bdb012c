/*
 * A stateless click listener shared through one instance: each click on a view it is attached to
 * is passed to the Sensors Data auto-track helper for click analytics.
 */
package com.quavafen.callmodule.ringtone.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DailySongTrackClickListener implements View.OnClickListener {
    public static final DailySongTrackClickListener INSTANCE = new DailySongTrackClickListener();

    /**
     * Private constructor, so INSTANCE is the only object and can serve any number of views.
     */
    private DailySongTrackClickListener() {
    }

    @Override
    public final void onClick(View v) {
        int initialValue = DailySpecialSongActivity.ZERO;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
