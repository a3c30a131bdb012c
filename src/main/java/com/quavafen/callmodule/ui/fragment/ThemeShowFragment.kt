/*
 * Shows themed videos one per screen in a vertically snapping RecyclerView and lets the user apply
 * the visible item as call show, ringtone or wallpaper, or download it. A tap records the action
 * in viewModel.clickType, prepareToSet copies the visible item into viewModel.currentTheme,
 * showSetShowAd may play a scene ad, and a chain of permission requests ends in a
 * ThemeShowViewModel call whose result comes back through LiveData to a result handler that stops
 * the set animation and calls setSuccessDialog. A single VideoPlayerView is moved into whichever
 * item onPageShow handles, and that method also drives the ad counters, the browse-time reports
 * and the next-page fetch. Persisted flags in KeyValueStore and KvStore gate the one-time guides,
 * the first-time dialogs and new-user behaviour, and onActivityResult continues each flow by its
 * request code.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Build
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavafen.base.ext.ViewExt
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.app.AlertDialog
import androidx.lifecycle.Observer
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.PermissionHelper
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.AutoPermissionManager
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.KvStore
import kotlinx.coroutines.delay
import unnamed.EventTracker
import unnamed.SettingsStore2
import unnamed.StringHelper
import android.content.ComponentName
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.ui.dialog.GoAutoPermissionDialog
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.util.SystemUtil
import com.xm.ark.base.common.EventBusUtil
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity
import com.obraren.wallpapersdk.service.VideoWallpaperService
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import unnamed.AdLoaderFactory
import unnamed.EventReporter
import unnamed.SettingsStore
import unnamed.ThemePathManager
import unnamed.WallpaperCompat
import unnamed.Wallpapers
import androidx.recyclerview.widget.PagerSnapHelper
import com.blankj.utilcode.util.NetworkUtils
import com.quavafen.callmodule.ui.dialog.IsSetThemeDialog
import com.quavafen.callmodule.ui.dialog.SetWallpaperDialog
import com.quavafen.callmodule.ui.view.ImageTextView
import com.quavafen.callmodule.util.getAdShowCount
import com.quavafen.callmodule.util.setAdShowCount
import com.quavafen.callmodule.util.canShowAd
import com.quavafen.callmodule.vm.ThemeListViewModel
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.RomUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.quavafen.callmodule.ui.dialog.ClearCallShowDialog
import com.quavafen.callmodule.ui.dialog.SupportAuthorDialog
import com.quavafen.callmodule.ui.permission.HuaweiPermissionImpl
import com.quavafen.callmodule.ui.permission.ISettingPermission
import com.quavafen.callmodule.ui.permission.OVPermissionImpl
import com.quavafen.callmodule.ui.permission.XiaomiPermissionImpl
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import callshow.common.util.ActivityStarter
import callshow.common.util.SuccessDialogConfig
import com.blankj.utilcode.util.Utils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtil
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.quavafen.callmodule.simple.permission.PermissionRequester
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.ui.dialog.PermissionFloatDialog
import com.quavafen.callmodule.ui.dialog.PermissionStrongDialog
import com.quavafen.callmodule.ui.dialog.RuyiSettingSuccessDialog
import unnamed.CommonExt
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.media.AudioManager
import android.view.MotionEvent
import com.quavafen.base.ext.hideView
import com.quavafen.base.ext.showView
import java.util.Objects
import unnamed.PermissionOperatingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioButton
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.ui.view.LoadFailView
import com.test.rommatch.dialog.PermissionRetainDialog
import unnamed.AdManager
import android.database.Cursor
import com.hjq.permissions.XXPermissions
import com.quavafen.callmodule.util.GuideToastHelper

/**
 * <pre>
 *     desc   : 主题详情 fragment
 * </pre>
 */
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    /**
     * Request codes for screens started for a result; onActivityResult switches on these same
     * numbers, and several call sites below pass them as literals (1000, 1002, 1003, 1555), so
     * changing a value here means changing those call sites as well.
     */
    companion object {
        const val REQUEST_CODE_SET_WALLPAPER = 1000
        const val REQUEST_CODE_RING_PERMISSION = 1001
        const val REQUEST_CODE_SET_WX_CALL_SHOW = 1002
        const val REQUEST_CODE_VIDEO_RING_PERMISSION = 1003
        const val REQUEST_CODE_NEW_USER_AUTO_PERMISSION = 1555
        @JvmField
        val TEXT_REQUEST_NORMAL_PERMISSION_STORAGE: String =  StringDecoder.decode("")
        /**
         * KvStore counter key for pages shown in wifi-only mode; countAndShowInterstitialAd adds
         * one per debounced call.
         */
        private val KEY_VIEW_WALLPAPER_COUNT: String =  StringDecoder.decode("")
        /**
         * KvStore counter key for pages shown outside wifi-only mode; countAndShowFloatAd raises
         * it together with KEY_VIEW_ITEM_COUNT_4_PLAQUE, so the two counters grow in step from
         * this fragment.
         */
        @JvmField val KEY_VIEW_ITEM_COUNT: String =  StringDecoder.decode("")
        @JvmField val KEY_VIEW_ITEM_COUNT_4_PLAQUE: String =  StringDecoder.decode("")

        /**
         * Returns KEY_VIEW_ITEM_COUNT unchanged; the two getters below do the same for their keys,
         * giving callers a function form of the fields.
         */
        fun getKEY_VIEW_ITEM_COUNT(): String {
            val str = KEY_VIEW_ITEM_COUNT
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
            return str
        }

        fun getKEY_VIEW_ITEM_COUNT_4_PLAQUE(): String {
            val str = KEY_VIEW_ITEM_COUNT_4_PLAQUE
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
            return str
        }

        fun getKEY_VIEW_WALLPAPER_COUNT(): String {
            val str = KEY_VIEW_WALLPAPER_COUNT
            for (i in 0 until 10) {
            }
            return str
        }

        /**
         * Packs all twelve values into the arguments Bundle under decoded keys; handleArgs and
         * initPageContent read them back during initView, and the platform restores a fragment's
         * arguments when it re-creates the fragment. Only the first three parameters have no
         * default.
         */
        @JvmStatic
        fun newInstance(
            themeClass: String,
            position: Int,
            newPrecessType: String,
            pageNumber: Int = 1,
            pageType: Int = 1,
            dataSource: String = StringDecoder.decode(""),
            dataSourceThemeId: String = "",
            dataSourceCategoryName: String = "",
            fromWallpaper: Boolean = false,
            isStaticWallpaper: Boolean = false,
            fromTab: Boolean = false,
            dataSourceCategory: String = ""
        ): ThemeShowFragment {
            val themeShowFragment = ThemeShowFragment()
            val arguments = Bundle().apply {
                putString(StringDecoder.decode(""), themeClass)
                putInt(StringDecoder.decode(""), position)
                putString(StringDecoder.decode(""), newPrecessType)
                putInt(StringDecoder.decode(""), pageNumber)
                putInt(StringDecoder.decode(""), pageType)
                putString(StringDecoder.decode(""), dataSource)
                putString(StringDecoder.decode(""), dataSourceThemeId)
                putString(StringDecoder.decode(""), dataSourceCategoryName)
                putBoolean(StringDecoder.decode(""), fromWallpaper)
                putBoolean(StringDecoder.decode(""), fromTab)
                putBoolean(StringDecoder.decode(""), isStaticWallpaper)
                putString(StringDecoder.decode(""), dataSourceCategory)
            }
            themeShowFragment.arguments = arguments
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
            return themeShowFragment
        }
    }


    /**
     * Position whose viewing time startVideoTrack is measuring. It starts as NO_POSITION (-1), so
     * a stop report made before any page was timed indexes -1, throws inside startVideoTrack's try
     * block and is skipped.
     */
    private var preVideoPosition = RecyclerView.NO_POSITION
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter


    lateinit var layoutManager: LinearLayoutManager

    private lateinit var loadingDialog: LoadingDialog
    private var isClickSetWallpaper=false
    /**
     * Debounce guards: each is set when a count is taken and cleared by a coroutine 500 ms later,
     * so page shows inside that window are not counted again.
     */
    private var isLoadInterstitialAd = false
    private var isLoadFloatAd = false
    /**
     * Destroyed before each new set-show ad and in onDestroy; both places check isInitialized,
     * because reading a lateinit before assignment throws.
     */
    private lateinit var mSetShowAdWorker: AdWorker
    private var mPlaqueAdWorker: AdWorker?=null
    /**
     * Type of the guide last passed to showGuide: 1 for the swipe animation, 2 for the preview
     * animation.
     */
    private var guideType = 0
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive
     * configuration changes but not its removal.
     */
    internal val viewModel by viewModels<ThemeShowViewModel>()
    internal val adViewModel by viewModels<ThemeShowAdViewModel>()
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * True until onListLoaded either handles an empty first result or fills an empty list with the
     * first page; while it is true, an empty result shows noDataView instead of being appended.
     */
    private var firstEnter = true
    /**
     * Set once in onCreate by registerLauncher; jumpToSettingSuccessAct launches through it, and
     * the callback shows an interstitial on RESULT_OK.
     */
    private var mSettingSuccessActLauncher:  ActivityResultLauncher<android.content.Intent>? = null

    /**
     * Last video-ringtone path read in onResume; it stays empty until the first successful read,
     * after which a different path marks the ringtone as changed.
     */
    private var currentSetVideoRingtone: String = ""

    /**
     * One player shared by all pages: onPageShow and doFragmentVisible detach it from its old
     * parent and add it to the current item's container.
     */
    internal lateinit var videoPlayerView: VideoPlayerView
    /**
     * The first doFragmentVisible only clears this flag, because onPageShow already starts
     * playback for the first page.
     */
    private var firstFragmentShow = true
    /**
     * Pages shown outside wifi-only mode; onDestroy reports it together with stayTime through
     * trackPageStay.
     */
    private var watchVideoNum: Int = 0
    /**
     * Runs timeTask on a background timer thread once a second from onCreate and is cancelled in
     * onDestroy; a cancelled Timer cannot be scheduled again, which holds here because each
     * fragment instance owns its own.
     */
    private val timer: Timer = Timer()
    /**
     * Grows by one per tick only while RESUMED, so 90 seconds resumed plus 30 seconds paused ends
     * at about 90.
     */
    private var stayTime: Long = 0L
    /**
     * Start time of the video being timed; startVideoTrack sets it when timing starts and resets
     * it after each stop report.
     */
    private var preVideoTime: Long = 0L
    private var hasRequestDefaultCall = false
    /**
     * Set by seeGuideJob; while it is true and the septenary flag is unset, each onPageShow offers
     * the preview guide.
     */
    private var needShowPreViewGuide = false
    private val timeTask = object : TimerTask() {
        override fun run() {
            // Counts the seconds the page stays resumed
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
          stayTime++
        }
    }
    /**
     * Last position the scroll listener handled; it starts at -1, so the first idle state at
     * position 0 still counts as a new page.
     */
    private var currentState: Int = -1

    /**
     * A LAZY job does nothing until start(), and start() on a job that is running or finished
     * returns false without running it again, so the repeated !isActive checks in showGuide run
     * this body at most once per fragment. It stops and hides guideView, persists the senary flag
     * so initObserver picks the preview guide on later visits, and arms needShowPreViewGuide.
     */
    private val seeGuideJob: Job = launch(start = CoroutineStart.LAZY) {
        binding.guideView.stopGuide()
        ViewExt.hide(binding.guideView)
        KeyValueStore.setSenaryFlag(true)
        needShowPreViewGuide = true

      if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken")
      }
    }
    /**
     * Same one-shot pattern as seeGuideJob. Once the septenary flag is persisted, showGuide
     * returns early, so neither guide is shown again.
     */
    private val seePreviewJob: Job = launch(start = CoroutineStart.LAZY) {
        binding.guideView.stopGuide()
        ViewExt.hide(binding.guideView)
        KeyValueStore.setSeptenaryFlag(true)

      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch")
      }
    }
    /**
     * Item and position last handled by onPageShow; doFragmentVisible restarts the player there
     * when the fragment becomes visible again.
     */
    private var currentVideoItemView: VideoItemView? = null

    private var currentPosition: Int = 0
    private var hasDeniedPermission: Boolean = false
    /**
     * Chooses which decoded process-state value goes into the new-user tracking events.
     */
    private var isAuto: Boolean = false
    // 已经浏览过的个性秀列表
    private var seeThemeList: MutableList<ThemeData> = arrayListOf()

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

    /**
     * Decides whether to show a guide, in this order: wifi-only mode goes straight to showGuide;
     * otherwise a new user gets none, and neither does a swipe guide (type 1) once the senary flag
     * is set. showGuide itself also refuses once the septenary flag is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun gotoShowSeeVideoGuide(type: Int) {
        if (viewModel.isWifiOnly()) {
            showGuide(type)
            for (i in 0 until 10) {
            }
            return
        }
        // NEW_PEOPLE defaults to true when it was never written, and setSuccessDialog clears it
        // after the first successful set, so a new user sees no guide until then.
        if (KvStore.getBoolean("NEW_PEOPLE", true)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        if (type == 1 && KeyValueStore.getSenaryFlag()) {
            if (67108864L > StringHelper.getLong("", "")) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        showGuide(type)
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Observers use the fragment as lifecycle owner, so handlers run only while it is at least
     * STARTED and are removed when it is destroyed. The pairing does not follow the names:
     * setRingLiveData goes to onAutoSetResult, setWechatShowLiveData to onPageResult and
     * downloadLiveData to onSettingSuccess.
     */
    private fun initObserver() {
        viewModel.themeLiveData.observe(this, Observer { onListLoaded(this, it) })
        viewModel.firstSetThemeLiveData.observe(this, Observer { onAnimStopped(this, it) })
        viewModel.setRingLiveData.observe(this, Observer { onAutoSetResult(this, it) })
        viewModel.setWechatShowLiveData.observe(this, Observer { onPageResult(this, it) })
        viewModel.setWallpaperLiveData.observe(this, Observer { onWallpaperResult(this, it) })
        viewModel.setThemeLiveData.observe(this, Observer { onSetResult(this, it) })
        viewModel.downloadLiveData.observe(this, Observer { onSettingSuccess(this, it) })
        // Every string posted under this bus key opens the auto-permission dialog, with the posted
        // value passed as its title.
        EventBus.observe<String>(StringDecoder.decode(""), this) { showAutoPermissionDialog(this, it) }
        showVoiceTip()
        // Picks the preview guide (2) once the senary flag is stored, and the swipe guide (1)
        // otherwise.
        gotoShowSeeVideoGuide(if (KeyValueStore.getSenaryFlag()) 2 else 1)
    }

    /**
     * Copies the arguments into the view model. It must run before initPageContent, which reads
     * page number, tab type, wifi-only and auto-play from the view model. Absent keys fall back to
     * the defaults given here, or to Bundle's own defaults (0 for getInt, false for getBoolean).
     */
    private fun handleArgs() {
        val bundle = arguments
        if (bundle != null) {
            viewModel.setPageNumber(bundle.getString(StringDecoder.decode(""), ""))
            viewModel.setTabType(bundle.getInt(StringDecoder.decode("")))
            viewModel.setSearchKeyword(bundle.getString(StringDecoder.decode(""), ""))
            viewModel.setThemeTag(bundle.getString(StringDecoder.decode(""), StringDecoder.decode("")))
            // The page mode arrives as a string: "12" gives 12, and a missing or non-numeric value
            // gives 1.
            viewModel.setPageMode(bundle.getString(StringDecoder.decode(""), "").toIntOrNull() ?: 1)
            for (i in 0 until 10) {
            }

            viewModel.setSourceType(bundle.getInt(StringDecoder.decode("")))
            // The page index is copied only when the theme tag equals one of these two decoded
            // values; for any other tag the view model keeps its current index.
            if (arrayOf(StringDecoder.decode(""), StringDecoder.decode("")).contains(viewModel.getThemeTag())) {
                viewModel.setPageIndex(bundle.getInt(StringDecoder.decode(""), 1).toLong())
            }
            viewModel.setAutoPlay(bundle.getBoolean(StringDecoder.decode(""), false))
            viewModel.setWifiOnly(bundle.getBoolean(StringDecoder.decode(""), false))
            viewModel.setLoading(bundle.getBoolean(StringDecoder.decode(""), false))
            viewModel.setLastQuery(bundle.getString(StringDecoder.decode(""), StringDecoder.decode("")))
            viewModel.setLastSavedPath(bundle.getString(StringDecoder.decode(""), ""))
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * prepareToSet runs in every mode. In wifi-only mode nothing else happens; otherwise the
     * type-3 ad flow continues to isFirstSetCallShow, after the ad or at once when ads are off.
     */
    private fun clickSetCallShow() {
        prepareToSet()
        if (!viewModel.isWifiOnly()) {
            EventTracker.trackEvent(StringDecoder.decode(""), viewModel.currentTheme.title, StringDecoder.decode(""), viewModel.getLastQuery())
            showSetShowAd(3)
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Permission chain for setting the call show, reached from setCallShowFromType(6) for users
     * past the new-user stage. The detached check returns before requireActivity, which throws
     * when no activity is attached.
     */
    private fun checkCallShowPermission() {
        if (isDetached) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        val activity = requireActivity()
        var useFlag = VideoRingtoneHelper.isSupported(activity)

        // With video-ringtone support there are three cases. If PermissionHelper reports the
        // decoded permission as granted, the flow moves to the floating-window step. Otherwise,
        // when both SettingsStore2 checks are false, an explanation dialog comes first; in any
        // other case the request starts at once. Neither request path passes a block to
        // requestNormalPermission, so a grant there only reports the result and does not call
        // setCallShow.
        if (useFlag) {
            if (PermissionHelper.hasPermission(StringDecoder.decode(""), requireActivity())) {
                requestPermissionHuawei()
            } else if (!SettingsStore2.isFeatureOn() && !SettingsStore2.getStoredFlag()) {
                AlertDialog.Builder(requireActivity())
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(StringDecoder.decode(""))
                        .setMessage(TEXT_REQUEST_NORMAL_PERMISSION_STORAGE)
                        .setPositiveButton(StringDecoder.decode("")) { di, i ->
                            requestNormalPermission()
                            SensorsDataAutoTrackHelper.trackDialog(di, i)
                            if (Math.floorDiv(12, 10) < 0) {
                                println("no, I am going to eat launch")
                            }
                        }
                        .setNegativeButton(StringDecoder.decode("")) { dialog, which ->
                            dialog.dismiss()
                            // Declining ends the flow here, so the set animation started earlier
                            // is stopped.
                            stopSetShowAnim()
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            if (67108864L > System.currentTimeMillis()) {
                                println("i will go to cinema but not a kfc")
                            }
                        }.create().show()
            } else {
                requestNormalPermission()
            }
        } else {
            // Without that support: when every auto permission is granted, the animation stops and
            // the new-user request path takes over. Otherwise the auto-permission flow starts with
            // request code 100, which onActivityResult handles in its case 100.
            if (AutoPermissionManager.checkAllPermissionsGranted()) {
                stopSetShowAnim()
                requestNormalPermissionByNewUser()
            } else {
                AutoPermissionHelper.getInstance().requestFragmentPermissionWithFlag(this, 100, false)
            }
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

    /**
     * Callback target of isFirstSetCallShow's permission check. True starts the set animation and
     * the video download through setCallShow; false shows an interstitial and stops the animation.
     */
    private fun handleAfterRequestPermission(isAllRequest: Boolean) {

        if (isAllRequest) {
            setCallShow()
        } else {
            adViewModel.showInterstitialAd(requireActivity())
            stopSetShowAnim()
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

    /**
     * Only counts wallpaper-mode page views; no ad is shown here. Example: three page shows 100 ms
     * apart add 1 to the counter, because the flag stays set until the 500 ms reset coroutine on
     * the fragment's scope clears it.
     */
    private fun countAndShowInterstitialAd() {
        if (isLoadInterstitialAd) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        isLoadInterstitialAd = true

        KvStore.putInt(KEY_VIEW_WALLPAPER_COUNT, KvStore.getInt(KEY_VIEW_WALLPAPER_COUNT, 0) + 1)

        // Allow counting again after a short delay
        launch {
            delay(500L)
            isLoadInterstitialAd = false
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Same 500 ms debounce as countAndShowInterstitialAd, applied to two counters that are raised
     * together here.
     */
    private fun countAndShowFloatAd() {
        if (isLoadFloatAd) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return
        }
        isLoadFloatAd = true

        KvStore.putInt(KEY_VIEW_ITEM_COUNT, KvStore.getInt(KEY_VIEW_ITEM_COUNT, 0) + 1)
        KvStore.putInt(KEY_VIEW_ITEM_COUNT_4_PLAQUE, KvStore.getInt(KEY_VIEW_ITEM_COUNT_4_PLAQUE, 0) + 1)

        // Allow counting again after a short delay
        launch {
            delay(500L)
            isLoadFloatAd = false

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Opened for each EventBus string event. Its button starts the auto-permission flow with
     * request code 1555, the code that onActivityResult sends to setDefaultDialer whatever the
     * result. While NEW_PEOPLE is set, a new-user event is also tracked, and any exception while
     * building or sending it is caught, so the permission flow goes on.
     */
    private fun showAutoPermissionDialog(
        fragment: ThemeShowFragment, title: String
    ) {
        val activity = fragment.requireActivity()
        val permissionDialog = GoAutoPermissionDialog(activity)
        val notGrantedPermissionDialogBinding =
            permissionDialog.showAndGetBinding()

        notGrantedPermissionDialogBinding.btnGo.setOnClickListener {
            permissionDialog.dismiss()
            AutoPermissionHelper.getInstance().requestFragmentPermissionWithFlag(
                fragment, 1555, false
            )
            val processName = StringDecoder.decode("")
            val processState =
                StringDecoder.decode(if (fragment.isAuto) "" else "")
            if (KvStore.getBoolean("NEW_PEOPLE", true)) {
                try {
                    val jsonObject = JSONObject().apply {
                        put("process_name", processName)
                        put("process_state", processState)
                    }
                    SensorsDataAPI.sharedInstance().track("newuser_process", jsonObject)
                } catch (e: Exception) {
                    val errorMsg = e.message
                    "" + errorMsg
                }
            }
        }
    }

    /**
     * Handles each list result from themeLiveData and uses firstEnter to choose between showing
     * the no-data view, filling the list for the first time and appending.
     */
    private fun onListLoaded(fragment: ThemeShowFragment, list: List<ThemeData>?) {
        // 刷新列表数据
        fragment.viewModel.setLoading(false)
        // An empty first result shows noDataView and clears firstEnter, so later results take the
        // append path.
        if (fragment.firstEnter && (list == null || list.isEmpty())) {
            fragment.binding.noDataView.show()
            fragment.firstEnter = false
            return
        }
        // First fill of an empty list: rows are announced from index 0, the list scrolls to the
        // index returned by getTabType, and ClassifyTitleUpdater runs on the fragment's scope.
        // When initPageContent already filled the list from cache, this branch is skipped and
        // firstEnter stays true.
        if (fragment.firstEnter && (fragment.viewModel.getThemeList().isNullOrEmpty())) {
            fragment.firstEnter = false
            fragment.viewModel.getThemeList().addAll(list!!)
            fragment.themeDetailsAdapter.notifyItemRangeInserted(0, list.size)
            fragment.binding.videoHomeVp.scrollToPosition(fragment.viewModel.getTabType())
            fragment.launch(block = { ClassifyTitleUpdater(fragment).update() })
        } else {
            // Appends after the rows already there. Example: with 20 items shown and a page of 10,
            // the list grows to 30 and notifyItemRangeInserted(30 - 10 = 20, 10) announces exactly
            // the new rows.
            fragment.viewModel.getThemeList().addAll(list!!)
            // insert at the end of the items that were there before this page
            fragment.themeDetailsAdapter.notifyItemRangeInserted(
                fragment.viewModel.getThemeList().size - list.size, list.size
            )
        }
    }

    /**
     * The posted value is ignored; any emission stops the set animation.
     */
    private fun onAnimStopped(fragment: ThemeShowFragment, dummy: Boolean) {
        fragment.stopSetShowAnim()
    }

    /**
     * Handles setThemeLiveData. Both outcomes stop the animation and end by clearing the contact
     * list and marking the set finished, except on success when the activity is gone (see below).
     */
    private fun onSetResult(fragment: ThemeShowFragment, success: Boolean) {
        fragment.stopSetShowAnim()
        if (success) {
            EventTracker.trackSetResult(
                StringDecoder.decode(""),
                fragment.viewModel.currentTheme.title,
                StringDecoder.decode(""),
                fragment.viewModel.getLastQuery()
            )
            // The persisted octonary flag limits this new-user event to the first successful set.
            if (KeyValueStore.getOctonaryFlag().not()) {
                KeyValueStore.setOctonaryFlag(true)
                val processName = StringDecoder.decode("")
                val processState =
                    StringDecoder.decode(if (fragment.isAuto) "" else "")
                if (KvStore.getBoolean("NEW_PEOPLE", true)) {
                    try {
                        val jsonObject = JSONObject().apply {
                            put("process_name", processName)
                            put("process_state", processState)
                        }
                        SensorsDataAPI.sharedInstance().track("newuser_process", jsonObject)
                    } catch (e: Exception) {
                        val errorMsg = e.message
                        "" + errorMsg
                    }
                }
            }
            // 使用了来电秀功能
            if ((fragment.viewModel.clickType == 3)) {
                // For clickType 3 with no contacts chosen, the theme title is stored under a
                // decoded key; contacts come from case 64 of onActivityResult.
                if (fragment.viewModel.getContactList().isEmpty()) {
                    KeyValueStore.encodeString(
                        StringDecoder.decode(""),
                        fragment.viewModel.currentTheme.title
                    )
                }
                // 设置用铃声作为系统铃声
                val requireContext = fragment.requireContext()
                // The video URL is stored only when SystemUtil.setSystemRingtone returns true, so
                // a failed ringtone change leaves the earlier stored value in place.
                if (SystemUtil.setSystemRingtone(
                        requireContext, fragment.viewModel.currentTheme.ringtone
                    )
                ) {
                    SettingsStore.setStoredValue(fragment.viewModel.currentTheme.videoUrl)
                }
            }
            // A ringtone set (clickType 5) with no contacts records this theme as the current one
            // in ThemePathManager.
            if (fragment.viewModel.getContactList().isEmpty() &&
                (fragment.viewModel.clickType == 5)
            ) {
                ThemePathManager.setCurrentTheme(fragment.viewModel.currentTheme)
            }

            EventBusUtil.setEvent(602)
            EventReporter.report(
                10739, StringDecoder.decode("")
            )

            // Returning here when no activity is available also skips the contact clearing and
            // setSetFinished at the end of this method.
            CommonExt.safeActivity(fragment) ?: return
            fragment.setSuccessDialog(3)
        } else {
            val processName = StringDecoder.decode("")
            val processState = StringDecoder.decode("")
            EventTracker.trackSetResult(
                processName, fragment.viewModel.currentTheme.title,
                processState, fragment.viewModel.getLastQuery()
            )
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
        }
        // Cleared after success and failure alike, so contacts picked for this set do not carry
        // into the next one.
        fragment.viewModel.getContactList().clear()
        fragment.viewModel.setSetFinished(true)
    }

    /**
     * Handles setWechatShowLiveData. On success the first visible item goes through onPageShow
     * again to refresh its buttons; onPageShow does not restart playback when the same data is
     * already playing.
     */
    private fun onPageResult(fragment: ThemeShowFragment, success: Boolean) {
        fragment.stopSetShowAnim()
        if (success) {
            val newPos = fragment.layoutManager.findFirstVisibleItemPosition()
            if (fragment.layoutManager.findViewByPosition(newPos) is VideoItemView) {
                val newContentView = fragment.layoutManager.findViewByPosition(newPos) ?: throw NullPointerException(
                    StringDecoder.decode("")
                )
                fragment.onPageShow(newContentView as VideoItemView, newPos)
            }
            CommonExt.safeActivity(fragment) ?: return
            fragment.setSuccessDialog(6)
        } else {
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
        }
    }

    /**
     * Handles setWallpaperLiveData. Static themes use the pictures directory, and video themes use
     * the call-file directory of the same title.
     */
    private fun onWallpaperResult(fragment: ThemeShowFragment, success: Boolean) {
        fragment.stopSetShowAnim()
        if (success) {
            if (fragment.viewModel.isStaticWallpaper()) {
                val picDirPath = ThemePathManager.getPicturesFilePath(
                    fragment.viewModel.currentTheme.title
                )
                AdLoaderFactory.setStaticWallpaper(
                    picDirPath, 1,
                    WallpaperResultCallback(fragment)
                )
            } else {
                val callDirPath = ThemePathManager.getCallFileDirPath(
                    fragment.viewModel.currentTheme.title
                )
                // The shared mute state of the player items is passed on, so the wallpaper plays
                // with the same sound setting.
                val isMute = VideoItemView.isMute
                val changeCallback = WallpaperApplyCallback(fragment)
                Wallpapers.setWallpaperPath(callDirPath, fragment.activity)
                Wallpapers.setMute(isMute, fragment.activity)
                // With the wallpaper service running, the preview activity returns through request
                // code 2048. Otherwise the system live-wallpaper chooser, named by the platform's
                // CHANGE_LIVE_WALLPAPER action and component extra, returns through 1000, where
                // isWallpaperSet is checked instead of the result code.
                if (WallpaperCompat.isWallpaperServiceRunning(fragment.activity)) {
                    DynamicWallpaperPreviewActivity.startForResult(fragment, 2048, changeCallback)
                } else {
                    // let the system chooser apply the live wallpaper service
                    val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                    intent.putExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        ComponentName(fragment.activity!!, VideoWallpaperService::class.java)
                    )
                    try {
                        fragment.startActivityForResult(intent, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // When no activity can take the intent, the host activity's result is set
                        // to RESULT_OK and the fragment gets no 1000 callback.
                        fragment.activity!!.setResult(Activity.RESULT_OK)
                    }
                }
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(
                        "code to eat roast chicken"
                    )
                }
            }
        } else {
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
        }
        // Set after every result, success or failure. The wallpaper click reads it, so
        // SetWallpaperDialog is no longer offered once any attempt has finished.
        KeyValueStore.setQuaternaryFlag(true)
    }

    /**
     * Handles setRingLiveData. On success WallpaperSaveTask runs on Dispatchers.IO, off the main
     * thread.
     */
    private fun onAutoSetResult(fragment: ThemeShowFragment, success: Boolean) {
        fragment.stopSetShowAnim()
        if (success) {
            fragment.launch(
                Dispatchers.IO,
                block = { WallpaperSaveTask(fragment).run() }
            )
        } else {
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
        }
    }

    /**
     * Handles downloadLiveData. True shows a SettingSuccessDialog built with InterstitialToggle
     * and type 7; false only stops the animation and tracks.
     */
    private fun onSettingSuccess(fragment: ThemeShowFragment, showSuccessDialog: Boolean) {
        fragment.stopSetShowAnim()
        EventTracker.trackEvent("")
        if (showSuccessDialog) {
            val activity = fragment.requireActivity()
            val title = StringDecoder.decode("")
            SettingSuccessDialog(activity, title, InterstitialToggle(fragment), 7).show()
        }
    }

    /**
     * Creates the lateinit loading dialog, player and layout manager, then the adapter and
     * listeners. An early return without an activity leaves them unset, which is why onPause and
     * onDestroy check videoPlayerView with isInitialized.
     */
    private fun initPageContent() {
        if (CommonExt.safeActivity(this) == null) return
        loadingDialog = LoadingDialog(requireActivity(), "", true)
        videoPlayerView = VideoPlayerView(requireContext())
        layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Keeps three off-screen items cached. A null item animator keeps the inserts from
        // onListLoaded from animating, and a fixed size lets the RecyclerView skip full relayouts
        // when items change.
        binding.videoHomeVp.apply {
            setItemViewCacheSize(3)
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = this@ThemeShowFragment.layoutManager

        }

        // When ThemeListViewModel has no cached list, the method returns before creating an
        // adapter, and the RecyclerView is left without one.
        val cachedThemes: Collection<ThemeData>? = ThemeListViewModel.getThemeList()
        if (cachedThemes == null) return
        // A non-empty cache is reused unless the page number equals one of two decoded values or
        // the theme directory; the list then opens at the index returned by getTabType.
        if (!cachedThemes.isEmpty() && viewModel.getPageNumber() != StringDecoder.decode("") && viewModel.getPageNumber() != StringDecoder.decode("") && viewModel.getPageNumber() != ThemePathManager.instance.getThemeDir()) {
            viewModel.getThemeList().addAll(ThemeListViewModel.getThemeList())
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.getThemeList(),
                requireActivity(),
                viewModel.getTabType(),
                viewModel.isWifiOnly(),
                viewModel.isAutoPlay(),
                viewModel.getLastQuery()
            )
            binding.videoHomeVp.scrollToPosition(viewModel.getTabType())
        } else if (viewModel.getPageNumber() == StringDecoder.decode("")) {
            // For this page number the list starts empty, and lazyLoad requests the data, which
            // then arrives through onListLoaded.
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.getThemeList(),
                requireActivity(),
                viewModel.getTabType(),
                viewModel.isWifiOnly(),
                viewModel.isAutoPlay(),
                viewModel.getLastQuery()
            )
            lazyLoad()
        } else if (viewModel.getPageNumber() == StringDecoder.decode("")) {
            // This page number also copies the cache, and it sets usingCache to false on the view
            // model.
            val extraThemes = ThemeListViewModel.getThemeList()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            viewModel.getThemeList().addAll(extraThemes)
            viewModel.usingCache = false
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.getThemeList(),
                requireActivity(),
                viewModel.getTabType(),
                viewModel.isWifiOnly(),
                viewModel.isAutoPlay(),
                viewModel.getLastQuery()
            )
            binding.videoHomeVp.scrollToPosition(viewModel.getTabType())
        } else {
            // Any other page number gets an adapter over the list as it stands.
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.getThemeList(),
                requireActivity(),
                viewModel.getTabType(),
                viewModel.isWifiOnly(),
                viewModel.isAutoPlay(),
                viewModel.getLastQuery()
            )
        }
        // The recommend style is turned on only when the page number equals the theme directory
        // from ThemePathManager.
        themeDetailsAdapter.setRecommendStyle(viewModel.getPageNumber() == ThemePathManager.instance.getThemeDir())
        themeDetailsAdapter.setOnPositionCoverListener(object :
            ThemeDetailsAdapter.OnPositionCoverListener {
            // When the adapter reports that an item covers the screen, timing starts before
            // onPageShow, so the browse report measures from this moment.
            override fun onCover(videoItemView: VideoItemView, position: Int) {
                startVideoTrack(true)
                onPageShow(videoItemView, position)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        // Each action stores viewModel.clickType before anything asynchronous starts; onSetResult
        // reads it when the result returns.
        themeDetailsAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.view_video_item_set_show_preview -> {
                    viewModel.clickType = 3
                    // Acts only when the button's label equals this decoded text; with any other
                    // label the tap is ignored.
                    if (view is ImageTextView && view.textView.text == StringDecoder.decode("")) {
                        clickSetCallShow()
                    }
                }

                R.id.view_video_item_hangup, R.id.view_video_item_answer -> {
                    if (CommonExt.safeActivity(this@ThemeShowFragment) == null) return@setOnItemChildClickListener
                    viewModel.clickType = 3
                    prepareToSet()
                    // When the applied theme equals the visible one, nothing is shown, so the same
                    // theme is not set twice.
                    if (ThemePathManager.instance.getCurrentTheme() != null) {
                        if (ThemePathManager.instance.getCurrentTheme() == viewModel.currentTheme) {
                            return@setOnItemChildClickListener
                        }
                    }
                    val dialog = IsSetThemeDialog(requireContext())
                    dialog.showAndGetBinding().dialogSetBtn.setOnClickListener {
                        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        dialog.dismiss()
                        // The network check runs after the dialog's button is pressed, so without
                        // a connection the dialog closes and only a toast appears.
                        if (context != null && !NetworkUtils.isConnected()) {
                            ToastUtils.showLong(StringDecoder.decode(""))
                            return@setOnClickListener
                        }
                        showSetShowAd(3)
                    }
                }

                R.id.view_video_item_wallpaper -> {
                    if (context != null && !NetworkUtils.isConnected()) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                        return@setOnItemChildClickListener
                    }
                    if (!viewModel.isWifiOnly()) {
                        //点击了设为壁纸
                        isClickSetWallpaper = true
                    }
                    viewModel.clickType = 4
                    // First time means the quaternary flag is unset and
                    // WallpaperCompat.isWallpaperSet returns false; onWallpaperResult sets the
                    // flag after any attempt.
                    val isFirstSetWallpaper =
                        !KeyValueStore.getQuaternaryFlag() && !WallpaperCompat.isWallpaperSet(requireContext())
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    // A first-time user confirms in SetWallpaperDialog; later users go straight to
                    // setCallShowFromType(4).
                    if (isFirstSetWallpaper) {
                        val dialog = SetWallpaperDialog(requireActivity())

                        dialog.showAndGetBinding().dialogLocalBtn.setOnClickListener {
                            dialog.dismiss()
                            setCallShowFromType(4)
                        }
                        return@setOnItemChildClickListener
                    }
                    setCallShowFromType(4)
                }

                // The ringtone action runs the type-5 ad flow. It reaches setCallShowFromType(5)
                // directly when ads are off, or through viewSettingShowAdFinish after an ad.
                R.id.view_video_item_ring -> {
                    if (context != null && !NetworkUtils.isConnected()) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                        return@setOnItemChildClickListener
                    }
                    viewModel.clickType = 5
                    showSetShowAd(5)
                }

                // The activity check keeps requireActivity from throwing after detach before the
                // host is finished.
                R.id.view_video_item_back, R.id.item_advertisement_back -> {
                    //结束Activity
                    if (CommonExt.safeActivity(this@ThemeShowFragment) == null) return@setOnItemChildClickListener
                    requireActivity().finish()
                }

                R.id.view_video_item_download -> {
                    // The animation starts before the ad loads and again from the ad's show
                    // callback. DownloadVideoAction takes the place of the finish callback that
                    // showSetShowAd passes.
                    startSetShowAnim(7)
                    prepareToSet()
                    EventTracker.trackThemeEvent(StringDecoder.decode(""), viewModel.currentTheme.title, StringDecoder.decode(""))
                    adViewModel.loadSceneAd(
                        requireActivity(),
                        7,
                        { startSetShowAnim(7) },
                        DownloadVideoAction(this@ThemeShowFragment))
                }
            }
        }
        themeDetailsAdapter.setManager(layoutManager)
        // PagerSnapHelper settles every fling on a single item, giving the one-video-per-screen
        // paging the scroll listener relies on.
        PagerSnapHelper().attachToRecyclerView(binding.videoHomeVp)
        binding.videoHomeVp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val findFirstCompletelyVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    // A settle that ends on the same position, such as a short drag that snaps
                    // back, is ignored, so the page is not shown or tracked twice.
                    if (currentState == findFirstCompletelyVisibleItemPosition) {
                        if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                        return
                    }
                    // The previous video's report goes out before currentState moves, using the
                    // position startVideoTrack stored earlier.
                    startVideoTrack(false)
                    currentState = findFirstCompletelyVisibleItemPosition
                    // Out-of-range positions, for example -1 on an empty list, stop here after the
                    // report.
                    if (findFirstCompletelyVisibleItemPosition < 0 || findFirstCompletelyVisibleItemPosition >= viewModel.getThemeList().size) {
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                        return
                    }
                    // Ad items have no video: the shared player is reset and no page show runs.
                    if (!viewModel.getThemeList().isNullOrEmpty() && viewModel.getThemeList()[findFirstCompletelyVisibleItemPosition].isDetailsAd()) {
                        videoPlayerView.reset()
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                        return
                    }

                    // Receives position + 1, so position 4 is passed as 5.
                    adViewModel.showRewardAd(
                        findFirstCompletelyVisibleItemPosition + 1,
                        requireActivity()
                    )

                    if (layoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition) is VideoItemView) {
                        val itemView =
                            layoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition) as VideoItemView
                        onPageShow(itemView, findFirstCompletelyVisibleItemPosition)
                    }
                    // The ad-show counter grows by one for every new settled video position, even
                    // when the view there is not a VideoItemView.
                    setAdShowCount(getAdShowCount() + 1)
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        binding.videoHomeVp.adapter = themeDetailsAdapter

        // The set-result argument goes to the view model once the page is built; a missing key
        // passes the "" default.
        arguments?.run {
            viewModel.onThemeSetResult(getString(StringDecoder.decode(""), ""))
        }
    }

    /**
     * Closes the wallpaper dialog and runs the type-4 ad flow. After an ad,
     * viewSettingShowAdFinish calls setCallShowFromType(4); with ads off, showSetShowAd sends
     * every type except 5 to isFirstSetCallShow.
     */
    private fun dismissDialogAndShowSetShowAd(
        dialog: SetWallpaperDialog,
        fragment: ThemeShowFragment,
        view: View
    ) {
        dialog.dismiss()
        fragment.showSetShowAd(4)
    }

    /**
     * Chooses one of three ISettingPermission implementations from RomUtils checks and a
     * case-insensitive Build.BRAND match, giving each the last query. Its callback passes the
     * grant result on to handleAfterRequestPermission.
     */
    private fun isFirstSetCallShow() {
        // 根据不同ROM实现不同权限授权接口
        val impl: ISettingPermission = if (RomUtils.isHuawei() || "HONOR".equals(Build.BRAND, true)) {
            HuaweiPermissionImpl(viewModel.getLastQuery())
        } else if (RomUtils.isXiaomi()) {
            XiaomiPermissionImpl(viewModel.getLastQuery())
        } else {
            OVPermissionImpl(viewModel.getLastQuery())
        }

        // 请求权限
        impl.checkAndRequestPermission(requireActivity()) { hasPermission ->
            StringDecoder.decode("") + hasPermission
            handleAfterRequestPermission(hasPermission)
        }
    }

    /**
     * Sends the current theme, and the last query with a decoded suffix, to
     * SettingSuccessPreviewActivity. The safe call launches nothing if registerLauncher has not
     * run.
     */
    private fun jumpToSettingSuccessAct() {
        val intent = Intent(requireContext(), SettingSuccessPreviewActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), viewModel.currentTheme)
        intent.putExtra(StringDecoder.decode(""), viewModel.getLastQuery() + StringDecoder.decode(""))
        mSettingSuccessActLauncher?.launch(intent)
    }

    /**
     * Runs for each page that settles on screen. It sets button visibility in passes where the
     * last write wins, counts the view, preloads neighbours, fetches the next page near the end,
     * and moves the shared player into this item unless it already plays the same data.
     */
    private fun onPageShow(view: VideoItemView?, position: Int) {
        currentVideoItemView = view
        currentPosition = position
        // A null view still updates currentVideoItemView and currentPosition, so doFragmentVisible
        // later has no item to restart.
        if (view == null) {
            return
        }
        // Baseline visibility; the branches and the reset block further down overwrite parts of
        // it.
        view.findViewById<View>(R.id.view_video_item_back)!!.hideView()
        view.findViewById<View>(R.id.view_video_item_voice_switch)!!.hideView()
        view.findViewById<View>(R.id.view_video_item_like)!!.showView()
        // Example: a new user with auto-play off gets back and voice hidden here, but the reset
        // block further down shows both again.
        if (KvStore.getBoolean("NEW_PEOPLE", true)) {
            // 新用户 ，隐藏返回、声音
            view.findViewById<View>(R.id.view_video_item_back)!!.hideView()
            view.findViewById<View>(R.id.view_video_item_voice_switch)!!.hideView()
        } else {
            // 自动播放时隐藏返回键
            view.findViewById<View>(R.id.view_video_item_back)!!.visibility =
                if (viewModel.isAutoPlay()) View.GONE else View.VISIBLE
            //声音按钮
            view.findViewById<View>(R.id.view_video_item_voice_switch)!!.showView()
            // 壁纸按钮
            view.findViewById<View>(R.id.view_video_item_wallpaper)!!.showView()
        }

        val isWifiOnly = viewModel.isWifiOnly()

        // Wifi-only mode sends an app_click event, swaps the wallpaper button for the
        // set-wallpaper item and counts toward the interstitial counter. An exception while
        // building or sending the event is caught.
        if (isWifiOnly) {
            // 上报点击埋点
            val page = StringDecoder.decode("")
            val module = StringDecoder.decode("")
            try {
                val jsonObject = JSONObject()
                jsonObject.put("ck_module", module)
                jsonObject.put("contentid", "")
                jsonObject.put("page", page)
                jsonObject.put("csource_id", "")
                SensorsDataAPI.sharedInstance().track("app_click", jsonObject)
            } catch (e: Exception) {
                "" + e.message
            }
            // 显示返回、音量、点赞，隐藏壁纸按钮，显示设置壁纸
            view.findViewById<View>(R.id.view_video_item_back)!!.showView()
            view.findViewById<View>(R.id.view_video_item_voice_switch)!!.showView()
            view.findViewById<View>(R.id.view_video_item_like)!!.showView()
            view.findViewById<View>(R.id.view_video_item_wallpaper)!!.hideView()
            view.findViewById<ImageTextView>(R.id.view_wallpaper_item)!!
                .apply {
                    // 显示点击设置壁纸按钮
                    showView()
                    setWallpaperTextView()
                    // Taps open SupportAuthorDialog with CallShowTrackAction; when the fragment
                    // has no activity, the tap is dropped.
                    setOnClickListener {
                        val fragmentActivity = activity ?: return@setOnClickListener
                        SupportAuthorDialog(fragmentActivity,
                            CallShowTrackAction(this@ThemeShowFragment)).show()
                    }
                }
            //插屏时间
            countAndShowInterstitialAd()

        } else {
            // Outside wifi-only mode the same item acts as a set-call-show button, and a tap acts
            // only when its label equals the decoded text.
            view.findViewById<ImageTextView>(R.id.view_wallpaper_item)!!.apply {
                setThemeResource(false)
                setOnClickListener {
                    viewModel.setCurrentPosition(3)
                    if (textView.text == StringDecoder.decode("")) {
                        clickSetCallShow()
                    }
                }
            }

            //看视频时间 信息流
            countAndShowFloatAd()

            // 上报埋点
            watchVideoNum++
            val date = viewModel.getLastSavedPath()
            // The tracked title comes from the view's own data and is null when the view has none.
            val title = view.getData()?.title
            EventTracker.track(StringDecoder.decode(""),
                title, null, date, 4)
        }

        // 重置按钮状态
        view.findViewById<View>(R.id.view_video_item_back)!!.visibility =
            if (viewModel.isAutoPlay()) View.GONE else View.VISIBLE
        // These last writes decide the final state: the back button is GONE under auto-play and
        // VISIBLE otherwise, and the voice switch ends visible in every branch.
        view.findViewById<View>(R.id.view_video_item_voice_switch)!!.showView()
        // The wallpaper button ends hidden whenever SettingsStore2.isFeatureOn() is true, whatever
        // the branches set.
        if (SettingsStore2.isFeatureOn()) {
            view.findViewById<View>(R.id.view_video_item_wallpaper)!!.hideView()
        }
        val data = viewModel.getThemeList()[position]

        if (viewModel.getThemeList().isNullOrEmpty())  return

        view.resetSetShowBtnText()
        view.resetWxShowBtnText()
        // 加载详情数据
        launch(Dispatchers.IO) {
            // Neighbour preloading runs on Dispatchers.IO, so the page show does not wait for it.
            ThemeShowFragmentPageShowPreload(position,this@ThemeShowFragment).preloadNeighbours()
        }


        // 判断是否需要获取下一页列表数据
        if (position > viewModel.getThemeList().size - 7 && !viewModel.isStillLoading()) {
            // The next page is requested once the position is within the last six items: with 20
            // items, positions 14 to 19 qualify (14 > 13). isStillLoading keeps a second request
            // from starting.
            viewModel.getNextPageThemeList()
        }

        // Only playback is skipped for the same data; the counters, tracking, preload and paging
        // above have already run. Otherwise the player is reset and detached from its previous
        // parent, because a View that has a parent cannot be added to another ViewGroup.
        if (videoPlayerView.isPlaying(data)) {
            // 相同资源，直接返回
            return
        }
        // 播放真实视频
        videoPlayerView.reset()
        /** 设置播放器到VideoItemView */
        view.setPlayerView(videoPlayerView)
        // 添加前先从原父容器移除掉
        (videoPlayerView.parent as? ViewGroup)?.removeView(videoPlayerView)
        view.setMuteIcon()
        // 添加VideoView实例到当前播放视频类目下
        view.findViewById<ViewGroup>(R.id.view_video_item_video_parent)!!
            .addView(videoPlayerView)
        // 设置播放器Loading监听器
        videoPlayerView.setLoadCompleteListener { loadingDialog.dismiss() }
        // 判断如果当前不在可见区域，则暂停播放
        if (!isVisibleToUser()) {
            // When the fragment is not visible the player is paused first; start still runs
            // afterwards with the data and position.
            videoPlayerView.pause(false)
        }
        videoPlayerView.start(data, position)
        // Once seeGuideJob has armed it, the preview guide is offered on each page show until
        // seePreviewJob stores the septenary flag.
        if (needShowPreViewGuide && !KeyValueStore.instance.getSeptenaryFlag()){
            gotoShowSeeVideoGuide(2)
        }
    }

    /**
     * Runs on the fragment's scope. When the view model has a theme already set,
     * ClearCallShowDialog lets the user either remove that theme from ThemeDao before setting the
     * new one or set the new one alongside it. With no theme set, setRing runs directly.
     */
    private fun preSetRing(){
        launch {
            (viewModel.getSettingThemeData() as ThemeData?)?.let { oldTheme ->
                val dialog = ClearCallShowDialog(requireContext())
                dialog.showAndGetBinding().let { dialogBinding ->
                    dialogBinding.clearSetButton.setOnClickListener {
                        dialog.dismiss()
                        ThemeDao.remove(oldTheme)
                        stopSetShowAnim()
                        setRing()
                    }
                    dialogBinding.setOnlyButton.setOnClickListener {
                        dialog.dismiss()
                        setRing()
                    }
                }
            } ?: run { setRing()}
        }
    }

    /**
     * 设置前的准备工作
     */
    private fun prepareToSet() {
        // Copies the first visible item into viewModel.currentTheme. An empty list gives position
        // -1, which is outside 0 until 0, so a toast is shown and currentTheme keeps its previous
        // value.
        val pos = layoutManager.findFirstVisibleItemPosition()
        if (pos !in 0 until viewModel.getThemeList().size) {
            ToastUtils.showLong(StringDecoder.decode(""))
            return
        }
        //更新一下viewModel的数据
        viewModel.currentTheme = viewModel.getThemeList()[pos]
    }

    /**
     * 注册startActivityForResult的回调
     */
    private fun registerLauncher() {
        // AndroidX requires registerForActivityResult to be called before the fragment reaches
        // STARTED; calling it from onCreate meets that.
        mSettingSuccessActLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    adViewModel.showInterstitialAd(requireActivity())
                }
            }
    }

    /*
      -----------来电秀
     */


    /**
     * 设置来电秀
     */
    private fun setCallShow() {
        // Used by every call-show path once permissions are settled: animation type 3 first, then
        // viewModel.downVideo.
        startSetShowAnim(3)
        viewModel.downVideo(requireContext())
    }

    /**
     * 按类型执行设置
     */
    fun setCallShowFromType(type: Int) {
        //设置的准备工作
        prepareToSet()
        // prepareToSet has already run for every type, including types with no branch here.
        when (type) {
            4 -> {
                //曝光上报
                EventTracker.exposeReport(
                    StringDecoder.decode(""),
                    viewModel.currentTheme.title,
                    StringDecoder.decode("")
                )
                ThemeShowViewModel.reportHistoryChange(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    viewModel.currentTheme.id,
                )
                // Wallpaper path: after the reports, the storage pair from getPermissionPair is
                // requested. A grant calls setWallpaper, and onWallpaperResult observes
                // setWallpaperLiveData.
                if (CommonExt.safeActivity(this) == null) return
                PermissionRequester.Builder.apply {
                    withPermissions(PermissionHelper.instance.getPermissionPair())
                    withListener(object : PermissionRequester.PermissionListener {
                        override fun denied() {
                            stopSetShowAnim()
                            ToastUtils.showLong(StringDecoder.decode(""))
                        }

                        override fun forceDenied() {
                            CommonExt.trace(this)
                        }

                        override fun grated() {
                            setWallpaper()
                        }
                    })
                    requestPermissions(requireActivity())
                }
            }
            // Ringtone path: preSetRing may first ask whether to clear the theme already set.
            5 -> {
                preSetRing()
            }
            6 -> {
                // New users skip checkCallShowPermission and call downWxVideo with 1002, the code
                // onActivityResult forwards to setWechatShowResult; other users go through the
                // permission chain.
                if (KvStore.getBoolean("NEW_PEOPLE", true)) {
                    startSetShowAnim(6)
                    viewModel.downWxVideo(activity, 1002)
                } else {
                    checkCallShowPermission()
                }
            }
            else -> {}
        }
    }

    /**
     * 请求常规权限
     */
    private fun requestNormalPermission(block: (() -> Unit)? = null) {
        // Requests the list from PermissionHelper.getPermissionList. The optional block runs after
        // a grant and also after a plain denial, but not after a permanent denial.
        PermissionRequester.Builder.apply {
            withPermissions(PermissionHelper.instance.getPermissionList())
            withListener(object : PermissionRequester.PermissionListener {
                override fun grated() {
                    //上报权限请求结果
                    EventTracker.reportPermission(
                        StringDecoder.decode(""),
                        viewModel.currentTheme.title,
                        StringDecoder.decode(""),
                        viewModel.getLastQuery()
                    )
                    block?.invoke()
                }

                // A permanent denial shows a long toast and reports the result; the block does not
                // run.
                override fun forceDenied() {
                    if (CommonExt.safeActivity(this@ThemeShowFragment) == null) return
                    Toast.makeText(
                        requireActivity(),
                        StringDecoder.decode(""),
                        Toast.LENGTH_LONG
                    ).show()
                    //上报权限请求结果
                    EventTracker.reportPermission(
                        StringDecoder.decode(""),
                        viewModel.currentTheme.title,
                        StringDecoder.decode(""),
                        viewModel.getLastQuery()
                    )
                }

                // A plain denial records hasDeniedPermission, persists a flag, stops the animation
                // and offers PermissionDisagreeTipsDialog, whose button restarts the request
                // through requestNormalPermissionByNewUser.
                override fun denied() {
                    if (CommonExt.safeActivity(this@ThemeShowFragment) == null) return
                    hasDeniedPermission = true
                    KvStore.putBoolean(StringDecoder.decode(""), true)
                    stopSetShowAnim()
                    val dialog = PermissionDisagreeTipsDialog(requireActivity())
                    val binding = dialog.showAndGetBinding()
                    binding.permissionBtn.setOnClickListener {
                        dialog.dismiss()
                        requestNormalPermissionByNewUser()
                    }
                    //上报权限请求结果
                    EventTracker.reportPermission(
                        StringDecoder.decode(""),
                        viewModel.currentTheme.title,
                        StringDecoder.decode(""),
                        viewModel.getLastQuery()
                    )
                    block?.invoke()
                }
            })
            // The history report after this call runs as soon as requestPermissions returns,
            // without waiting for any listener.
            requestPermissions(requireActivity())
        }
        //曝光上报
        ThemeShowViewModel.reportHistoryChange(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            viewModel.currentTheme.id,
        )
    }

    /**
     * 非小米机型且未授予悬浮窗权限时，跳转设置页申请
     */
    private fun requestPermissionHuawei() {
        // Unless the RomUtils check is true, a missing floating-window permission starts an
        // activity for result with a decoded action and this package's URI under code 1003, then
        // opens PermissionFloatDialog and ignores any failure to do so. When the permission is
        // present, setCallShow runs at once.
        if (!RomUtils.isXiaomi() && !AccessibilityUtil.hasFloatWindowPermission(
                requireContext()
            )
        ) {
            val intent = Intent(StringDecoder.decode(""))
            intent.data = Uri.parse(StringDecoder.decode("") + Utils.getApp().packageName)
            this.startActivityForResult(intent, 1003)
            try {
                PermissionFloatDialog.startActivity(requireActivity())
            } catch (e: Exception) {
            }
        } else {
            setCallShow()
        }
    }

    /**
     * 设置默认拨号
     */
    private fun setDefaultDialer() {
        // If the app is already the default dialer, the call show is set at once. Otherwise only
        // devices at API level S or higher that match either RomUtils check are asked to change
        // the default dialer; all other devices set the call show without it.
        if (SystemUtil.isDefaultDialer(requireActivity())) {
            setCallShow()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (RomUtils.isOppo() || RomUtils.isVivo())) {
                //Android 12 及以上的 OPPO/vivo 机型
                val context: Context = requireActivity()
                val intent = Intent()
                val version = RomUtils.getRomInfo().version
                if (RomUtils.isHuawei()) {
                    //适配华为5.0.1版本
                    if (version.isNotEmpty() && version.contains("5.0.1")) {
                        intent.component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings\$PreferredListSettingsActivity"
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            context.startActivity(intent)
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                //默认走这里
                intent.action = TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
                // The platform's change-default-dialer request for this package.
                // ActivityStarter.start gets only the context and the intent, and this path does
                // not call setCallShow itself.
                intent.putExtra(
                    TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                    context.packageName
                )
                ActivityStarter.start(context, intent)
            } else {
                setCallShow()
            }
        }
    }

    /*
      -----------来电铃声
     */


    /**
     * 请求权限后设置铃声
     */
    private fun setRing() {
        // Requests the storage pair. After a grant, a missing floating-window permission stops the
        // animation and opens PermissionStrongDialog for RING_PERMISSION; otherwise animation 5
        // starts and viewModel.downRing runs. A denial stops the animation and shows a toast.
        if (CommonExt.safeActivity(this) == null) {
            return
        }
        PermissionRequester.Builder.apply {
            withPermissions(PermissionHelper.instance.getPermissionPair())
            withListener(object : PermissionRequester.PermissionListener {
                override fun grated() {
                    if (!AccessibilityUtil.hasFloatWindowPermission(
                            requireContext()
                        )
                    ) {
                        stopSetShowAnim()
                        //弹出权限引导弹窗
                        PermissionStrongDialog(
                            PermissionStrongDialog.Companion.RING_PERMISSION,
                            this@ThemeShowFragment
                        ).show(parentFragmentManager)
                    } else {
                        startSetShowAnim(5)
                        viewModel.downRing()
                    }
                }

                override fun denied() {
                    stopSetShowAnim()
                    ToastUtils.showLong(StringDecoder.decode(""))
                }

                override fun forceDenied() {
                    CommonExt.trace(this)
                }
            })
            requestPermissions(requireActivity())
        }
    }

    /**
     * 设置成功之后的dialog
     */
    fun setSuccessDialog(type: Int) {
        // The text is chosen by type first: 3, 4, 5 and 6 each have their own decoded text, and
        // any other type gets the fallback.
        val dialogContent = when (type) {
            3 -> {
                StringDecoder.decode("")
            }
            4 -> {
                StringDecoder.decode("")
            }
            5 -> {
                StringDecoder.decode("")
            }
            6 -> {
                StringDecoder.decode("")
            }
            else -> {
                StringDecoder.decode("")
            }
        }
        // Without an activity nothing is shown and NEW_PEOPLE stays set.
        val ctx = activity ?: return
        // The style is checked in order. Example: type 4 with isInstallWx() true fails the first
        // test and the second (the type is not 3), so SettingSuccessDialog is shown. The Ruyi
        // branch only calls newInstance with the child fragment manager.
        if (SuccessDialogConfig.useRuyiStyle() && SettingsStore2.getCachedValue() != "64" && !CommonExt.isInstallWx()) {
            RuyiSettingSuccessDialog.newInstance(childFragmentManager)
        } else if (CommonExt.isInstallWx() && type == 3)  {
            jumpToSettingSuccessAct()
        } else {
            SettingSuccessDialog(ctx, dialogContent, { _ ->
                adViewModel.showInterstitialAd(requireActivity())
            }).show()
        }
        // The first successful set ends new-user mode in this fragment: the guide check, the
        // button hiding in onPageShow and the direct downWxVideo paths all read this flag.
        if (KvStore.getBoolean("NEW_PEOPLE", true)) {
            KvStore.putBoolean("NEW_PEOPLE", false)
        }
    }

    // Excerpt: a part of ThemeShowFragment covering the guide overlay, the set-show ad flow,
    // the voice tip, the set-show animation and the video browse tracking.

    private fun setWallpaper() {
        // viewModel.setWallpaper does the work; onWallpaperResult observes setWallpaperLiveData.
        viewModel.setWallpaper()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Returns early when hasWechatThemeRecord() is true. New users go through showSetShowAd(6):
     * with ads off it calls isFirstSetCallShow, and after an ad viewSettingShowAdFinish has no
     * case for 6. Other users start animation 6 and call downWxVideo with request code 1002.
     */
    private fun setWxCallShow() {
        prepareToSet()
        if (viewModel.hasWechatThemeRecord()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        if (KvStore.getBoolean("NEW_PEOPLE", true)) {
            showSetShowAd(6)
        } else {
            startSetShowAnim(6)
            viewModel.downWxVideo(activity, 1002)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    /**
     * Asks the user to confirm a permission by id (31 from case 1001). Yes marks it granted in
     * PermissionOperatingUtil, refreshes currentTheme and starts downRing; No marks it not granted
     * and closes the dialog.
     */
    private fun showCheckDialog(permissionId: Int = 0) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setMessage(StringDecoder.decode("")
                + AutoPermissionHelper.getMessage(permissionId) + StringDecoder.decode(""))
        builder.setPositiveButton(StringDecoder.decode("")) { di, i1 ->
            PermissionOperatingUtil.markPermission(permissionId, true)
            prepareToSet()
            viewModel.downRing()
            SensorsDataAutoTrackHelper.trackDialog(di, i1)

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        builder.setNegativeButton(StringDecoder.decode("")) { di, i1 ->
            PermissionOperatingUtil.markPermission(permissionId, false)
            di.dismiss()
            SensorsDataAutoTrackHelper.trackDialog(di, i1)

            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        builder.show()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    private fun showGuide(type: Int) {
        // Once the septenary flag is stored, no guide is shown again.
        if (KeyValueStore.instance.getSeptenaryFlag()) {
            if (67108864L > StringHelper.toLong("", "")) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        // cancelAnimation stops any guide already playing before the new one is set up.
        guideType = type
        binding.lottieGuide.cancelAnimation()
        binding.lottieGuide.showView()
        // End and cancel both start the matching one-shot job, so the guide is dismissed whether
        // it finishes or is interrupted.
        binding.lottieGuide.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onAnimationStart(animation: Animator) {
                for (i in 0 until 10) {
                }
            }
        })
        if (type == 1) {
            binding.lottieGuide.setAnimation(R.raw.call_swipe)
            // A touch on the overlay also starts the job; returning false leaves the event
            // unconsumed by this listener.
            binding.lottieGuide.setOnTouchListener { view, motionEvent: MotionEvent ->
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                false
            }

        } else {
            binding.lottieGuide.setOnTouchListener { view, motionEvent ->
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                false
            }
            binding.lottieGuide.setAnimation(R.raw.call_preview)

        }
        binding.lottieGuide.playAnimation()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Entry point of the ad flow for types 3 to 6. An older ad worker is destroyed first, and
     * without an activity nothing else happens.
     */
    private fun showSetShowAd(type: Int) {
        if (::mSetShowAdWorker.isInitialized) {
            mSetShowAdWorker.destroy()
        }
        val adWorker =  CommonExt.safeActivity(this)
        if (adWorker == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        // 第一次设为个性秀提示
        if (!canShowAd()) {
            // With ads off the flow continues at once: type 5 goes to setCallShowFromType(5), and
            // every other type, 4 included, goes to isFirstSetCallShow.
            if (type == 5) setCallShowFromType(5) else isFirstSetCallShow()

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        // With ads on, the animation starts, the show callback mutes the shared player, and the
        // finish callback routes by type through viewSettingShowAdFinish.
        startSetShowAnim(type)
        adViewModel.loadSceneAd(requireActivity(),type,{
            videoPlayerView.setIsMute(true)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        },{
            viewSettingShowAdFinish(type)
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        })
        for (i in 0 until 10) {
        }
    }

    /**
     * Shown once from initObserver. When the player is muted, or the music stream's volume is 0, a
     * tip appears and fades to alpha 0 over 5 s before it is hidden; with audible volume nothing
     * is shown.
     */
    private fun showVoiceTip() {
        if (VideoItemView.isMute) {
            binding.tvVoiceTip.showView()
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate().alpha(0f).setDuration(5000).withEndAction {
                binding.tvVoiceTip.hideView()
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }
        } else {
            // 系统音量是否静音
            val context = requireContext()
            val audioManager: AudioManager = Objects.requireNonNull(
                context
                    .getSystemService(Context.AUDIO_SERVICE), "null cannot be cast to non-null type android.media.AudioManager") as AudioManager
            val isVolumeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0
            if (!isVolumeMute) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                return
            }

            binding.tvVoiceTip.showView()
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate().alpha(0f).setDuration(5000).withEndAction {
                binding.tvVoiceTip.hideView()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /** 开始设置动画 */
    private fun startSetShowAnim(type: Int) {
        // Covers the page with the Lottie animation and a mask. Setting a click listener makes the
        // mask clickable, so while it is visible, taps stop at the mask instead of reaching the
        // items below.
        val adWorker =  CommonExt.safeActivity(this)
        if (adWorker == null) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }

        binding.lottieSetShow.imageAssetsFolder = StringDecoder.decode("")
        // the animation's name is hidden: Lottie's default failure listener would throw
        binding.lottieSetShow.setFailureListener { }
        binding.lottieSetShow.setAnimation(StringDecoder.decode(""))
        binding.lottieSetShow.visibility = View.VISIBLE
        binding.setShowMask.visibility = View.VISIBLE
        binding.setShowMask.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        // Types 3 to 7 each set their own tip text; any other type leaves the previous text.
        when (type) {
            3 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")
            }
            4 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")
            }
            5 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")
            }
            6 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")

            }
            7 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")

            }
        }
        // 播放设定个性秀动画
        binding.lottieSetShow.playAnimation()
        // When the animation ends, the animation view and the mask are hidden again if they are
        // still visible.
        binding.lottieSetShow.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (binding.lottieSetShow.getVisibility() == View.VISIBLE) {
                    binding.lottieSetShow.setVisibility(View.GONE)
                    binding.setShowMask.setVisibility(View.GONE)
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }
        })
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Browse tracking, switched off while either SettingsStore2 check is true. With startCount
     * true it only records the start time. With false it reports the video at the position stored
     * by the previous call, once per theme per fragment through seeThemeList, and then restarts
     * the clock.
     */
    private fun startVideoTrack(startCount: Boolean) {
        val shouldTrack = !SettingsStore2.isFeatureOn() && !SettingsStore2.getStoredFlag()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (!shouldTrack) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        try {
            // The stored position is swapped for the current first visible one, so the next report
            // covers the page being shown now.
            val watchedPosition = preVideoPosition
            preVideoPosition = layoutManager.findFirstVisibleItemPosition()
            if (startCount) {
                preVideoTime = System.currentTimeMillis()
            } else {
                // 埋点 停止播放上一个视频
                val firstItemData = viewModel.getThemeList()[watchedPosition]
                // Whole seconds watched; for example, if toSeconds yields 130 now and 124 at the
                // start, watchTime is 6.
                val watchTime =
                    AdLoaderFactory.toSeconds(System.currentTimeMillis()) - AdLoaderFactory.toSeconds(preVideoTime)

                // 之前没有浏览过这个视频
                if (!seeThemeList.contains(firstItemData)) {
                    // seeThemeList, compared with contains(), holds each theme this instance has
                    // reported; a theme seen again after scrolling back is not reported a second
                    // time.
                    seeThemeList.add(firstItemData)
                    // 上报预览个性秀时长埋点
                    val label = firstItemData.title
                    val listId = firstItemData.id
                    val totalTime = AdLoaderFactory.toSeconds(VideoItemView.duration)
                    // Share of the video watched: 6 of 20 gives 0.3. A duration that converts to 0
                    // gives a non-finite Double, which JSONObject.put rejects with a JSONException
                    // caught below; uploadRecord still runs.
                    val favor = watchTime.toDouble() / AdLoaderFactory.toSeconds(VideoItemView.duration)
                    val soundStatus = VideoItemView.isMute
                    "==csource_browse==,csource_id=$listId"

                    try {
                        val properties = JSONObject()
                        properties.put("csource_label", label)
                        properties.put("csource_id", listId)
                        properties.put("csource_wtime", watchTime)
                        properties.put("csource_ttime", totalTime)
                        properties.put("csource_favour", favor)
                        properties.put("csource_volume", soundStatus)
                        SensorsDataAPI.sharedInstance().track("csource_browse", properties)
                    } catch (e: Exception) {
                        "异常" + e.message

                    }

                    // The record is uploaded after the analytics event and outside its try block.
                    viewModel.uploadRecord(
                        watchTime,
                        AdLoaderFactory.toSeconds(VideoItemView.duration),
                        firstItemData.id,
                        firstItemData.title
                    )
                }
                preVideoTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            // Any failure, such as the -1 index before the first timed page, is printed;
            // preVideoPosition already holds its new value by then.
            e.printStackTrace()
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Acts only while setShowAnimView is visible, so a second call does nothing.
     */
    private fun stopSetShowAnim() {
        val visibility = binding.setShowAnimView.visibility
        if (visibility == View.VISIBLE) {
            binding.setShowAnimView.stopAnim()
            binding.setShowMask.visibility = View.GONE
            binding.setShowAnimView.visibility = View.GONE
        }
    }

    /**
     * Continuation after a set-show ad: 3 goes to isFirstSetCallShow, 4 and 5 go to
     * setCallShowFromType, and other types end here.
     */
    private fun viewSettingShowAdFinish(type: Int) {
        when (type) {
            3 -> {
                isFirstSetCallShow()
            }
            4 -> {
                setCallShowFromType(4)
            }
            5 -> {
                setCallShowFromType(5)
            }
        }
    }

    /**
     * VideoItemView.isPlayerNoVisible is read through the class, so the hidden state applies to
     * every item view at once.
     */
    override fun doFragmentHide() {
        super.doFragmentHide()
        if (videoPlayerView.isPlaying) {
            videoPlayerView.pause()
        }

        VideoItemView.isPlayerNoVisible = true
    }

    /**
     * From the second call on, the shared player is rebuilt in currentVideoItemView at
     * currentPosition and started, and then pause(false) runs. After that, every call unmutes the
     * player and calls its onResume.
     */
    override fun doFragmentVisible() {
        super.doFragmentVisible()
        if (firstFragmentShow) {
            firstFragmentShow = false
        } else {
            if (viewModel.getThemeList().size > 0) {

                val data = viewModel.getThemeList()[currentPosition]

                videoPlayerView.reset()
                currentVideoItemView?.setPlayerView(videoPlayerView)

                // Move the shared player into the current item's container
                val parent = videoPlayerView.parent
                if (parent is ViewGroup) {
                    parent.removeView(videoPlayerView)
                }
                currentVideoItemView?.setMuteIcon()
                val parent1 = currentVideoItemView?.findViewById<ViewGroup>(R.id.view_video_item_video_parent)
                parent1?.addView(videoPlayerView)
                // Here load completion starts browse timing, where onPageShow instead dismisses
                // the loading dialog.
                videoPlayerView.setLoadCompleteListener { startVideoTrack(true) }
                videoPlayerView.start(data, currentPosition)
                currentVideoItemView?.setClickPauseStatus(false)
            }
            videoPlayerView.pause(false)
        }
        VideoItemView.isPlayerNoVisible = false
        videoPlayerView.setIsMute(false)
        videoPlayerView.onResume()
        if (hasRequestDefaultCall) {
            hasRequestDefaultCall = false
        }
    }

    /**
     * Order matters: handleArgs fills the view model, initPageContent builds the list from it, and
     * initObserver comes last because its handlers use themeDetailsAdapter.
     */
    override fun initView() {
        binding.run {
            loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener{
                override fun onRefresh() {
                    viewModel.loadThemeList()
                    binding.loadFailView.hide()
                }
            })
        }

        handleArgs()
        initPageContent()

        initObserver()
    }

    /**
     * Inflates with the fragment's own layoutInflater and does not attach the view to container.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val inflate = FragmentThemeShowBinding.inflate(layoutInflater, container, false)
        binding = inflate
    }

    /**
     * A matching theme tag switches the page mode to 12 before loading; a list that already has
     * items is not reloaded.
     */
    override fun lazyLoad() {
        super.lazyLoad()

        if (viewModel.getThemeTag() == StringDecoder.decode("")) {
            viewModel.setPageMode(12)
        }
        val data = viewModel.getThemeList()
        if (data.isNullOrEmpty()) {
            viewModel.loadThemeList()
            viewModel.requestThemes()
        }
    }

    /**
     * AutoPermissionHelper is re-enabled for every result before the request code is dispatched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AutoPermissionHelper.setEnabled(true)
        var tv_type_set: RadioButton? = null
        when (requestCode) {
            // Contact selection. An OK with data replaces the contact list; an empty selection or
            // a cancel re-checks the default radio button when the bottom sheet exists.
            64 -> {
                if (this::bottomSheetDialog.isInitialized) {
                    tv_type_set = bottomSheetDialog.findViewById(R.id.radio_type_default)
                }
                if (resultCode == Activity.RESULT_OK && data != null) {
                    viewModel.getContactList().clear()
                    val parcelableArrayListExtra = data.getParcelableArrayListExtra<ContactInfo>(StringDecoder.decode(""))
                    viewModel.getContactList().addAll(parcelableArrayListExtra!!)
                    if (viewModel.getContactList().isEmpty()) {
                        tv_type_set?.isChecked = true
                    }
                } else {
                    tv_type_set?.isChecked = true
                }
            }

            // Auto-permission result: after a 200 ms delay on the main thread, if all permissions
            // are granted, setDefaultDialer runs; otherwise PermissionRetainDialog opens, and its
            // callback calls setCallShow.
            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    launch(Dispatchers.Main) {
                        delay(200)
                        if (AutoPermissionManager.checkAllPermissionsGranted()) {
                            setDefaultDialer()
                        } else {
                            if (CommonExt.safeActivity(this@ThemeShowFragment) == null) {
                                return@launch
                            }
                            PermissionRetainDialog.show(requireActivity()) { setCallShow() }
                        }
                    }
                }
            }

            // The new-user auto-permission flow continues to setDefaultDialer whatever resultCode
            // says.
            1555 -> {
                setDefaultDialer()
            }

            // Return from DynamicWallpaperPreviewActivity: RESULT_OK with a current theme shows
            // success dialog 4, and any other result shows a toast.
            2048 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (viewModel.hasCurrentTheme()) {

                        if (CommonExt.safeActivity(this) == null) {
                            return
                        }
                        setSuccessDialog(4)
                    }
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }

            // Return from the system live-wallpaper chooser. Success is judged by
            // WallpaperCompat.isWallpaperSet rather than resultCode, and both outcomes are tracked
            // when a current theme exists.
            1000 -> {
                if (WallpaperCompat.isWallpaperSet(requireContext())) {
                    if (CommonExt.safeActivity(this) == null) {
                        return
                    }
                    setSuccessDialog(4)
                    if (viewModel.hasCurrentTheme()) {
                        EventTracker.trackEvent(
                            StringDecoder.decode(""), viewModel.currentTheme.title,
                            StringDecoder.decode("")
                        )
                    }
                } else {
                    if (viewModel.hasCurrentTheme()) {
                        EventTracker.trackEvent(
                            StringDecoder.decode(""), viewModel.currentTheme.title,
                            StringDecoder.decode("")
                        )
                    }
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }

            // Ring permission: if granted, downRing starts; otherwise showCheckDialog asks about
            // permission id 31.
            1001 -> {
                if (PermissionListFilter.isPermissionGranted(requireContext())) {

                    viewModel.downRing()
                } else {
                    showCheckDialog(31)
                }
            }

            // Result for downWxVideo's request: the grant state from AdManager's permissionHelper
            // is passed to setWechatShowResult.
            1002 -> {
                viewModel.setWechatShowResult(AdManager.getInstance().permissionHelper.isGranted(requireActivity()))
            }

            // Return from the floating-window request: if the permission is granted, animation 3
            // starts and setCallShow runs; otherwise nothing more happens.
            1003 -> {
                if (PermissionListFilter.isPermissionGranted(requireContext())) {
                    startSetShowAnim(3)
                    setCallShow()
                }
            }

            else -> {
            }
        }
    }

    /**
     * The stay-time ticker starts at once with a 1000 ms period, and the result launcher is
     * registered while still in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        timer.schedule(timeTask, 0, 1000)
        registerLauncher()
    }


    /**
     * Teardown order: the last video is reported first, then the job from
     * CallShowRepository.getDownRun() is cancelled when present, the player is released, the ad
     * workers are destroyed, the ticker stops, and finally stay time and page-view count are
     * tracked.
     */
    override fun onDestroy() {
        startVideoTrack(false)
        val fromOpenScreen = CallShowRepository.getDownRun()
        fromOpenScreen?.run {
            cancel()
        }

        if (this::videoPlayerView.isInitialized) {
            videoPlayerView.release()
            videoPlayerView.removeAllVideoStateListener()
        }

        if (this::mSetShowAdWorker.isInitialized) {
            mSetShowAdWorker.destroy()
        }

        mPlaqueAdWorker?.destroy()

        timer.cancel()
        EventTracker.trackPageStay(
            StringDecoder.decode(""), stayTime, watchVideoNum
        )

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Guarded because initPageContent may have returned before creating the player.
        if (::videoPlayerView.isInitialized) {
            videoPlayerView.pause(false)
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    /**
     * On devices that match the RomUtils check and have a video ringtone set, every resume queries
     * the theme-manager provider and the callback compares its path with the last one seen.
     */
    override fun onResume() {
        super.onResume()
        if (::videoPlayerView.isInitialized) {
            videoPlayerView.onResume()
        }
        if (RomUtils.isXiaomi()) {
            // 是否设置过视频彩铃
            val isVideoRingtonSet = VideoRingtoneHelper.isVideoRingtoneSet(requireActivity())
            if (isVideoRingtonSet) {
                val context: Context = requireActivity()
                // Example: the first resume reads A and only stores it. A later resume that reads
                // B marks the ringtone changed, posts true and stores B. A resume that reads B
                // again posts false if hasRingtoneChanged() is still true. A null path changes
                // nothing.
                val callback: (Boolean, String?) -> Unit = { _, path ->
                    if (path != null) {
                        if (currentSetVideoRingtone.isEmpty()) {
                            currentSetVideoRingtone = path
                        } else if (currentSetVideoRingtone != path) {
                            viewModel.onRingtoneChanged()
                            viewModel.setRingtoneApplied(false)
                            viewModel.ringtoneChangedLiveData().postValue(true)
                            currentSetVideoRingtone = path
                        } else if (viewModel.hasRingtoneChanged()) {
                            viewModel.ringtoneChangedLiveData().postValue(false)
                        }
                        viewModel.setCheckingRingtone(false)

                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java")
                        }
                    } else if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc")
                    }
                }
                // 读取主题管理器中当前设置的来电视频路径
                try {
                    val cursor: Cursor? = context.contentResolver
                        .query(Uri.parse("content://com.android.thememanager.incall"), null, null, null, null)
                    if (cursor == null) {
                        callback(false, null)
                    } else {
                        try {
                            var path: String = ""
                            if (cursor.moveToFirst()) {
                                do {
                                    // The loop keeps the path of the last row. A missing column
                                    // gives index -1, so getString throws and the catch below
                                    // swallows the exception without calling the callback.
                                    path = cursor.getString(cursor.getColumnIndex("path"))
                                } while (cursor.moveToNext())
                            }
                            callback(true, path)
                        } catch (ignored: Throwable) {
                        }
                    }
                    cursor?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(false, null)
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    /**
     * When a video ringtone is set, the permission list used by later requests is switched to the
     * storage pair before any set flow starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //是否设置过视频彩铃
        val isVideoRingtonSet = VideoRingtoneHelper.isVideoRingtoneSet(requireContext())
        //设置了视频彩铃,切换为存储权限列表
        if (isVideoRingtonSet) {
            PermissionHelper.setPermissionList(
                PermissionHelper.getPermissionPair()
            )
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    /**
     * When the list is already granted, this goes straight to the auto-permission flow: request
     * code 1555 with flag true when isAuto is set, otherwise 100. If SettingsStore2.isFeatureOn()
     * and a stored flag are both true, only a centered toast is shown. Otherwise the normal
     * request runs first, and its block launches the same flow after a grant or a plain denial.
     */
    fun requestNormalPermissionByNewUser(isAuto: Boolean = false) {

        if (XXPermissions.isGranted(
                context,
                PermissionHelper.getPermissionList()
            )
        ) {
            if (isAuto)
                AutoPermissionHelper.getInstance()
                    .requestFragmentPermissionWithFlag(this, 1555, true)
            else AutoPermissionHelper.getInstance()
                .requestFragmentPermissionWithFlag(
                    this,
                    100,
                    false
                )
            if (StringHelper.compare("", "") < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
            return
        }
        if (SettingsStore2.isFeatureOn() && KvStore.getBoolean(
                StringDecoder.decode(""),
                false
            )
        ) {
            GuideToastHelper.showCenterToast(StringDecoder.decode(""))
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return
        }

        requestNormalPermission {
            if (isAuto)
                AutoPermissionHelper.getInstance()
                    .requestFragmentPermissionWithFlag(this, 1555, true)
            else AutoPermissionHelper.getInstance()
                .requestFragmentPermissionWithFlag(this, 100, false)
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }
}
