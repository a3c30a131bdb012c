/*
 * Holds the theme being applied and drives setting it as the call show: startSettingCallShow
 * requests ROM-specific permission, then on an IO coroutine downloads a video theme's file and
 * collects it into VideoDownloadCollector, which hands it to applyDownloadedVideo. That method
 * copies the file, then either sets it as the video ringtone or records it as the theme ringtone,
 * and calls saveCurrentTheme to store the theme as current in ObjectBox. currentTheme must be
 * assigned before the flow starts, and the videoDownloaded and ringtoneEnabled flags keep their
 * values across calls for the object's lifetime.
 */
package com.quavafen.callmodule.guide

import android.os.Build
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import callshow.common.util.FileCopyUtil
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.guide.setting.NewUserSettingActivity
import com.quavafen.callmodule.ui.permission.HuaweiPermissionImpl
import com.quavafen.callmodule.ui.permission.ISettingPermission
import com.quavafen.callmodule.ui.permission.OVPermissionImpl
import com.quavafen.callmodule.ui.permission.XiaomiPermissionImpl
import com.quavafen.callshow.StringDecoder
import io.objectbox.query.QueryBuilder
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.AdManager
import unnamed.EventTracker
import unnamed.CallModuleValueStore
import unnamed.FileHelper
import unnamed.ThemePathManager

/**
 * 设置来电秀管理类
 * 处理设置来电秀流程中的权限申请和下载逻辑
 */
object SettingCallShowManager {

    /**
     * Shared by all calls and exposed through getRepository.
     */
    private val repository = CallShowRepository()

    /**
     * Assigned from outside before startSettingCallShow; hasCurrentTheme tells whether that has
     * happened, and reading it earlier throws.
     */
    lateinit var currentTheme: ThemeData

    /**
     * Set true only when the device supports video ringtones and a copy succeeded, or through
     * setVideoDownloaded.
     */
    private var videoDownloaded = false

    /**
     * Cleared after a successful video ringtone set, so later fallback applies skip writing a
     * ringtone path until setRingtoneEnabled restores it.
     */
    private var ringtoneEnabled = true

    /**
     * 开始设置来电秀流程
     * @param activity 宿主Activity
     * @param function 完成回调
     */
    fun startSettingCallShow(
        activity: FragmentActivity,
        function: (Boolean) -> Unit,
    ) {
        // Without a theme, tracks the event with an empty title and reports failure at once.
        if (!::currentTheme.isInitialized) {
            EventTracker.trackEventWithSource(
                StringDecoder.decode(""),
                "",
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            function(false)
            return
        }
        
        EventTracker.trackEventWithSource(
            StringDecoder.decode(""),
            currentTheme.title,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        // Huawei ROMs and HONOR-branded devices (brand matched ignoring case) share one
        // implementation, Xiaomi has its own, and every other device uses OVPermissionImpl.
        val settingPermissionSetting: ISettingPermission = if (RomUtils.isHuawei() || "HONOR".equals(Build.BRAND, ignoreCase = true)) {
            HuaweiPermissionImpl(StringDecoder.decode(""))

        } else if(RomUtils.isXiaomi()){
            XiaomiPermissionImpl(StringDecoder.decode(""))
        } else {
            OVPermissionImpl(StringDecoder.decode(""))
        }

        EventTracker.trackEvent(StringDecoder.decode(""))
        // A denial reports false; a grant moves the work to Dispatchers.IO in the activity's
        // lifecycle scope, so it is cancelled if the activity is destroyed.
        settingPermissionSetting.checkAndRequestPermission(activity) { isGranted ->
            if (isGranted) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    if (!::currentTheme.isInitialized) {
                        function(false)
                        return@launch
                    }
                    if (currentTheme.isVideo()) {
                        // Each file the download flow emits goes to applyDownloadedVideo, which
                        // runs in this IO coroutine as its WorkerThread annotation expects.
                        repository.downThemeVideo(
                            currentTheme.videoUrl, ThemePathManager
                                .getExternalStoragePath(currentTheme.id)
                        ).collect(
                            VideoDownloadCollector(
                                activity,
                                function
                            )
                        )
                    }

                }
            } else {
                function(false)
            }
        }
    }

