/*
 * Drives a first-run call-show setup screen. A countdown from loadCategoryTheme leads into a
 * reward video, and whether that ad shows, fails or closes, control ends in startSettingCallShow,
 * whose Boolean result is posted to settingResult. The settingEnabled flag, set from outside,
 * picks the reward ad scene, what onAdShowed persists and which event finishSetting posts before
 * closing the activity. getSingleData fetches categories and themes, stores the first theme in
 * SettingCallShowManager.currentTheme and publishes it through themeData, while the ad workers are
 * kept as fields so onCleared can destroy them.
 */
package com.quavafen.callmodule.guide.setting

import android.annotation.SuppressLint
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.util.IntKvDelegate
import callshow.common.util.ext.countDown
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.KvStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AdWorkerFactory
import unnamed.AdLoaderFactory
import unnamed.EventTracker
import unnamed.WallpaperApi

/**
 * 首次弹窗来电设置Viewmodel
 */
class NewUserSettingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the job returned by countDown in the public loadCategoryTheme; cancelLoading checks
     * whether it is still active.
     */
    private var loadingJob: Job? = null
    /**
     * Starts false and only setSettingEnabled changes it, so it must be set before finishSetting,
     * loadRewardVideo or onAdShowed read it.
     */
    private var settingEnabled = false
    private var interstitialAdWorker: AdWorker? = null
    private var rewardAdWorker: AdWorker? = null
    private var bannerAdWorker: AdWorker? = null
    private var popupAdWorker: AdWorker? = null
    /**
     * Holds a View inside a ViewModel, which the lint suppression covers; onAdClosed and onCleared
     * both drop the reference so the view is not kept past the ad.
     */
    @SuppressLint("StaticFieldLeak")
    private var rewardTipView: RewardVideoAdTipView? = null

    private val themeRepo = WallpaperApi
    val settingResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Reads and writes go through IntKvDelegate; the private loadCategoryTheme passes the current
     * value to requestWallpaperList, and onAdShowed may overwrite it from pendingSelectedIndex.
     */
    internal var selectedIndex by IntKvDelegate(StringDecoder.decode(""), 1)
    // 待在广告展示后写入 selectedIndex 的值，-1 表示没有
    internal var pendingSelectedIndex = -1
    /**
     * compareAndSet lets the countdown-finish event be tracked at most once; cancelLoading sets it
     * to true first, so after a cancel the event is not tracked.
     */
    private val countDownStarted = AtomicBoolean(false)

    private val mutableThemeData = MutableLiveData<ThemeData>()
    val themeData: LiveData<ThemeData> get() = mutableThemeData


    /**
     * The worker is only stored here so onCleared can destroy it; no load or show call is made on
     * it in this class.
     */
    fun showBannerAd(container: ViewGroup) {
        bannerAdWorker = AdWorkerFactory.createBannerWorker(
            getApplication(),
            StringDecoder.decode(""),
            container,
        )
    }

    /**
     * Every failure and close callback ends in finishSetting, so the activity finishes whether or
     * not the popup ad appears.
     */
    fun showPopupAd(activity: FragmentActivity) {
        popupAdWorker = AdWorkerFactory.createWorker(activity, StringDecoder.decode(""), object: AdInteractionListener() {
            override fun onAdClosed() {
                finishSetting(activity)
            }

            override fun onAdFailed(errMsg: String?) {
                finishSetting(activity)
            }

            override fun onAdShowFailed() {
                finishSetting(activity)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                finishSetting(activity)
            }
        })
    }

    /**
     * Same flow as showPopupAd with its own placement: any close or failure routes to
     * finishSetting.
     */
    fun showInterstitialAd(activity: FragmentActivity){
        interstitialAdWorker = AdWorkerFactory.createWorker(activity, StringDecoder.decode(""), object: AdInteractionListener() {
            override fun onAdClosed() {
                finishSetting(activity)
            }

            override fun onAdFailed(errMsg: String?) {
                finishSetting(activity)
            }

            override fun onAdShowFailed() {
                finishSetting(activity)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                finishSetting(activity)
            }
        })
    }

    /**
     * Posts exactly one event, chosen by settingEnabled and GuideManager state, then finishes the
     * activity. Example: enabled true, isMainEnabled false, isLevelSet true gives the middle post.
     */
    fun finishSetting(activity: FragmentActivity) {
        val config = GuideManager
        if (settingEnabled) {
            // 开关已开启
            if (config.isMainEnabled()) {
                EventBus.post(StringDecoder.decode(""), "")
            } else {
                if (config.isLevelSet()) {
                    EventBus.post(StringDecoder.decode(""), "")
                } else {
                    EventBus.post(StringDecoder.decode(""), "")
                }
            }
        } else {
            // 开关未开启,关闭本流程
            EventBus.post(StringDecoder.decode(""), "")
        }
        activity.finish()
    }

    /**
     * postValue lets the manager's callback run off the main thread; observers of settingResult
     * receive the value on the main thread.
     */
    fun startSettingCallShow(activity: FragmentActivity) {
        SettingCallShowManager.startSettingCallShow(activity) {
            settingResult.postValue(it)
        }
    }

    /**
     * A flag is written to KvStore before the ad request. If AdLoaderFactory.isAdAllowed() is
     * false, load is never called, no listener callback fires and startSettingCallShow is not
     * reached from here.
     */
    fun loadRewardVideo(activity: FragmentActivity) {
        KvStore.putBoolean(StringDecoder.decode(""), true)
        val scene = SceneAdRequest(
            if (settingEnabled)
                StringDecoder.decode("")
            else
                StringDecoder.decode("")
        )
        rewardAdWorker = AdWorkerFactory.create(
            getApplication(),
            scene,
            null,
            object : AdInteractionListener() {
                // The allowance and activity state are checked again because the activity can
                // finish or be destroyed while the ad loads.
                override fun onAdLoaded() {
                    rewardAdWorker?.run {
                        if (AdLoaderFactory.isAdAllowed() &&
                            !activity.isDestroyed &&
                            !activity.isFinishing)
                                show(activity)
                    }
                }

                // With the switch on, only the main flag is saved. Otherwise a pending index (not
                // -1) is committed, the current time is stored and the guide level advances by
                // one, e.g. a stored level 2 becomes 3.
                override fun onAdShowed() {
                    if (getSettingEnabled()) {
                        // 开关开启
                        GuideManager.saveMainFlag(true)
                    } else {
                        // 开关关闭,保存待写入的索引
                        if (pendingSelectedIndex != -1) {
                            selectedIndex = pendingSelectedIndex
                        }
                        GuideManager.let {
                            // 保存当前时间戳
                            KvStore.putLong(StringDecoder.decode(""), System.currentTimeMillis())
                            it.saveGuideLevel(it.readGuideLevel() + 1)
                        }
                    }
                    // The tip is attached to whatever activity is on top, which during playback
                    // can be the ad's own screen.
                    rewardTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                    rewardTipView?.showTip(StringDecoder.decode(""), true)
                }

                override fun onAdShowFailed() {
                    // 展示失败
                    startSettingCallShow(activity)
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    // 展示失败
                    startSettingCallShow(activity)
                }

                // The tip is removed before continuing so it does not outlive the ad.
                override fun onAdClosed() {
                    rewardTipView?.hideTip()
                    rewardTipView = null

                    startSettingCallShow(activity)
                }

                override fun onAdFailed(errMsg: String?) {
                    // 加载失败
                    startSettingCallShow(activity)
                }
            }
        )

        rewardAdWorker?.run {
            if (AdLoaderFactory.isAdAllowed())
                load()
        }
    }

    /**
     * countDown runs from 4 in viewModelScope, so clearing the ViewModel stops it. On finish it
     * tracks the event once, calls onFinish, then starts the reward video.
     */
    fun loadCategoryTheme(activity: FragmentActivity, pageName: String, onTick: (Int) -> Unit,onFinish: () -> Unit) {
        // 启动倒计时，结束后加载激励视频
        loadingJob = countDown(4, onTick, {
            StringDecoder.decode("")
            if (countDownStarted.compareAndSet(false, true)) {
                EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), pageName)
            }
            onFinish.invoke()
            loadRewardVideo(activity)
        }, viewModelScope)
    }

    /**
     * The callback is skipped when the result is null; an empty list is still passed on, and only
     * a non-empty list updates currentTheme.
     */
    private fun loadCategoryTheme(categoryId: Int, callback: (List<ThemeData>) -> Unit) {
        themeRepo.requestWallpaperList(
            categoryId,
            false,
            selectedIndex,
            2,
            1,
            1,
            ThemeModelCallback(this) {
            it?.let { list ->
                if (list.isNotEmpty()) {
                    StringDecoder.decode("") + list[0]
                    SettingCallShowManager.currentTheme = list[0]
                } else {
                    StringDecoder.decode("")
                }
                callback.invoke(list)
            }
        })
    }

    fun setSettingEnabled(enabled: Boolean) {
        settingEnabled = enabled
    }

    // a running countdown, cancelled, ends in the reward video itself
    fun cancelLoading(activity: FragmentActivity) {
        countDownStarted.set(true)
        // Only one branch runs: an active countdown is cancelled, otherwise (no job, or one no
        // longer active) the reward video is requested directly.
        if (loadingJob?.isActive == true) loadingJob?.cancel() else loadRewardVideo(activity)
    }

    /**
     * Requests categories for id 1. With the switch off it looks for the category with a matching
     * name and loads its themes through the private loadCategoryTheme; with it on it requests
     * themes of the first category directly. Both paths end in onThemeListLoaded.
     */
    fun getSingleData() {
        viewModelScope.launch {
            themeRepo.requestWallpaperById(1, CategoryListCallback {
                it?.let { list ->
                    if (list.isNotEmpty()) {
                        StringDecoder.decode("") + list[0].name
                        if (!getSettingEnabled()) {
                            // 获取匹配分类的来电壁纸
                            list.firstOrNull { category -> category.name == StringDecoder.decode("") }?.let { category ->
                                loadCategoryTheme(category.id) { themes ->
                                    onThemeListLoaded(themes)
                                }
                            }
                        } else {
                            themeRepo.requestWallpaperList(
                                list[0].id,
                                true,
                                1,
                                1,
                                1,
                                1,
                                ThemeListCallback {
                                it?.let { themes ->
                                    onThemeListLoaded(themes)
                                }
                            })
                        }
                    } else {
                        StringDecoder.decode("")
                    }
                }
            })
        }
    }

    /**
     * Uses only the first theme; an empty list leaves currentTheme and themeData unchanged.
     */
    private fun onThemeListLoaded(list: List<ThemeData>) {
        if (list.isNotEmpty()) {
            StringDecoder.decode("") + list[0]
            // 设置现有来电秀数据
            SettingCallShowManager.currentTheme = list[0]
            mutableThemeData.postValue(list[0])
        } else {
            StringDecoder.decode("")
        }
    }

    fun getSettingEnabled(): Boolean = settingEnabled


    /**
     * Destroys every stored ad worker; the tip view reference is dropped without calling hideTip.
     */
    override fun onCleared() {
        super.onCleared()
        rewardTipView = null
        rewardAdWorker?.destroy()
        interstitialAdWorker?.destroy()
        bannerAdWorker?.destroy()
        popupAdWorker?.destroy()
    }

}
