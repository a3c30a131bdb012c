/*
 * Picks the next guide step and either posts an empty string under configEventKey on the EventBus
 * or opens a notification page. The choice rests on switches in the companion object, which
 * applyConfigList sets from config entries by function type, and on booleans saved in KvStore. The
 * companion state is shared by every GuideManager instance, while firstRun belongs to each
 * instance. startGuideFlow is the entry point: its first call that gets past the gates runs the
 * stage guide on the IO dispatcher and subscribes to both event keys, and later calls run the
 * stage guide directly.
 */
package com.quavafen.callmodule.guide

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import callshow.common.bean.TablePlaqueConfigBean
import callshow.common.function.ab.CommonABTestManager
import callshow.common.function.permission.notification.NotificationHelper
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.KvStore
import unnamed.AdLoaderFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Because firstRun is per instance, a new GuideManager subscribes to the events again but reads
 * the same companion switches.
 */
class GuideManager {

    private var firstRun = true

    /**
     * configReady only re-arms pendingLaunch. Since pendingLaunch starts true, the first call
     * proceeds with configReady false as long as AdLoaderFactory.isEnabled() is true.
     */
    fun startGuideFlow(owner: LifecycleOwner, configReady: Boolean) {
        if (configReady) pendingLaunch = true

        // Returning here leaves pendingLaunch set, so a later call made once ads are enabled can
        // still proceed.
        if (!AdLoaderFactory.isEnabled()) return
        if (!pendingLaunch) return

        // This is cleared before any work, so repeated calls do nothing until configReady or
        // setPendingLaunch sets it again.
        pendingLaunch = false

        if (firstRun) {
            firstRun = false
            GuideConfig.firstRun = false
            // The first stage guide runs off the main thread. Later calls run it on the caller's
            // thread.
            owner.lifecycleScope.launch(Dispatchers.IO) {
                runStageGuide(this@GuideManager)
            }
            // Every post under guideEventKey chooses between the main and fallback guide according
            // to mainEnabled.
            EventBus.observe<String>(guideEventKey, owner) { dispatchGuide(this, it) }
            EventBus.observe(configEventKey, owner, PermissionGuideObserver(this, owner))
        } else {
            showStageGuide()
        }
    }

    /**
     * When both the cinema and main prefs are on, this goes to the fallback if main is off and
     * posts the config event otherwise. Otherwise it opens a page with an extra set to true.
     */
    private fun showMainGuide() {
        if (isCinemaPrefOn() && isMainPrefOn()) {
            if (!mainEnabled) {
                showFallbackGuide()
            } else {
                EventBus.post(configEventKey, "")
            }
        } else {
            NotificationHelper.openPageWithExtra(StringDecoder.decode(""), StringDecoder.decode("") to true)
        }
    }

    /**
     * The branches are checked in order: firstStageFlag, then secondStageFlag, then mainEnabled.
     * With entries 502 and 503 both applied, only the first-stage branch runs.
     */
    private fun showStageGuide() {
        if (firstStageFlag) {
            if (isLunchPrefOn() && isLevelPrefOn()) {
                EventBus.post(configEventKey, "")
            } else {
                NotificationHelper.openPage(StringDecoder.decode(""))
            }
        } else if (secondStageFlag) {
            if (isCinemaPrefOn() && isMainPrefOn()) {
                EventBus.post(configEventKey, "")
            } else {
                NotificationHelper.openPageWithExtra(StringDecoder.decode(""), StringDecoder.decode("") to true)
            }
        } else if (mainEnabled) {
            // With mainEnabled true and the lunch and level prefs on, the fallback calls
            // showMainGuide. There it posts the config event, because mainEnabled is still true.
            showFallbackGuide()
        } else {
            showMainGuide()
        }
    }

    /**
     * showMainGuide and this method call each other only for opposite values of mainEnabled, so a
     * single pass does not bounce back.
     */
    private fun showFallbackGuide() {
        if (isLunchPrefOn() && isLevelPrefOn()) {
            if (mainEnabled) {
                showMainGuide()
            } else {
                EventBus.post(configEventKey, "")
            }
        } else {
            NotificationHelper.openPage(StringDecoder.decode(""))
        }
    }

