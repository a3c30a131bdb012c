/*
 * Receives the downloaded ringtone from the repository flow, copies it from the id-based download
 * path to a path named after the song, and hands that path to RingtoneViewModel.applyRingtone. A
 * null file or a failed copy instead tracks an event and posts a failed RingtoneSettingState for
 * the same list index.
 */
package com.quavafen.callmodule.ringtone.vm

import callshow.common.util.FileCopyUtil
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.bean.RingtoneSettingState
import com.quavafen.callshow.StringDecoder
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import unnamed.EventTracker
import unnamed.FileHelper
import unnamed.ThemePathManager

internal class RingtoneDownloadCollector(
    private val item: ThemeData,
    private val model: RingtoneViewModel,
    private val index: Int
) : FlowCollector<File?> {
    override suspend fun emit(file: File?) {
        if (file != null) {
            val settingFile = ThemePathManager
                .getExternalStorageFilePath(item.songName)
            // Any earlier file or folder at the song path is deleted before the copy writes there.
            FileHelper.deleteRecursively(settingFile)
            // The copy reads from the id-based path the download was written to; the emitted File
            // is only checked for null.
            val result = FileCopyUtil.copyFile(
                ThemePathManager
                    .getExternalStoragePath(item.id), settingFile, ""
            )
            if (result) {
                model.applyRingtone(index, settingFile, item)
            } else {
                EventTracker.trackEvent(StringDecoder.decode(""), item.songName, StringDecoder.decode(""))
                model.mutableSettingState.postValue(
                    RingtoneSettingState(
                        false, StringDecoder.decode(""), index
                    )
                )
            }
        } else {
            EventTracker.trackEvent(StringDecoder.decode(""), item.songName, StringDecoder.decode(""))
            model.mutableSettingState.postValue(
                RingtoneSettingState(
                    false, StringDecoder.decode(""), index
                )
            )
        }
    }
}
