/*
 * Sets the system ringtone from the view model's search keyword and passes the Boolean result to
 * the success updater.
 */
package com.quavafen.callmodule.ui.fragment

import com.quavafen.callmodule.util.SystemUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置系统铃声，结果在主线程处理
 */
class WallpaperSaveTask(private val fragment: ThemeShowFragment) {

    suspend fun run() {
        val success =
            SystemUtil.setSystemRingtone(fragment.requireContext(), fragment.viewModel.getSearchKeyword())
        // The updater opens dialogs on the fragment, so it is moved onto the main dispatcher.
        withContext(Dispatchers.Main) {
            WallpaperSuccessUpdater(success, fragment).update()
        }
    }

}