    /**
     * 应用下载的视频文件到主题
     */
    @WorkerThread
    fun applyDownloadedVideo(
        activity: FragmentActivity,
        file: File?,
        function: (Boolean) -> Unit,
    ) {

        // A null file reports failure without touching storage.
        if (file != null) {

            val pathManager: ThemePathManager = ThemePathManager
            val externalStoragePath: String = pathManager.getExternalStorageFilePath(currentTheme.title)
            val dataPath: String = pathManager.getDataDirPath()

            // Both targets are deleted before copying, so whatever was at those paths from an
            // earlier apply is gone even if the copy fails.
            FileHelper.deleteRecursively(externalStoragePath)
            FileHelper.deleteRecursively(dataPath)

            val result: Boolean = FileCopyUtil.copyFile(file.absolutePath, externalStoragePath, dataPath)
            val dataDir: File = File(dataPath)
            // If the data path still does not exist after the copy, the first entry under the
            // created data directory whose absolute path contains dataPath is renamed to it; when
            // none matches, nothing is renamed.
            if(!dataDir.exists()) {
                val otherDataPath =  File(pathManager.createDataDir()).listFiles()?.firstOrNull {
                    it.absolutePath.contains(dataPath)
                }
                otherDataPath?.renameTo(dataDir)
            }

            if (result) {
                // Supported devices get the file as a video ringtone and report that call's
                // success; others report true after an optional ringtone path, and the theme is
                // saved in both cases.
                if (VideoRingtoneHelper.isVideoRingtoneSupported(activity)) {
                    NewUserSettingActivity.pendingCheck = true

                    AdManager.getInstance().getAdCloseCallback()?.setAppForeground(false)
                    videoDownloaded = true

                    //设置视频铃声
                    VideoRingtoneHelper.setVideoRingtone(activity, file.absolutePath) { success ->
                        if (success) {
                            ringtoneEnabled = false
                        }

                        saveCurrentTheme()
                        function(success)
                    }

                } else {
                    if (ringtoneEnabled) {
                        // The theme points its ringtone at the external copy, and its title is
                        // stored alongside.
                        currentTheme.ringtone = externalStoragePath
                        CallModuleValueStore.putString(StringDecoder.decode(""), currentTheme.title)
                    }

                    saveCurrentTheme()
                    function(true)
                }
            } else {
                function(false)
            }
        } else {
            function(false)
        }
    }


    /**
     * 更新ObjectBox中的主题数据
     */
    fun saveCurrentTheme() {
        // Every step here reads currentTheme, so calling this before it is assigned throws.
        val themeDao = ThemeDao

        // Every row flagged as current theme is demoted: a row that is also the current WeChat
        // theme is kept with isCurrentTheme cleared, any other is deleted.
        val themeQueryBuilder = themeDao.getThemeDataBox().query()

        themeQueryBuilder.equal(ThemeData_.isCurrentTheme, true)
        themeQueryBuilder
            .build()
            .find()
            .forEach { if (it.isCurrentWechatTheme) themeDao.put(it.apply { isCurrentTheme = false }) else themeDao.remove(it) }

        currentTheme.isCurrentTheme = true
        currentTheme.isTheme = true
        currentTheme.isVideoDownloadSuccess = true

        // Runs after the demotion above, so a kept WeChat row still counts. Example: a row with
        // isCurrentWechatTheme true and videoUrl "A.mp4" matches currentTheme's "a.mp4" ignoring
        // case, so count is 1 and the flag becomes true.
        val wechatQueryBuilder = themeDao.getThemeDataBox().query()
        val thisWechat = wechatQueryBuilder.equal(ThemeData_.isCurrentWechatTheme, true)
                .and()
                .equal(ThemeData_.videoUrl, currentTheme.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .count() > 0


        currentTheme.isCurrentWechatTheme = thisWechat


        themeDao.put(currentTheme)

    }


    fun hasCurrentTheme(): Boolean {
        return ::currentTheme.isInitialized
    }

    fun isVideoDownloaded(): Boolean {
        return videoDownloaded
    }

    fun setVideoDownloaded(downloaded: Boolean) {
        videoDownloaded = downloaded
    }

    fun isRingtoneEnabled(): Boolean {
        return ringtoneEnabled
    }

    fun setRingtoneEnabled(enabled: Boolean) {
        ringtoneEnabled = enabled
    }

    fun getRepository(): CallShowRepository {
        return repository
    }


}
