/*
 * Asks WallpaperApi for category list 1 and publishes the result with postValue, so the callback
 * may arrive on any thread. Observers read it through getSubjectListData.
 */
package com.quavafen.callmodule.subject.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.callmodule.guide.setting.CategoryListCallback
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import unnamed.WallpaperApi

/** The topics: the call-show categories (category list 1), each with its picture and introduction. */
class SubjectListViewModel : ViewModel() {

    private val subjectListData = MutableLiveData<List<CategoryBean>>()

    fun getSubjectListData(): LiveData<List<CategoryBean>> = subjectListData

    fun fetchSubjects() {
        WallpaperApi.requestWallpaperById(1, CategoryListCallback { subjectListData.postValue(it) })
    }
}
