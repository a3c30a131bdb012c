/*
 * A click listener that blocks repeated taps. It makes clickTarget unclickable and passes a
 * SET_BUTTON click with the stored position and data to the optional function. It then makes the
 * target clickable again after delay milliseconds and records the click for Sensors Data.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.callmodule.data.model.ThemeData

class SingleClickListener(
    private val clickTarget: View,
    private val delay: Long,
    private val function: ((Int, RingtoneItemAdapter.RingtoneItemClickType, ThemeData) -> Unit)?,
    private val position: Int,
    private val data: ThemeData
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        clickTarget.isClickable = false
        function?.invoke(position, RingtoneItemAdapter.RingtoneItemClickType.SET_BUTTON, data)
        clickTarget.postDelayed({
            clickTarget.isClickable = true
        }, delay)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
