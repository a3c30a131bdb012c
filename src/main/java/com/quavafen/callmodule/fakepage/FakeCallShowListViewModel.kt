/*
 * Holds two LiveData streams, categories and themeData, that a fake call-show list screen
 * observes, and starts network requests for them on Dispatchers.IO inside viewModelScope. Each
 * request is paired with a response class in this package, and that class reaches back through the
 * companion's static functions to post results. Failed, unparsable and empty responses post an
 * empty list instead. Parsed theme responses also advance currentPage, so a list request with page
 * -1 fetches the next page.
 */
package com.quavafen.callmodule.fakepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.CommonParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RequestParams
import unnamed.WallpaperApi
import java.net.URLDecoder

class FakeCallShowListViewModel : ViewModel() {
    companion object {
        @JvmStatic
        fun getMutableCategories(model: FakeCallShowListViewModel): MutableLiveData<List<CategoryBean>> {
            return model.mutableCategories
        }

        @JvmStatic
        fun showEmptyThemeList(model: FakeCallShowListViewModel) {
            model.postEmptyThemeList()
        }

        @JvmStatic
        fun handleThemeDataResponse(model: FakeCallShowListViewModel, t: Any?) {
            // 构造数据
            var string = EncodeUtils.decryptByPublic(t.toString())
            string = URLDecoder.decode(string, StringDecoder.decode(""))
            var list = JSON.parseObject(string, ThemeList::class.java)
            // A null parse posts an empty list and returns before currentPage is touched.
            // Otherwise currentPage becomes the server's currPage plus one, so currPage 3 sets it
            // to 4 and the next -1 request asks for page 4.
            if (list == null) {
                showEmptyThemeList(model)
                return
            }

            // 当前页码+1
            model.currentPage = list.currPage + 1
            // 获取数据
            val data = list.list
            // 数据过滤
            if (!data.isNullOrEmpty()) {
                // Null and empty lists both post an empty list, so observers always receive a
                // non-null list.
                model.mutableThemeData.postValue(data)
            } else {
                model.mutableThemeData.postValue(ArrayList<ThemeData>())
            }
        }
    }

    private fun postEmptyThemeList() {
        mutableThemeData.postValue(ArrayList<ThemeData>())
    }


    /**
     * This is the page used when a caller passes -1. It starts at 1 and is overwritten by each
     * successfully parsed theme response.
     */
    var currentPage = 1
    /**
     * The mutable holders stay private and are exposed read-only as themeData and categories, so
     * only this class and its companion post into them.
     */
    private val mutableThemeData = MutableLiveData<List<ThemeData>>()
    val themeData: LiveData<List<ThemeData>> = mutableThemeData
    private val mutableCategories = MutableLiveData<List<CategoryBean>>()
    val categories: LiveData<List<CategoryBean>> = mutableCategories

    /**
     * 获取真实的页面分类数据
     */
    fun requestRealPageCategory() {
        // The coroutine is tied to viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val request = CommonParams.buildRequest(
                CommonParams.buildUrl(StringDecoder.decode(""))
            )
            request.addParam(StringDecoder.decode(""), 1)

            // Results arrive in RealPageCategoryResponse, which posts to categories.
            request.execute(RealPageCategoryResponse(this@FakeCallShowListViewModel))
        }
    }

    fun requestCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            // The constant 1 is passed as the id, and the results arrive in CategoryResponse.
            WallpaperApi.requestWallpaperById(1, CategoryResponse(this@FakeCallShowListViewModel))
        }
    }


    /**
     * 获取真实的任务数据列表
     */
    fun requestRealThemeDataList(categoryId: Int, page: Int) {
        // A page of -1 selects currentPage, and any other value is sent unchanged.
        var num = page
        // 页码为 -1 时使用当前页码
        if (page == -1) {
            num = currentPage
        }

        viewModelScope.launch(Dispatchers.IO) {
            val request = CommonParams.buildRequest(
                CommonParams.buildUrl(StringDecoder.decode(""))
            )
            request.addParam(RequestParams.putInt(categoryId, request, StringDecoder.decode(""), ""), false)
            // Each RequestParams.putInt call feeds its return value into the next one: num goes in
            // first, then 10, then 1, and that result is added with 2.
            request.addParam(
                RequestParams.putInt(
                    1, request,
                    RequestParams.putInt(
                        10, request,
                        RequestParams.putInt(num, request, StringDecoder.decode(""), ""),
                        ""
                    ),
                    ""
                ),
                2
            )

            // Results go to RealThemeDataResponse, which shares handleThemeDataResponse with
            // ThemeDataResponse.
            request.execute(RealThemeDataResponse(this@FakeCallShowListViewModel))
        }
    }

    fun requestThemeDataList(categoryId: Int, page: Int) {
        var num = page
        // 页码为 -1 时使用当前页码
        if (page == -1) {
            num = currentPage
        }

        viewModelScope.launch(Dispatchers.IO) {
            // This call passes the same constants (false, 2, 10 and 1) through WallpaperApi
            // instead of a built request, and its results arrive in ThemeDataResponse.
            WallpaperApi.requestWallpaperList(
                categoryId,
                false,
                num,
                2,
                10,
                1,
                ThemeDataResponse(this@FakeCallShowListViewModel)
            )
        }
    }
}
