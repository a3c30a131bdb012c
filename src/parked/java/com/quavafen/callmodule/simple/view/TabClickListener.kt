package com.quavafen.callmodule.simple.view

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TabClickListener(private val tabLayout: BottomTabLayout) :View.OnClickListener{
    override fun onClick(view: View) {
        // the clicked tab's position is stored in its tag
        tabLayout.setPosition(view.tag as Int)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
