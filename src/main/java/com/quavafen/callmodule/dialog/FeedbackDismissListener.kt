/*
 * Handles FeedbackDialog's close button: it records a click event, dismisses the held dialog while
 * allowing state loss, and then reports the view click to the Sensors analytics helper.
 */
package com.quavafen.callmodule.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callshow.StringDecoder
import unnamed.EventTracker

class FeedbackDismissListener(val dialog: FeedbackDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        EventTracker.trackClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )

        dialog.dismissAllowingStateLoss()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
