/*
 * A click listener that finishes the given activity and then reports the click to Sensors Data
 * auto-tracking.
 */
package com.quavafen.callmodule.ringtone.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FinishOnClickListener(val activity: DailySpecialSongActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
