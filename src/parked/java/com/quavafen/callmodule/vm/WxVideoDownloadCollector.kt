/*
 * Turns a downloaded file into a settings dialog, shown through AdManager's setting helper for the
 * given type and file path.
 */
package com.quavafen.callmodule.vm

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import unnamed.AdManager

class WxVideoDownloadCollector(
    private val activity: FragmentActivity,
    private val type: Int,
    private val viewModel: ThemeShowViewModel,
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (value != null) {
            //弹出设置窗
            val hasShow = AdManager.getInstance().getSettingHelper()
                .showSetDialog(activity, type, value.absolutePath)
            // setCurrentWechatTheme2(true) runs only when the dialog was shown; a null file passes
            // false, and a dialog that was not shown calls nothing.
            if (hasShow) {
                viewModel.setCurrentWechatTheme2(true)
            }
        } else {
            viewModel.setCurrentWechatTheme2(false)
        }
    }
}
