/*
 * Downloads the current theme's video for the album. With no theme it posts false to
 * downloadLiveData and shows a toast. Otherwise AlbumVideoCollector collects the repository flow,
 * which saves to the external storage path when the contact list is empty and to the call file
 * path when it is not.
 */
package com.quavafen.callmodule.vm

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callshow.StringDecoder
import unnamed.ThemePathManager

internal suspend fun downloadVideoInAlbumCoroutine(
    model: ThemeShowViewModel,
    activity: FragmentActivity
) {
    if (model.currentTheme == null) {
        model.downloadLiveData.postValue(false)
        ToastUtils.showShort(StringDecoder.decode(""))
        return
    }

    // Non-video themes return without posting anything to downloadLiveData.
    if (!model.currentTheme!!.isVideo()) {
        return
    }

    // Without contacts the video goes to external storage, otherwise to the call file path
    CallShowRepository().downThemeVideo(
        model.currentTheme!!.videoUrl,
        if (model.getContactList().isEmpty()) {
            ThemePathManager.instance
                .getExternalStoragePath(model.currentTheme!!.id)
        } else {
            ThemePathManager.instance
                .getCallFilePath(model.currentTheme!!.id)
        }
    ).collect(AlbumVideoCollector(model, activity))
}
