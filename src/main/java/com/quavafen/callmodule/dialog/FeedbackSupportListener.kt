/*
 * Handles FeedbackDialog's support button: it records a click, opens the user feedback activity
 * through FunctionEntrance using the dialog's host activity, and reports the click to Sensors. The
 * dialog itself stays open.
 */
package com.quavafen.callmodule.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callshow.StringDecoder
import com.xm.ark.support.functions.FunctionEntrance
import unnamed.EventTracker

class FeedbackSupportListener(val dialog: FeedbackDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        EventTracker.trackClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )

        FunctionEntrance.launchUserFeedBackActivity(dialog.requireActivity())

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
