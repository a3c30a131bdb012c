/*
 * Checks that the warm-start splash screen finishes itself while it is being set up when the
 * stored switch says no ad may show.
 */
package com.quavafen.callshow.module.launch

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.SettingsStore2

@RunWith(RobolectricTestRunner::class)
class LaunchAdActivityTest {

    @Test
    fun warmSplashGivesThePageBackWhenNoAdMayBeShown() {
        // the launch check's answer when it fails: no ads
        SettingsStore2.setFeatureOn(true)

        val activity = Robolectric.buildActivity(LaunchAdActivity::class.java).setup().get()

        // No looper is idled, so the finish must happen inside setup().
        assertTrue(activity.isFinishing)
    }
}
