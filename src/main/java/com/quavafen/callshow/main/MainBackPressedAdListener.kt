/*
 * Links ad lifecycle callbacks to MainBackPressed for one activity: a loaded ad is scheduled for
 * display, showing sets the shared pressed flag and starts a delayed flow, and closing clears that
 * flag and posts an event with value 0.
 */
package com.quavafen.callshow.main

import android.app.Activity
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.obraren.tool.core.bus.EventBus

class MainBackPressedAdListener(private val pressed: MainBackPressed,
                                private val activity: Activity) : AdInteractionListener() {

    override fun onAdLoaded() {
        pressed.showAdAfterDelay(activity)
    }

    override fun onAdShowed() {
        MainBackPressed.pressed = true
        pressed.startFlowDelayed(activity)
    }

    override fun onAdClosed() {
        MainBackPressed.pressed = false
        EventBus.post(StringDecoder.decode(""), 0)
    }

}
