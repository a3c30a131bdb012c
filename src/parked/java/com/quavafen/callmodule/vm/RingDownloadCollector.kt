package com.quavafen.callmodule.vm

import callshow.common.util.FileCopyUtil
import com.obraren.tool.bucket.AppHolder
import kotlinx.coroutines.flow.FlowCollector
import unnamed.FileUtils2
import unnamed.ThemePathManager
import java.io.File

class RingDownloadCollector(
    private val viewModel: ThemeShowViewModel,
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (null != value) {
            val themePathManager = ThemePathManager
            val externalSubPath = themePathManager.saveThemeFile(
                "${AppHolder.getApp().packageName}-${viewModel.currentTheme.title}")
            FileUtils2.deleteRecursively(externalSubPath)
            val ret = FileCopyUtil.copyFile(themePathManager.getExternalStoragePath(
                viewModel.currentTheme.id),
                externalSubPath, "")
            if (ret) {
                viewModel.setSearchKeyword(externalSubPath)
                viewModel.setThemeLiveData.postValue(true)
            } else {
                viewModel.setThemeLiveData.postValue(false)
            }
        } else {
            viewModel.setThemeLiveData.postValue(false)
        }
    }
}
