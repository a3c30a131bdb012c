/*
 * Reports a wallpaper result to the view model: any non-null file posts true to
 * setWallpaperLiveData, and null posts false.
 */
package com.quavafen.callmodule.vm

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class WallpaperResultCollector(
    private val viewModel: ThemeShowViewModel,
): FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (null != value) {
            viewModel.setWallpaperLiveData.postValue(true)
        } else {
            viewModel.setWallpaperLiveData.postValue(false)
        }
    }
}
