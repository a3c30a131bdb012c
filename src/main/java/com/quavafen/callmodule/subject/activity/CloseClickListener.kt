/*
 * Closes the given activity when the view is clicked, then reports that click to the auto-track
 * helper.
 */
package com.quavafen.callmodule.subject.activity

import android.app.Activity
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CloseClickListener(val activity: SubjectDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity: Activity = activity
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
