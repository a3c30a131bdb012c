/*
 * Loads a page of themes into themeLiveData from three sources in turn. First comes the list held
 * by ThemeListViewModel, used for pages other than the theme directory and two other page keys.
 * Next is the ThemeDao cache, unless refresh is set. Last is a network request whose reply
 * ThemeListCallback parses and caches.
 */
package com.quavafen.callmodule.vm

import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.CommonParams
import unnamed.SettingsStore2
import unnamed.ThemePathManager

internal suspend fun getThemeListCoroutine(model: ThemeShowViewModel, refresh: Boolean) {
    // Other pages reuse the list already held by ThemeListViewModel
    if (model.getPageNumber() != ThemePathManager.instance.getThemeDir()
        && model.getPageNumber() != StringDecoder.decode("")
        && model.getPageNumber() != StringDecoder.decode("")
    ) {
        // A null or empty shared list falls through to the cache lookup.
        if (!ThemeListViewModel.getThemeList().isNullOrEmpty()) {
            model.themeLiveData.postValue(ThemeListViewModel.getThemeList())
            return
        }
    }

    val cacheData =
        when (model.getPageNumber()) {
            StringDecoder.decode("") -> ThemeDao.getLikeThemeList()
            // This page key sets usingCache to false and returns without loading anything.
            StringDecoder.decode("") -> {
                model.usingCache = false
                return
            }
            else -> ThemeDao.getClassThemeByPage(
                model.getPageNumber(),
                1L
            )
        }

    // A true refresh skips a non-empty cache and forces the network request.
    if (!cacheData.isEmpty() && !refresh) {
        model.usingCache = true
        model.themeLiveData.postValue(cacheData)
        return
    }

    // Either settings flag selects the paper endpoint instead of the list endpoint.
    val url = if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) {
        "tool-activity-service/api/lazyWallPaper/new/paper"
    } else {
        "tool-activity-service/api/lazyWallPaper/new/list"
    }

    CommonParams.buildRequest(CommonParams.buildUrl(url)).apply {
        addParam(StringDecoder.decode(""), model.getPageNumber().toIntOrNull())
        addParam(StringDecoder.decode(""), false)
        addParam(StringDecoder.decode(""), model.getPageIndex())
        addParam(StringDecoder.decode(""), 18)
        addParam(StringDecoder.decode(""), model.getPageMode())
        execute(ThemeListCallback(model))
    }
}
