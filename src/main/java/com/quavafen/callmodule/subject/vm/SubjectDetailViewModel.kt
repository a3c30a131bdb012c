package com.quavafen.callmodule.subject.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.guide.setting.ThemeListCallback
import unnamed.WallpaperApi

/** The themes of one topic, page by page (20 a page, as the theme list asks). */
class SubjectDetailViewModel : ViewModel() {

    private val themeListLiveData = MutableLiveData<List<ThemeData>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private var currentPage = 0

    fun getThemeListLiveData(): LiveData<List<ThemeData>> = themeListLiveData

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    fun getCurrentPage(): Int = currentPage

    /** The page registers itself; no event of the topic's themes is kept for it. */
    fun register(owner: LifecycleOwner) {
    }

    /** Loads the page after [page]: the next one by default, the first one for 0. */
    fun loadThemes(categoryId: Int, page: Int = currentPage) {
        loadingLiveData.value = true
        WallpaperApi.requestWallpaperList(categoryId, false, page + 1, 1, 20, 1, ThemeListCallback { list ->
            if (list.isNotEmpty()) currentPage = page + 1
            themeListLiveData.postValue(list)
            loadingLiveData.postValue(false)
        })
    }
}
