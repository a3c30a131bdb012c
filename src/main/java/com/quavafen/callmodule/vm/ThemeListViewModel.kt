package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.CommonParams
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.SettingsStore2

class ThemeListViewModel : ViewModel() {
    companion object {

        private var themeList: MutableList<ThemeData> = ArrayList()

        fun getThemeList(): MutableList<ThemeData> {
            return themeList
        }


        var currentThemeId = -1

        private var pageMode = 1

        /** The list type that the theme list asked for last; the detail page asks for its next pages the same way. */
        fun getPageMode(): Int = pageMode

        /** The list type of the list that the detail page opens on. */
        fun setPageCategoryId(id: Int) {
            pageMode = id
        }

        /** The page of the list that the detail page opens on (the ringtone list and a topic's detail set it). */
        private var detailPageId = 1

        fun setDetailPageId(page: Int) {
            detailPageId = page
        }
    }


    private val themeLiveDataHolder =
            lazy { MutableLiveData<List<ThemeData>>() }

    private var pageParam = ""

    private var page: Long = 0

    private var listType: Int = 1

    private var categoryName: String = ""


    private var loading = false

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun isLoading() = loading

    fun setPageParam(type: String) {
        this.pageParam = type
    }

    fun getPageParam(): String = pageParam

    fun setPage(page: Long) {
        this.page = page
    }

    fun getPage(): Long = page

    fun setListType(type: Int) {
        this.listType = type
        pageMode = type
    }

    fun getListType(): Int = listType

    fun setCategoryName(name: String) {
        this.categoryName = name
    }

    fun getCategoryName(): String = categoryName

    fun checkDeviceBrand(type: Int) {
    }

    val themeLiveData by themeLiveDataHolder

    fun themeListData() = themeLiveData

    fun updateCategoryId(id: Int) = setPageParam(id.toString())

    fun currentCategoryId() = pageParam.toInt()

    fun updatePageCategoryId(id: Int) = setListType(id)

    fun applyPageCategoryId(id: Int) = setListType(id)

    fun currentPage() = page.toInt()

    /** The next page of the category's list (its first page at the start). */
    fun loadThemeList(categoryId: Int) {
        updateCategoryId(categoryId)
        getNextPageThemeList()
    }

    /** The list again from the given page of the category. */
    fun refreshThemeList(categoryId: Int, page: Int) {
        setPage(page - 1L)
        loadThemeList(categoryId)
    }

    fun loadMore() = getNextPageThemeList()

    /** Nothing the first commit shows: the list's ad is the fragment's (`ThemeListFragment.ad`). */
    fun hideAd() {
    }

    /** Nothing the first commit shows for the new user's first list. */
    fun handleNewUserProcess() {
    }


    fun getNextPageThemeList() = viewModelScope.launch(Dispatchers.IO) {
        setLoading(true)
        val request = CommonParams.buildRequest(CommonParams.buildUrl(if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) {
            "tool-activity-service/api/lazyWallPaper/new/paper"
        } else {
            "tool-activity-service/api/lazyWallPaper/new/list"
        }))

        request.addParam(StringDecoder.decode(""), pageParam.toIntOrNull())
        request.addParam(StringDecoder.decode(""), false)
        request.addParam(StringDecoder.decode(""), ++page)
        request.addParam(StringDecoder.decode(""), 20)
        request.addParam(StringDecoder.decode(""), listType)
        request.addParam(StringDecoder.decode(""), 1)
        request.execute(object : IResponse<Any?> {
            override fun onSuccess(t: Any?) {

                // The response body is encrypted and URL-encoded
                val javaObject = JSON.parseObject(
                        URLDecoder.decode(EncodeUtils.decryptByPublic(t.toString()), StringDecoder.decode(""))
                        , ThemeList::class.java
                )

                javaObject?.let {
                    page = it.currPage.toLong()
                    it.hasNext = !it.list.isNullOrEmpty()
                    if (it.hasNext) {
                        themeLiveData.postValue(it.list)
                    }
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                page--
                setLoading(false)

            }
        })

    }
}
