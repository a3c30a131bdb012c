package com.quavafen.callmodule.vm

import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.CommonParams
import unnamed.SettingsStore2
import unnamed.ThemePathManager

internal suspend fun getThemeListCoroutine(model: ThemeShowViewModel, refresh: Boolean) {
    // Other pages reuse the list already held by ThemeListViewModel
    if (model.pageNumber != ThemePathManager.instance.getThemeDir()
        && model.pageNumber != StringDecoder.decode("")
        && model.pageNumber != StringDecoder.decode("")
    ) {
        if (!ThemeListViewModel.instance.themeList.isNullOrEmpty()) {
            model.themeListLiveData.postValue(ThemeListViewModel.instance.themeList)
            return
        }
    }

    val cacheData =
        when (model.pageNumber) {
            StringDecoder.decode("") -> ThemeDao.getLikeThemeList()
            StringDecoder.decode("") -> {
                model.usingCache = false
                return
            }
            else -> ThemeDao.getClassThemeByPage(
                model.pageNumber,
                1L
            )
        }

    if (!cacheData.isEmpty() && !refresh) {
        model.usingCache = true
        model.themeListLiveData.postValue(cacheData)
        return
    }

    val url = if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) {
        "tool-activity-service/api/lazyWallPaper/new/paper"
    } else {
        "tool-activity-service/api/lazyWallPaper/new/list"
    }

    CommonParams.buildRequest(CommonParams.buildUrl(url)).apply {
        addParam(StringDecoder.decode(""), model.pageNumber.toIntOrNull())
        addParam(StringDecoder.decode(""), false)
        addParam(StringDecoder.decode(""), model.pageIndex)
        addParam(StringDecoder.decode(""), 18)
        addParam(StringDecoder.decode(""), model.pageMode)
        execute(ThemeListCallback(model))
    }
}
