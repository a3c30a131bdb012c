/*
 * Handles a finished ring download by clearing an external path named from the package name and
 * theme title, then copying the theme's stored file into it. The result goes to setRingLiveData,
 * and a null file reports failure without touching storage.
 */
package com.quavafen.callmodule.vm

import callshow.common.util.FileCopyUtil
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppHolder
import unnamed.FileHelper
import unnamed.ThemePathManager
import java.io.File

class RingDownloadCollector(
    private val viewModel: ThemeShowViewModel,
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (null != value) {
            val themePathManager = ThemePathManager
            val externalSubPath = themePathManager.saveThemeFile(
                "${AppHolder.application.packageName}-${viewModel.currentTheme.title}")
            // Any earlier content at the target path is removed before the copy.
            FileHelper.deleteRecursively(externalSubPath)
            val ret = FileCopyUtil.copyFile(themePathManager.getExternalStoragePath(
                viewModel.currentTheme.id),
                externalSubPath, "")
            if (ret) {
                // On success the target path is passed to setSearchKeyword before true is posted.
                viewModel.setSearchKeyword(externalSubPath)
                viewModel.setRingLiveData.postValue(true)
            } else {
                viewModel.setRingLiveData.postValue(false)
            }
        } else {
            viewModel.setRingLiveData.postValue(false)
        }
    }
}
