/*
 * Reacts to the outcome of a call-show setting step. On success it builds a local theme for the
 * chosen video, makes it the manager's current theme and applies the file on the IO dispatcher. On
 * failure it posts false and shows a toast.
 */
package com.quavafen.callmodule.custom.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HandleSettingCallShowCallback(
    private val viewModel: CustomVideoViewModel, private val mPath: String, private val activity: FragmentActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            val themeData = ThemeData()
            // The current time in milliseconds is used as the id, so two themes built in the same
            // millisecond share it.
            themeData.id = System.currentTimeMillis().toString()
            themeData.isTheme = true
            themeData.isLocal = true
            themeData.type = 1
            themeData.title = StringDecoder.decode("")
            themeData.path = mPath
            // Set before applying because SettingResultHandler later reads the current theme's
            // title, ringtone and video URL.
            SettingCallShowManager.currentTheme = themeData
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ApplyVideoCoroutine(activity, mPath, viewModel).run()
            }
        } else {
            viewModel.resultLiveData.postValue(false)
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }
}
