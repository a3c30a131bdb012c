/*
 * Hands the video file at the stored path to SettingCallShowManager to apply, with a
 * SettingResultHandler reporting the outcome to the view model.
 */
package com.quavafen.callmodule.custom.vm

import androidx.fragment.app.FragmentActivity
import com.quavafen.callmodule.guide.SettingCallShowManager
import java.io.File

internal class ApplyVideoCoroutine(
    private val activity: FragmentActivity,
    private val mPath: String,
    private val viewModel: CustomVideoViewModel
) {
    fun run() {
        SettingCallShowManager.applyDownloadedVideo(
            activity, File(mPath), SettingResultHandler(viewModel, activity)
        )
    }
}
