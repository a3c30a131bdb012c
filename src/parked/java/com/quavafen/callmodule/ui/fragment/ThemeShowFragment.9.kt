package com.quavafen.callmodule.ui.fragment

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.hjq.permissions.XXPermissions
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.util.GuideToastHelper
import com.quavafen.callmodule.util.PermissionHelper
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionHelper
import com.obraren.tool.utils.KvStore
import unnamed.SettingsStore2
import unnamed.StringHelper

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    private lateinit var videoPlayerView: VideoPlayerView

    override fun onPause() {
        super.onPause()
        if (::videoPlayerView.isInitialized) {
            videoPlayerView.pause(false)
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //是否设置过视频彩铃
        val isVideoRingtonSet = VideoRingtoneHelper.isVideoRingtoneSet(requireContext())
        //设置了视频彩铃,切换为存储权限列表
        if (isVideoRingtonSet) {
            PermissionHelper.setPermissionList(
                PermissionHelper.storagePermissions
            )
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    fun requestNormalPermissionByNewUser(isAuto: Boolean) {

        if (XXPermissions.isGranted(
                context,
                PermissionHelper.permissionList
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

    companion object {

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
}
