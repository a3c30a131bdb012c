/*
 * Sends every click on an attached view to the Sensors Data auto-track helper; the one shared
 * instance holds no state, so any view may use it.
 */
package com.quavafen.callmodule.ringtone.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RingtoneCategoryClickListener implements View.OnClickListener {
    public static final RingtoneCategoryClickListener INSTANCE = new RingtoneCategoryClickListener();

    /**
     * Private, leaving INSTANCE as the only instance.
     */
    private RingtoneCategoryClickListener() {
    }

    @Override
    public final void onClick(View v) {
        int initialValue = RingtoneCategoryFrag.DEFAULT_FLAG;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
