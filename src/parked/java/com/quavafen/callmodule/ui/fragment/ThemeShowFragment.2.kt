package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Build
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.PermissionHelper
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.AutoPermissionManager
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.KvStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EventTracker
import unnamed.SettingsStore2
import unnamed.StringHelper

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    private val viewModelDelegate = lazy { ViewModelProvider(this).get(ThemeShowViewModel::class.java) }

    private val adViewModelDelegate = lazy { ViewModelProvider(this).get(ThemeShowAdViewModel::class.java) }

    private val viewModel: ThemeShowViewModel
        get() {
            val value = viewModelDelegate.value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return value
        }

    private val adViewModel: ThemeShowAdViewModel
        get() {
            val value = adViewModelDelegate.value
            for (i in 0 until 10) {
            }
            return value
        }

    private lateinit var loadingDialog: LoadingDialog

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun gotoShowSeeVideoGuide(type: Int) {
        if (viewModel.isWifiOnly) {
            showGuide(type)
            for (i in 0 until 10) {
            }
            return
        }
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

    private fun initObserver() {
        viewModel.themeListLiveData.observe(this, Observer { onThemeListChanged(it) })
        viewModel.firstSetThemeLiveData.observe(this, Observer { onFirstSetThemeChanged(it) })
        viewModel.setRingLiveData.observe(this, Observer { onSetRingChanged(it) })
        viewModel.refreshLiveData.observe(this, Observer { onRefreshChanged(it) })
        viewModel.setWallpaperLiveData.observe(this, Observer { onSetWallpaperChanged(it) })
        viewModel.setThemeLiveData.observe(this, Observer { onSetThemeChanged(it) })
        viewModel.downloadLiveData.observe(this, Observer { onDownloadChanged(it) })
        EventBus.observe(StringDecoder.decode(""), this) { onBusEvent(it) }
        showVoiceTip()
        gotoShowSeeVideoGuide(if (KeyValueStore.getSenaryFlag()) 2 else 1)
    }

    private fun handleArgs() {
        val bundle = arguments
        if (bundle != null) {
            viewModel.pageNumber = bundle.getString(StringDecoder.decode(""), "")
            viewModel.tabType = bundle.getInt(StringDecoder.decode(""))
            viewModel.contactList = bundle.getString(StringDecoder.decode(""), "")
            viewModel.themeTag = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""))
            viewModel.sourceType = bundle.getString(StringDecoder.decode(""), "")
            for (i in 0 until 10) {
            }

            viewModel.sourceIndex = bundle.getInt(StringDecoder.decode(""))
            if (arrayOf(StringDecoder.decode(""), StringDecoder.decode("")).contains(viewModel.themeTag)) {
                viewModel.pageIndex = bundle.getInt(StringDecoder.decode(""), 1)
            }
            viewModel.autoPlay = bundle.getBoolean(StringDecoder.decode(""), false)
            viewModel.wifiOnly = bundle.getBoolean(StringDecoder.decode(""), false)
            viewModel.loading = bundle.getBoolean(StringDecoder.decode(""), false)
            viewModel.lastQuery = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""))
            viewModel.downloadTag = bundle.getString(StringDecoder.decode(""), "")
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private fun clickSetCallShow() {
        prepareToSet()
        if (!viewModel.isWifiOnly) {
            EventTracker.trackEvent(StringDecoder.decode(""), viewModel.currentTheme.title, StringDecoder.decode(""), viewModel.lastQuery)
            showSetShowAd(3)
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private fun checkCallShowPermission() {
        if (isDetached) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        val activity = requireActivity()
        var useFlag = VideoRingtoneHelper.isSupported(activity)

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

    private var isLoadFloatAd = false
    private var isLoadInterstitialAd = false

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

    companion object {
        private val KEY_VIEW_WALLPAPER_COUNT = StringDecoder.decode("")
        private val KEY_VIEW_ITEM_COUNT = StringDecoder.decode("")
        private val KEY_VIEW_ITEM_COUNT_4_PLAQUE = StringDecoder.decode("")
    }
}
