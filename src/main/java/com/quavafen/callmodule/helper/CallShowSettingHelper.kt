/*
 * Applies a call-show theme once CallshowPermissionManager grants permission: a video theme is
 * downloaded first, or a given file is used, and the file is then copied to an external and a
 * data-dir path. Where VideoRingtoneHelper supports the device, the copy becomes the video
 * ringtone; otherwise the external path goes to the system ringtone. In both cases the theme is
 * stored as the current one. Outcomes reach the caller only through onResultCallback, so it must
 * be set before either entry method runs. On resume, on Xiaomi devices, the system's in-call video
 * path is read back and its file name is compared with the applied file. pendingTheme,
 * pendingRingtoneCheck, ringtoneEnabled and ringtoneName carry state between these steps.
 */
package com.quavafen.callmodule.helper

import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import callshow.common.util.FileCopyUtil
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.ui.permission.CallshowPermissionManager
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.AdManager
import unnamed.CallModuleValueStore
import unnamed.FileHelper
import unnamed.SettingsStore
import unnamed.ThemePathManager

class CallShowSettingHelper : DefaultLifecycleObserver {
    //正在等待权限后执行的主题
    private var pendingTheme: ThemeData? = null

    //是否需要检查来电铃声
    private var pendingRingtoneCheck = false

    //是否需要设置来电铃声
    private var ringtoneEnabled = true

    /**
     * Receives true or false per attempt; on a supported Xiaomi device it can fire once from
     * applyThemeFile and again from onResume for the same apply.
     */
    private var onResultCallback:((Boolean)->Unit)? = null

    private val repository = CallShowRepository()

    /**
     * Name of the last file handed to the video ringtone helper; while it is empty, the onResume
     * check always reports false.
     */
    private var ringtoneName = ""

    fun getOnResultCallback(): ((Boolean)->Unit)? {
        return onResultCallback
    }

    fun setOnResultCallback(callback: ((Boolean)->Unit)?){
        onResultCallback = callback
    }

