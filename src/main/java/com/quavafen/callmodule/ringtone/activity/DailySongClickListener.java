/*
 * Reports each click on a view to the Sensors Data auto-track helper and does nothing else; the
 * single shared instance keeps no state.
 */
package com.quavafen.callmodule.ringtone.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DailySongClickListener implements View.OnClickListener {
    public static final DailySongClickListener INSTANCE = new DailySongClickListener();

    /**
     * Private, so INSTANCE is the only instance, and every view using this listener shares it.
     */
    private DailySongClickListener() {
    }

    @Override
    public final void onClick(View v) {
        int initialValue = DailySpecialSongActivity.ZERO;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
