/*
 * Loads themes for one category page by page and runs a reward-video ad that closes the host
 * activity once it ends. loadData fetches the categories and picks the one whose name equals a
 * decoded string. It stores that category's id and requests the first page, and loadNextPage
 * reuses the stored id. Both methods share the loading flag, and ThemeListCallback advances
 * pageIndex. Pages reach observers through themes via postValue, which works from any thread.
 */
package com.quavafen.callmodule.guide.video

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.network.response.IResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.AdLoaderFactory
import unnamed.AdWorkerFactory
import unnamed.WallpaperApi

class NewUserVideoViewModel : ViewModel() {

    private val repository = WallpaperApi
    private val mutableThemes = MutableLiveData<List<ThemeData>>()
    val themes: LiveData<List<ThemeData>> = mutableThemes
    /**
     * Stays -1 until loadData finds a matching category, so loadNextPage called earlier requests
     * with -1.
     */
    private var categoryId: Int = -1
    /**
     * Starts at 1 and rises only when a page comes back non-empty, so an empty or failed page is
     * requested again next time.
     */
    internal var pageIndex: Int = 1
    /**
     * Lets only one of loadData or loadNextPage run at a time. Every callback path must reset it,
     * or no later load starts.
     */
    private val loading = AtomicBoolean(false)

    private var adWorker: AdWorker? = null

    fun loadData() {
        if (!loading.compareAndSet(false, true)) return

        viewModelScope.launch(Dispatchers.IO) {
            requestCategories { list ->
                if (list.isNotEmpty()) {
                    // Matches the name exactly. When no category matches, the elvis branch clears
                    // loading without posting any themes.
                    list.find { it.name == StringDecoder.decode("") }?.let { category ->
                        categoryId = category.id
                        requestPage(categoryId) { themeList ->
                            loading.set(false)
                            mutableThemes.postValue(themeList)
                        }
                    } ?: loading.set(false)
                } else {
                    loading.set(false)
                    StringDecoder.decode("")
                }
            }
        }
    }

    fun loadNextPage() {
        if (!loading.compareAndSet(false, true)) return
        viewModelScope.launch(Dispatchers.IO) {
            requestPage(categoryId) { list ->
                loading.set(false)
                mutableThemes.postValue(list)
            }
        }
    }

    private fun requestCategories(function: (List<CategoryBean>) -> Unit) {
        WallpaperApi.requestWallpaperById(
            1,
            CategoryResponseCallback { list ->
                function.invoke(list)
            }
        )
    }

    /**
     * Turns a failure or a parse exception into an empty list, so the caller only needs to check
     * for emptiness. A parsed list arrives reversed, so find returns the last match in the
     * server's order.
     */
    private class CategoryResponseCallback(
        private val callback: (List<CategoryBean>) -> Unit
    ) : IResponse<Any> {
        override fun onFailure(code: String?, msg: String?) {
            callback(arrayListOf())
        }

        override fun onSuccess(data: Any?) {
            try {
                val categories = JSON.parseArray(
                    data.toString(),
                    CategoryBean::class.java
                )
                callback(categories.reversed())
            } catch (e: Exception) {
                e.printStackTrace()
                callback(arrayListOf())
            }
        }
    }

    /**
     * Releases the worker built by loadRewardAd when the view model goes away.
     */
    override fun onCleared() {
        adWorker?.destroy()
        super.onCleared()
    }

    companion object {
        init {
            StringDecoder.decode("")
        }
    }

    /**
     * Loads the ad only when isAdAllowed is true. The ad is shown once loaded. Any load or show
     * failure, and closing the ad, all end in finishActivity.
     */
    fun loadRewardAd(activity: Activity) {
        // Captured by the listener: created in onAdShowed and dismissed and cleared in onAdClosed.
        var rewardVideoAdTipView: RewardVideoAdTipView? = null
        adWorker = AdWorkerFactory.create(
            activity,
            SceneAdRequest(StringDecoder.decode("")),
            null,
            object : AdInteractionListener() {
                override fun onAdLoaded() {
                    adWorker?.run {
                        // Checked again at load time because the activity can be finished while
                        // the ad loads.
                        if (AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                            show(activity)
                        }
                    }
                }

                override fun onAdShowed() {
                    GuideManager.setLevelSet(true)
                    val currentActivity = ActivityUtils.getTopActivity()
                    // Built on the top activity at show time, not on the activity passed in.
                    rewardVideoAdTipView = RewardVideoAdTipView(currentActivity, null, 2)
                    rewardVideoAdTipView?.showTip(StringDecoder.decode(""), true)
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    finishActivity(activity)
                }

                override fun onAdShowFailed() {
                    finishActivity(activity)
                }

                override fun onAdClosed() {
                    rewardVideoAdTipView?.dismiss()
                    rewardVideoAdTipView = null
                    finishActivity(activity)
                }

                override fun onAdFailed(msg: String?) {
                    finishActivity(activity)
                }
            }
        )
        // If ads are not allowed, nothing loads and this method leaves the activity open.
        adWorker?.let {
            if (AdLoaderFactory.isAdAllowed()) {
                it.load()
            }
        }
    }

    fun finishActivity(activity: Activity) {
        // Posts an event with an empty payload before finishing, so listeners hear of it first.
        EventBus.post(StringDecoder.decode(""), "")
        activity.finish()
    }

    private fun requestPage(
        categoryId: Int,
        onResult: (List<ThemeData>) -> Unit,
    ) {
        // Sends the stored category id and the current pageIndex. The other arguments are fixed.
        WallpaperApi.requestWallpaperList(
            categoryId,
            false,
            pageIndex,
            1,
            8,
            1,
            ThemeListCallback(this, onResult)
        )
    }

    /**
     * 主题列表回调
     */
    private class ThemeListCallback(
        private val viewModel: NewUserVideoViewModel,
        private val onResult: (List<ThemeData>) -> Unit
    ) : IResponse<Any> {

        override fun onFailure(code: String?, msg: String?) {
            onResult.invoke(arrayListOf())
        }

        /**
         * A null result or a parse exception becomes an empty list. For example, 8 themes on page
         * 1 move pageIndex to 2, while an empty reply leaves it at 1.
         */
        override fun onSuccess(data: Any?) {
            val themes: List<ThemeData> = try {
                JSON.parseArray(data.toString(), ThemeData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: arrayListOf()
            if (themes.isNotEmpty()) viewModel.pageIndex++
            onResult.invoke(themes)
        }
    }
}