    companion object {
        private var pendingLaunch = true

        /**
         * mainEnabled defaults to true until an entry of type 501 is applied.
         */
        private var mainEnabled = true
        private var firstStageFlag = false
        private var secondStageFlag = false

        private var lunchEnabled = false
        private var cinemaEnabled = true
        private var guideLevel = 0
        private var levelSet = false

        fun setPendingLaunch(flag: Boolean) {
            pendingLaunch = flag
        }

        fun getMainEnabled(): Boolean = mainEnabled

        fun getLunchEnabled(): Boolean = lunchEnabled

        fun getCinemaEnabled(): Boolean = cinemaEnabled

        fun getLevelSet(): Boolean = levelSet

        fun setLevelSet(value: Boolean) {
            levelSet = value
        }

        fun getGuideLevel(): Int = guideLevel

        fun getFirstStageFlag(): Boolean = firstStageFlag

        fun setCinemaEnabled(value: Boolean) {
            cinemaEnabled = value
        }

        fun setLunchEnabled(value: Boolean) {
            lunchEnabled = value
        }

        // Sets the guide switches from the config entries by their function type
        fun applyConfigList(instance: GuideManager, response: List<TablePlaqueConfigBean>?) {
            // Entries are applied in list order, so [500, 501] leaves mainEnabled false. Types 502
            // to 504 only ever set flags to true. Unlisted types, and a null or empty list, change
            // nothing.
            if (!response.isNullOrEmpty()) {
                response.forEach {
                    when (it.functionType) {
                        500 -> mainEnabled = true
                        501 -> mainEnabled = false
                        502 -> firstStageFlag = true
                        503 -> secondStageFlag = true
                        504 -> lunchEnabled = true
                        // Each level entry overwrites guideLevel, so the last of 600, 601 and 602
                        // wins.
                        600 -> {
                            levelSet = true
                            guideLevel = 1
                        }
                        601 -> {
                            levelSet = true
                            guideLevel = 2
                        }
                        602 -> {
                            levelSet = true
                            guideLevel = Int.MAX_VALUE
                        }
                    }
                }
            }
        }

        fun runStageGuide(instance: GuideManager) {
            instance.showStageGuide()
        }

        fun dispatchGuide(instance: GuideManager, type: String?) {
            if (mainEnabled) {
                instance.showMainGuide()
            } else {
                instance.showFallbackGuide()
            }
        }

        @JvmStatic
        fun reportAbTestExposure() {
            CommonABTestManager.registerTest(
                387, GuideAbTestListener
            )
        }

        /**
         * The key is decoded once when the companion object is first used, and the same value
         * serves both post and observe.
         */
        @JvmField
        val guideEventKey = StringDecoder.decode("")

        @JvmField
        val configEventKey = StringDecoder.decode("")

        fun saveGuideLevel(level: Int) {
            KvStore.putInt(StringDecoder.decode(""), level)
        }

        fun saveTimestamp(timestamp: Long) {
            KvStore.putLong(StringDecoder.decode(""), timestamp)
        }

        fun saveLevelFlag(value: Boolean) {
            KvStore.putBoolean(StringDecoder.decode(""), value)
        }

        fun saveSecondFlag(value: Boolean) {
            KvStore.putBoolean(StringDecoder.decode(""), value)
        }

        fun saveMainFlag(value: Boolean) {
            KvStore.putBoolean(StringDecoder.decode(""), value)
        }

        /**
         * Returns 0 when no level has been saved.
         */
        fun readGuideLevel(): Int {
            return KvStore.getInt(StringDecoder.decode(""), 0)
        }

        fun isCinemaEnabled(): Boolean {
            return getCinemaEnabled()
        }

        /**
         * These prefs read false when unset, so on a fresh store showStageGuide and the fallback
         * take the openPage branches.
         */
        fun isCinemaPrefOn(): Boolean {
            return KvStore.getBoolean(StringDecoder.decode(""), false)
        }

        fun isLunchPrefOn(): Boolean {
            return KvStore.getBoolean(StringDecoder.decode(""), false)
        }

        fun isLevelPrefOn(): Boolean {
            return KvStore.getBoolean(StringDecoder.decode(""), false)
        }

        fun isLevelSet(): Boolean {
            return getLevelSet()
        }

        fun isMainPrefOn(): Boolean {
            return KvStore.getBoolean(StringDecoder.decode(""), false)
        }

        fun isMainEnabled(): Boolean {
            return getFirstStageFlag()
        }
    }
}
