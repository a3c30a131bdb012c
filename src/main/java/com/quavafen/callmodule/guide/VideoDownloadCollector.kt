/*
 * Forwards every value the download flow emits, null included, to
 * SettingCallShowManager.applyDownloadedVideo together with the activity and callback given at
 * construction.
 */
package com.quavafen.callmodule.guide

import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class VideoDownloadCollector(
    private val activity: FragmentActivity, private val function: (Boolean) -> Unit
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        SettingCallShowManager.applyDownloadedVideo(activity, value, function)

    }
}
