/*
 * Drives the ringtone screen: loads categories and paged ringtone lists through WallpaperApi,
 * downloads a chosen ringtone and sets it as the system ringtone, and runs actions after a
 * rewarded ad. Results come back through the response callbacks and RingtoneDownloadCollector,
 * which post into the internal mutable LiveData that the public read-only LiveData expose.
 * currentPage is shared with ItemListResponseCallback, which advances it after each page. Showing
 * the rewarded ad also schedules an interstitial whose worker InsertAdListener reads; onCleared
 * destroys both workers.
 */
package com.quavafen.callmodule.ringtone.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.ringtone.bean.RingtoneSettingState
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdLoaderFactory
import unnamed.AdWorkerFactory
import unnamed.EventTracker
import unnamed.SettingsStore
import unnamed.ThemePathManager
import unnamed.WallpaperApi

class RingtoneViewModel(application: Application) : AndroidViewModel(application)  {
    private val repository = CallShowRepository()
    /**
     * The mutable holders are internal so the callbacks in this package can post to them; UI code
     * observes only the LiveData views.
     */
    internal val mutableCategories = MutableLiveData<List<CategoryBean>>()
    val categories: LiveData<List<CategoryBean>> = mutableCategories

    internal val mutableThemes = MutableLiveData<List<ThemeData>>()
    val themes: LiveData<List<ThemeData>> = mutableThemes

    internal val mutableSettingState = MutableLiveData<RingtoneSettingState>()
    val settingState: LiveData<RingtoneSettingState> = mutableSettingState

    /**
     * Page sent with the next list request; it starts at 1 and ItemListResponseCallback advances
     * it, so repeated calls without selectedPage move forward.
     */
    var currentPage = 1
        internal set

    fun getRingtoneCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            // The reply arrives through CategoryResponseCallback, which posts to categories.
            WallpaperApi.requestWallpaperById(12, CategoryResponseCallback(this@RingtoneViewModel))
        }
    }

    fun getRingtoneItemList(categoryId: Int, selectedPage: Int = -1) {
        // -1 means keep the current page; any other value resets paging, e.g. selectedPage 1
        // restarts from the first page.
        if (selectedPage != -1) {
            currentPage = selectedPage
        }
        viewModelScope.launch(Dispatchers.IO) {
            WallpaperApi.requestWallpaperList(
                categoryId,
                false,
                currentPage,
                5,
                18,
                12,
                ItemListResponseCallback(this@RingtoneViewModel)
            )
        }
    }

    private var rewardAdWorker: AdWorker? = null

    internal var insertAdWorker: AdWorker? = null

    @SuppressLint("StaticFieldLeak")
    private var rewardVideoTipView: RewardVideoAdTipView? = null

    /**
     * Runs callback after the rewarded ad: from onAdClosed, onAdFailed or either onAdShowFailed,
     * or at once when ads are not allowed.
     */
    fun showRewardAd(activity: Activity, callback: () -> Unit) {
        if (!AdLoaderFactory.isAdAllowed()) {
            callback.invoke()
            return
        }

        // Each call builds a new worker and stores it in rewardAdWorker, which the listener reads
        // when the ad loads.
        rewardAdWorker = AdWorkerFactory.create(
            getApplication(),
            SceneAdRequest(StringDecoder.decode("")),
            null,
            object : AdInteractionListener() {
                override fun onAdLoaded() {
                    rewardAdWorker?.apply {
                        // Ads may be disallowed or the activity gone by the time loading ends, so
                        // both are checked before showing.
                        if (AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                            show(activity)
                        }
                    }
                }

                override fun onAdClosed() {
                    // Closing also closes and releases the tip view created in onAdShowed.
                    callback.invoke()
                    rewardVideoTipView?.close()
                    rewardVideoTipView = null
                }

                override fun onAdFailed(errMsg: String?) {
                    callback.invoke()
                }

                override fun onAdShowFailed() {
                    callback.invoke()
                }

                override fun onAdShowed() {
                    // Once the rewarded ad is on screen, an interstitial worker is created on the
                    // main thread and loaded 10 seconds later; InsertAdListener shows it when it
                    // loads.
                    viewModelScope.launch(Dispatchers.Main) {
                        insertAdWorker = AdWorkerFactory.create(
                            getApplication(),
                            SceneAdRequest(StringDecoder.decode("")),
                            null,
                            InsertAdListener(this@RingtoneViewModel)
                        )

                        // delay suspends without blocking and is cancelled with viewModelScope if
                        // the view model is cleared first.
                        delay(10000L)
                        insertAdWorker?.apply {
                            if (AdLoaderFactory.isAdAllowed()) {
                                load()
                            }
                        }
                    }
                    // The tip view is attached to whichever activity is on top now, not
                    // necessarily the activity argument.
                    rewardVideoTipView =
                        RewardVideoAdTipView(ActivityUtils.getTopActivity(), null, 2).apply {
                            setTip(StringDecoder.decode(""), false)
                        }
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    callback.invoke()
                }

            }
        )
        rewardAdWorker?.apply {
            if (AdLoaderFactory.isAdAllowed()) {
                load()
            }
        }
    }

    @WorkerThread
    fun applyRingtone(index: Int, currentRingFile: String, item: ThemeData) {
        val success = SystemUtil.setSystemRingtone(getApplication(), currentRingFile)
        if (success) {
            EventTracker.trackEvent(StringDecoder.decode(""), item.songName, StringDecoder.decode(""))
            mutableSettingState.postValue(
                RingtoneSettingState(
                    true, "", index
                )
            )
            // Only a successful set stores the item's videoUrl.
            SettingsStore.setStoredValue(item.videoUrl)
        } else {
            EventTracker.trackEvent(StringDecoder.decode(""), item.songName, StringDecoder.decode(""))
            mutableSettingState.postValue(
                RingtoneSettingState(
                    false, StringDecoder.decode(""), index
                )
            )
        }
    }

    /**
     * 下载铃声后设置为系统铃声
     * @param position 设置哪项
     */
    fun downloadRingtone(position: Int, data: ThemeData) = viewModelScope.launch(Dispatchers.IO) {
        // The download is written to the item's id-based path; RingtoneDownloadCollector then
        // copies and applies it, reporting the outcome with position as the index.
        repository.downThemeVideo(
            data.videoUrl,
            ThemePathManager.getExternalStoragePath(data.id)
        ).collect(RingtoneDownloadCollector(
                data,
                this@RingtoneViewModel,
                position)
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the tip view reference lets its activity be collected after the view model
        // ends.
        this.rewardVideoTipView = null
        this.rewardAdWorker?.destroy()
        this.insertAdWorker?.destroy()
    }
}
