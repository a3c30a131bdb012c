package com.quavafen.callmodule.vm

import android.os.Build
import callshow.common.util.MediaConverter
import com.blankj.utilcode.util.FileUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callshow.StringDecoder
import java.io.File
import unnamed.ThemePathManager
import unnamed.EventTracker
import unnamed.FileUtils2
import unnamed.AppContext2

internal inline fun localVideoViewModelSetLocalCurrentTheme1(
    data: ThemeData,
    localVideoViewModel: LocalVideoViewModel,
            ring: Boolean
) {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java")
    }

    if (data.isVideo()) {
        //拷贝文件
        val videoFilePath = data.path
        val callShowPathManager = ThemePathManager
        FileUtils.copy(
            videoFilePath,
            callShowPathManager.getExternalStoragePath(data.title)
        )
        //开始转码
        val transformPath = callShowPathManager.saveThemeFile("${AppContext2.application.packageName}-${data.title}")
        val mixPath = ThemePathManager.getDataDirPath()
        FileUtils2.deleteRecursively(transformPath)
        FileUtils2.deleteRecursively(mixPath)
        val isSuccess =
            MediaConverter.convert(data.path, transformPath, mixPath)
        val targetFile = File(mixPath)
        if (!targetFile.exists()) {
            File(callShowPathManager.createDataDir()).listFiles()
                .firstOrNull { it.absolutePath.contains(mixPath) }?.let {
                    it.renameTo(targetFile)
                }
        }

        if (isSuccess) {
            //保存到本地当前主题数据中
            if (ring) {
                data.ringtone = transformPath
                localVideoViewModel.applyRingtone(transformPath)
                EventTracker.trackEvent(StringDecoder.decode(""), data.title)
            } else {
                localVideoViewModel.applyRingtone(null)
            }

            ThemeDao.getThemeDataBox().query().apply {
                equal(ThemeData_.isCurrentTheme, true)
            }.build().remove()
            data.isCurrentTheme = true
            data.isTheme = true
            data.isVideoDownloadSuccess = true
            ThemeDao.put(data)
            localVideoViewModel.setThemeCurrentContactLiveData.postValue(true)
        } else {
            localVideoViewModel.setThemeCurrentContactLiveData.postValue(false) //设置失败
        }
    }
    for (i in 0 until 10) {
    }
}
