/*
 * A LaunchTask decorator that records a timing event and resets three SettingsStore2 values to
 * false or empty. It then runs the wrapped task when one is given; a null delegate means only the
 * resets happen.
 */
package com.elravo.tool.launch

import android.os.Build
import com.quavafen.callshow.StringDecoder
import unnamed.LaunchTask
import unnamed.SettingsStore2
import unnamed.StatsTracker

class LaunchStep(private val delegate: LaunchTask?) : LaunchTask {
    override fun execute() {
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""))
        SettingsStore2.writeFlag(false)
        SettingsStore2.setCachedValue("")
        SettingsStore2.writeLaunchFlag(false)
        // The resets come first, so the delegate always starts with the cleared values.
        delegate?.execute()
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
