/*
 * Handles a tap on one category row: it sends a tracking event carrying the category name,
 * navigates with the category's id, name and introduction as arguments, and finally reports the
 * click to the Sensors Data auto-tracker.
 */
package com.quavafen.callmodule.subject.adapter

import android.view.View
import callshow.common.function.permission.notification.NotificationHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecoder
import unnamed.EventTracker

/**
 * Keeps the bean it was built with, so each listener always sends the values of the row it was
 * attached for.
 */
class CategoryClickListener(val bean: CategoryBean) : View.OnClickListener {
    override fun onClick(view: View) {
        EventTracker.track(StringDecoder.decode(""), bean.name, StringDecoder.decode(""))
        // opens the subject detail page with the category's id, name and introduction
        NotificationHelper.navigate(
            StringDecoder.decode(""),
            StringDecoder.decode("") to bean.id,
            StringDecoder.decode("") to bean.name,
            StringDecoder.decode("") to bean.introduce
        )

        // Runs last, after the event and navigation, with the tapped view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
