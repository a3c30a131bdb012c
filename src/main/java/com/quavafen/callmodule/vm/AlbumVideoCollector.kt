/*
 * Receives a downloaded video file from a flow and copies it into the public DCIM folder under a
 * name built from the current theme's id. It reports the outcome through the view model's
 * downloadLiveData and shows a toast on failure.
 */
package com.quavafen.callmodule.vm

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class AlbumVideoCollector(private val viewModel: ThemeShowViewModel,
                                   private val activity: FragmentActivity) :
    FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (null != value) {
            val newThemeFile = File(PathUtils.getExternalDcimPath(),
                "${StringDecoder.decode("")}${viewModel.currentTheme.id}${StringDecoder.decode("")}")
            // An existing target already counts as success, so saving the same theme again does
            // not copy it a second time.
            if (newThemeFile.exists()) {
                viewModel.downloadLiveData.postValue(true)
            } else if (FileUtils.copy(value.absolutePath, newThemeFile.absolutePath)) {
                // After a successful copy, a broadcast carrying a URI built from the new file's
                // path is sent before success is posted.
                activity.sendBroadcast(
                    Intent(StringDecoder.decode(""),
                        Uri.parse("${StringDecoder.decode("")}${newThemeFile.absolutePath}")))
                viewModel.downloadLiveData.postValue(true)
            } else {
                viewModel.downloadLiveData.postValue(false)
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        } else {
            // A null emission means the download produced no file, so failure is posted without
            // touching storage.
            viewModel.downloadLiveData.postValue(false)
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }
}
