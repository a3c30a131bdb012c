/*
 * Finishes applying a video. On success, when the ringtone option is on, it stores the current
 * theme's title, sets that theme's ringtone as the system ringtone and records the video URL; it
 * then posts true and shows a success dialog. On failure it posts false and shows a toast.
 */
package com.quavafen.callmodule.custom.vm

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import unnamed.SettingsStore

internal class SettingResultHandler(
    private val viewModel: CustomVideoViewModel,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            if (SettingCallShowManager.isRingtoneEnabled()) {
                KeyValueStore.encodeString(StringDecoder.decode(""), SettingCallShowManager.currentTheme.title)
                val isSuccess: Boolean = SystemUtil.setSystemRingtone(activity, SettingCallShowManager.currentTheme.ringtone)
                if (isSuccess) {
                    // The video URL is stored only when setting the system ringtone reported
                    // success.
                    SettingsStore.setStoredValue(SettingCallShowManager.currentTheme.videoUrl)
                }
            }
            viewModel.resultLiveData.postValue(true)
            // The result can arrive on a background thread, since the apply call is launched on
            // the IO dispatcher, so the dialog is shown through runOnUiThread.
            activity.runOnUiThread {
                SettingSuccessDialog(activity, StringDecoder.decode(""), { }).show()
            }
        } else {
            viewModel.resultLiveData.postValue(false)
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }
}
