package com.quavafen.callmodule.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.data.model.ThemeRingtoneBean
import com.quavafen.callmodule.databinding.DialogGoAutopermissionBinding
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.dialog.GoAutoPermissionDialog
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionHelper
import com.xm.ark.base.common.EventBusUtil
import com.obraren.tool.utils.KvStore
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity
import com.obraren.wallpapersdk.service.VideoWallpaperService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoaderFactory
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.SettingsStore
import unnamed.ThemePathManager
import unnamed.WallpaperCompat
import unnamed.Wallpapers

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    private var firstEnter = true
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    lateinit var layoutManager: LinearLayoutManager

    private var isAuto = false

    private fun showAutoPermissionDialog(
        fragment: ThemeShowFragment, title: String
    ) {
        val activity = fragment.requireActivity()
        val permissionDialog = GoAutoPermissionDialog(activity)
        val notGrantedPermissionDialogBinding =
            permissionDialog.showAndGetBinding() as DialogGoAutopermissionBinding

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

    private fun onListLoaded(fragment: ThemeShowFragment, list: MutableList<ThemeRingtoneBean>?) {
        // 刷新列表数据
        fragment.getViewModel().setLoading(false)
        if (fragment.firstEnter && (list == null || list.isEmpty())) {
            fragment.getBinding().noDataView.show()
            fragment.firstEnter = false
            return
        }
        if (fragment.firstEnter && (fragment.getViewModel().getThemeList().isNullOrEmpty())) {
            fragment.firstEnter = false
            fragment.getViewModel().getThemeList().addAll(list!!)
            fragment.themeDetailsAdapter.notifyItemRangeInserted(0, list.size)
            fragment.getBinding().recyclerView.scrollToPosition(fragment.getViewModel().getCurrentPosition())
            fragment.launch(block = ScrollCoroutine(fragment))
        } else {
            fragment.getViewModel().getThemeList().addAll(list!!)
            // insert at the end of the items that were there before this page
            fragment.themeDetailsAdapter.notifyItemRangeInserted(
                fragment.getViewModel().getThemeList().size - list.size, list.size
            )
        }
    }

    private fun onAnimStopped(fragment: ThemeShowFragment, dummy: Boolean) {
        fragment.stopSetShowAnim()
    }

    private fun onSetResult(fragment: ThemeShowFragment, success: Boolean) {
        fragment.stopSetShowAnim()
        if (success) {
            EventTracker.trackSetResult(
                StringDecoder.decode(""),
                fragment.getViewModel().getCurrentTheme().getTitle(),
                StringDecoder.decode(""),
                fragment.getViewModel().getSource()
            )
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
            if (fragment.getViewModel().isSetCallShow()) {
                if (fragment.getViewModel().getPendingSetList().isEmpty()) {
                    KeyValueStore.encodeString(
                        StringDecoder.decode(""),
                        fragment.getViewModel().getCurrentTheme().getTitle()
                    )
                }
                // 设置用铃声作为系统铃声
                val requireContext = fragment.requireContext()
                if (SystemUtil.setSystemRingtone(
                        requireContext, fragment.getViewModel().getCurrentTheme().getRingtone()
                    )
                ) {
                    SettingsStore.setStoredValue(fragment.getViewModel().getCurrentTheme().getVideoUrl())
                }
            }
            if (fragment.getViewModel().getPendingSetList().isEmpty() &&
                fragment.getViewModel().isSetRingtone()
            ) {
                ThemePathManager.setCurrentTheme(fragment.getViewModel().getCurrentTheme())
            }

            EventBusUtil.setEvent(602)
            EventReporter.report(
                10739, StringDecoder.decode("")
            )

            AdLoaderFactory.findHostActivity(fragment) ?: return
            fragment.setSuccessDialog(3)
        } else {
            val processName = StringDecoder.decode("")
            val processState = StringDecoder.decode("")
            EventTracker.trackSetResult(
                processName, fragment.getViewModel().getCurrentTheme().getTitle(),
                processState, fragment.getViewModel().getSource()
            )
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
        }
        fragment.getViewModel().getPendingSetList().clear()
        fragment.getViewModel().setSetFinished(true)
    }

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
            AdLoaderFactory.findHostActivity(fragment) ?: return
            fragment.setSuccessDialog(6)
        } else {
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
        }
    }

    private fun onWallpaperResult(fragment: ThemeShowFragment, success: Boolean) {
        fragment.stopSetShowAnim()
        if (success) {
            if (fragment.getViewModel().isStaticWallpaper()) {
                val picDirPath = ThemePathManager.getPicturesFilePath(
                    fragment.getViewModel().getCurrentTheme().getTitle()
                )
                AdLoaderFactory.setStaticWallpaper(
                    picDirPath, 1,
                    AdLoadedCallback(fragment)
                )
            } else {
                val callDirPath = ThemePathManager.getCallFileDirPath(
                    fragment.getViewModel().getCurrentTheme().getTitle()
                )
                val isMute = fragment.getViewModel().isWallpaperMute()
                val changeCallback = WallpaperChangeCallback(fragment)
                Wallpapers.saveVideoPath(callDirPath, fragment.activity)
                Wallpapers.saveVoiceMute(isMute, fragment.activity)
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
                        fragment.activity!!.setResult(-1)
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
        KeyValueStore.setQuaternaryFlag(true)
    }

    private fun onAutoSetResult(fragment: ThemeShowFragment, success: Boolean) {
        fragment.stopSetShowAnim()
        if (success) {
            fragment.launch(
                Dispatchers.o0o00OOO(),
                block = AutoSetupCoroutine(fragment)
            )
        } else {
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
        }
    }

    private fun onSettingSuccess(fragment: ThemeShowFragment, showSuccessDialog: Boolean) {
        fragment.stopSetShowAnim()
        EventTracker.trackEvent("")
        if (showSuccessDialog) {
            val activity = fragment.requireActivity()
            val title = StringDecoder.decode("")
            SettingSuccessDialog(activity, title, SettingSuccessCallback(fragment), 7).show()
        }
    }
}