    /**
     * The theme is parked in pendingTheme before the permission request, because the grant arrives
     * later in a callback; the work then runs on the IO dispatcher in the activity's lifecycle
     * scope.
     */
    fun downloadAndSetCallShow(
        activity: FragmentActivity,
        pageSource: String,
        themeData: ThemeData
    ) {
        pendingTheme = themeData
        CallshowPermissionManager.checkAndRequestPermission(
            activity,
            pageSource
        ) { hasPermission ->
            if (hasPermission) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // pendingTheme is read again here rather than captured, so a call made before
                    // the grant arrives replaces the theme that is applied; a null value reports
                    // false.
                    val themeData = pendingTheme
                    if (themeData == null) {
                        onResultCallback?.invoke(false)
                    } else {
                        if (themeData.isVideo()) {
                            // 先下载视频，下载成功后再应用
                            val videoUrl = themeData.videoUrl
                            val videoPath = ThemePathManager.getExternalStoragePath(themeData.id)
                            // The download target is keyed by theme id, and every file the flow
                            // emits is passed on to applyThemeFile.
                            repository.downThemeVideo(
                                videoUrl,
                                videoPath
                            ).collect { videoFile ->
                                // 视频下载成功后应用铃声和主题
                                applyThemeFile(activity, pendingTheme!!, videoFile)
                            }
                        }
                    }
                }
            }else{
                onResultCallback?.invoke(false)
            }
        }
    }


    /**
     * Uses the same permission gate as downloadAndSetCallShow but skips the download; a null file
     * ends in a false result inside applyThemeFile.
     */
    fun applyCallShowFromFile(
        activity: FragmentActivity,
        pageSource: String,
        themeData: ThemeData,
        file: File?
    ) {
        pendingTheme = themeData
        CallshowPermissionManager.checkAndRequestPermission(
            activity,
            pageSource
        ) { hasPermission ->
            if (hasPermission) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    applyThemeFile(activity, themeData, file)
                }
            } else {
                onResultCallback?.invoke(false)
            }
        }
    }


    /**
     * Arming pendingRingtoneCheck first means the next onResume re-checks the system setting, even
     * if this attempt fails.
     */
    private fun applyThemeFile(
        activity: FragmentActivity,
        themeData: ThemeData,
        file: File?
    ){
        // 这里会涉及到判断是否需要校验来电铃声
        pendingRingtoneCheck = true
        if (file!=null){
            //外置视频保存地址
            val sourcePath = ThemePathManager.getExternalStorageFilePath(themeData.title)
            val copyPath = ThemePathManager.getDataDirPath()

            //先删除存储的外部地址和内部地址,重新导入文件
            FileHelper.deleteRecursively(sourcePath)
            // Both targets are removed first so that files left by an earlier theme cannot remain
            // next to the new copy.
            FileHelper.deleteRecursively(copyPath)
            //重新导入文件
            val hasCopy = FileCopyUtil.copyFile(
                file.absolutePath, sourcePath, copyPath
            )
            // If nothing exists at copyPath after the copy, the first entry in the data dir whose
            // absolute path contains copyPath is renamed to it; for example, copyPath plus an
            // added suffix would match.
            val copyFile = File(copyPath)
            if (!copyFile.exists()) {
                val dataPath = ThemePathManager.createDataDir()
                val dataFile = File(dataPath)
                if (dataFile.listFiles()?.isNotEmpty() == true) {
                    // 只重命名第一个匹配的文件
                    for (item in dataFile.listFiles()!!) {
                        if (
                            item.absolutePath.contains(
                                copyPath
                            )
                        ) {
                            item.renameTo(copyFile)
                            break
                        }
                    }
                }
            }
            // A failed copy reports false and leaves the saved theme and ringtone settings
            // untouched.
            if (hasCopy) {
                if (VideoRingtoneHelper.isSupported(activity)) {
                    val adComponentServiceInterface = AdManager.getInstance().getAdCloseCallback()
                    adComponentServiceInterface?.setAppForeground(false)
                    ringtoneName = file.name
                    // On success ringtoneEnabled is cleared, so later fallback attempts in this
                    // instance skip the system ringtone step; the theme is saved whether or not
                    // the ringtone was set.
                    VideoRingtoneHelper.setVideoRingtone(activity, file.absolutePath) { success ->
                        if (success) {
                            ringtoneEnabled = false
                        }
                        saveTheme(themeData)
                        onResultCallback?.invoke(success)
                    }
                } else {

                    // Fallback path: the external copy becomes the theme's ringtone, and the title
                    // is written to two stores. videoUrl is recorded only if the system ringtone
                    // call succeeds, yet the callback still receives true.
                    if (ringtoneEnabled) {
                        //这里使用外部地址
                        themeData.ringtone = sourcePath
                        if (ringtoneEnabled) {
                            KeyValueStore.encodeString(
                                StringDecoder.decode(""),
                                themeData.title
                            )
                            val success = SystemUtil.setSystemRingtone(
                                activity, themeData.ringtone
                            )
                            if (success) {
                                SettingsStore.setStoredValue(themeData.videoUrl)
                            }
                        }
                        CallModuleValueStore.putString(
                            StringDecoder.decode(""),
                            themeData.title
                        )
                    }
                    saveTheme(themeData)
                    onResultCallback?.invoke(true)
                }
            } else {
                onResultCallback?.invoke(false)
            }
        }else{
            onResultCallback?.invoke(false)
        }

    }

    /**
     * Deletes every row flagged as current before putting this theme, so this method leaves only
     * the given theme flagged current.
     */
    fun saveTheme(
        currentTheme: ThemeData
    ) {
        val query = ThemeDao.getThemeDataBox().query()
        query.equal(ThemeData_.isCurrentTheme, true)
        query.build().remove()
        currentTheme.isCurrentTheme = true
        currentTheme.isTheme = true
        currentTheme.isVideoDownloadSuccess = true
        ThemeDao.put(currentTheme)
    }

    /**
     * A Fragment owner is resolved through requireContext, which throws if the fragment is
     * detached. The check runs only on Xiaomi with video ringtone support; elsewhere
     * pendingRingtoneCheck stays set.
     */
    override fun onResume(owner: LifecycleOwner) {
        val activity = when(owner){
            is FragmentActivity -> owner
            is Fragment -> owner.requireContext()
            else -> null
        }

        if (activity != null && pendingRingtoneCheck) {
            if (RomUtils.isXiaomi()) {
                if (VideoRingtoneHelper.isSupported(activity)) {
                    // 读取系统当前设置的来电视频路径
                    fun getRingType(result: (Boolean, String?) -> Unit) {
                        try {
                            val cursor = activity.contentResolver.query(TYPE_RINGTONE, null, null, null, null)
                            if (cursor == null) {
                                result(false, null)
                            } else {
                                cursor.use {
                                    var ringtonePath = ""
                                    if (cursor.moveToFirst()) {
                                        do {
                                            ringtonePath = cursor.getString(cursor.getColumnIndex("path"))
                                        } while (cursor.moveToNext())
                                    }
                                    result(true, ringtonePath)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            result(false, null)
                        }
                    }
                     // The done flag is not used. Only the final file names are compared, so a
                     // system path ending in x.mp4 matches a ringtoneName of x.mp4 whatever the
                     // directory.
                     getRingType { done, url ->
                        pendingRingtoneCheck = false
                        if (TextUtils.isEmpty(url) || ringtoneName.isEmpty()) {
                            onResultCallback?.invoke(false)
                            return@getRingType
                        }
                        val file = File(url!!)
                        if (ringtoneName == file.name) {
                            onResultCallback?.invoke(true)
                        } else {
                            onResultCallback?.invoke(false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Content provider queried only after RomUtils.isXiaomi() passes.
         */
        private val TYPE_RINGTONE = Uri.parse("content://com.android.thememanager.incall")
    }
}
