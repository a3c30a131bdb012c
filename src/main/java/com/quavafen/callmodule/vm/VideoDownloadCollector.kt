/*
 * Handles a finished video download by clearing an external ringtone path and a data directory,
 * then refilling them from the theme's stored files. It then either sets a system video ringtone,
 * when the device supports it, or applies the theme itself, per contact or globally. Results reach
 * the UI through setThemeLiveData, which gets false for a null file or a failed copy.
 */
package com.quavafen.callmodule.vm

import android.content.Context
import callshow.common.util.FileCopyUtil
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import unnamed.AppHolder
import unnamed.EventTracker
import unnamed.FileHelper
import unnamed.ThemePathManager

/**
 * 下载视频文件
 */
class VideoDownloadCollector(
    private val viewModel: ThemeShowViewModel,
    private val context: Context,
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (null != value) {
            val themePathManager = ThemePathManager
            val externalSubPath = themePathManager.getExternalStorageFilePath(
                viewModel.currentTheme.title)
            // With no contacts the shared data directory is used; otherwise a subdirectory keyed
            // by the theme id is used.
            val dataDir =
                if (viewModel.getContactList().isEmpty()) themePathManager.getDataDirPath() else
                    themePathManager.getSubFilePath(viewModel.currentTheme.id)
            // Both targets are wiped first, so the copy writes into empty locations.
            FileHelper.deleteRecursively(externalSubPath)
            FileHelper.deleteRecursively(dataDir)
            // The copy source also depends on the contacts: the external storage path when the
            // list is empty, the call file path otherwise.
            val ret = FileCopyUtil.copyFile(if (viewModel.getContactList().isEmpty())
                themePathManager.getExternalStoragePath(viewModel.currentTheme.id) else
                themePathManager.getCallFilePath(viewModel.currentTheme.id), externalSubPath,
                dataDir)
            val resourceFile = File(dataDir)
            // If the data directory is still missing, the first entry under createDataDir whose
            // absolute path contains the expected path is renamed into place.
            if (!resourceFile.exists()) {
                val filteredDir = File(themePathManager.createDataDir())
                if (filteredDir.listFiles()?.isNotEmpty() == true) {
                    filteredDir.listFiles()!!.firstOrNull { it.absolutePath.contains(dataDir) }
                        ?.renameTo(resourceFile)
                }
            }
            if (ret) {
                // On supported devices the result is posted from the helper's callback; a true
                // result also clears the first-page flag, and the theme is applied in both cases.
                val success = if (VideoRingtoneHelper.isSupported(context)) {
                    viewModel.setRefreshing(true)
                    VideoRingtoneHelper.setVideoRingtone(context, value.absolutePath) {
                        LogUtils.i(StringDecoder.decode("") + it)
                        if (it) viewModel.setFirstPage(false)
                        viewModel.applyCurrentTheme()
                        viewModel.setThemeLiveData.postValue(it)
                    }
                    return
                } else {
                    if (viewModel.getContactList().isNotEmpty()) {
                        viewModel.getContactList().forEach { info ->
                            val dest: ThemeData = viewModel.currentTheme.clone()
                            dest.entityId = 0
                            dest.phoneNumber = info.phoneNum
                            dest.isVideoDownloadSuccess = true
                            // Only on the first page is the contact's system ringtone set and
                            // recorded on the row; if setting it fails, a toast is shown but the
                            // row is still saved.
                            if (viewModel.isFirstPage()) {
                                val contactSet = SystemUtil.setContactRingtone(AppHolder.application,
                                    externalSubPath,
                                    info.contactId)
                                if (!contactSet) {
                                    ToastUtils.showLong(StringDecoder.decode(""))
                                }
                                dest.ringtone = externalSubPath
                            }
                            ThemeDao.getThemeDataBox().query()
                                .equal(ThemeData_.phoneNumber, dest.phoneNumber,
                                    QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                .build()
                                .remove()
                            dest.isTheme = true
                            ThemeDao.put(dest)
                        }
                    } else {
                        // Without contacts, the ringtone path is recorded on the current theme and
                        // an event is tracked, again only on the first page.
                        if (viewModel.isFirstPage()) {
                            viewModel.currentTheme.ringtone = externalSubPath
                            EventTracker.track(StringDecoder.decode(""),
                                viewModel.currentTheme.title)
                        }
                        viewModel.applyCurrentTheme()
                    }
                    true
                }
                viewModel.setThemeLiveData.postValue(success)
            } else {
                viewModel.setThemeLiveData.postValue(false)
            }
        } else {
            viewModel.setThemeLiveData.postValue(false)
        }
    }
}
