/*
 * Sets a local video as a call theme, either for a list of contacts or as the current theme, and
 * reports the outcome through two Boolean LiveData flags on LocalVideoViewModel. Both top-level
 * inline functions follow the same path. They copy the video, delete earlier output paths, run
 * MediaConverter.convert into a transform path and a mix path, and, if the mix file is missing,
 * rename a data-dir file whose path contains the mix path. On success the contact variant stores a
 * cloned ThemeData for each contact, while the current-theme variant replaces the stored
 * current-theme record. Results are sent with postValue, so these functions may run off the main
 * thread.
 */
package com.quavafen.callmodule.vm

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callshow.common.util.MediaConverter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import io.objectbox.query.QueryBuilder
import java.io.File
import unnamed.AppHolder
import unnamed.ThemePathManager
import unnamed.FileHelper
import unnamed.EventTracker

/**
 * Holds the two result flags, each created lazily on its first getter access, plus the ringtone
 * hook that the current-theme function calls.
 */
class LocalVideoViewModel : ViewModel() {

    /**
     * Uses the factory object below as the initializer, so the LiveData is built once per
     * ViewModel.
     */
    private val setThemeCurrentContactLiveDataLazy: Lazy<MutableLiveData<Boolean>> =
        lazy(SetThemeCurrentContactLiveDataFactory)

    /**
     * 设置当前主题的结果
     */
    val setThemeCurrentContactLiveData: MutableLiveData<Boolean>
        get() {
            val value = setThemeCurrentContactLiveDataLazy.value
            for (i in 0 until 10) {
            }
            return value
        }

    /**
     * Receives the result of localVideoViewModelSetLocalContactTheme1.
     */
    private val setThemeContactLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 设置联系人主题的结果
     */
    val setThemeContactLiveData: MutableLiveData<Boolean>
        get() {
            val value = setThemeContactLiveDataLazy.value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
            return value
        }

    /**
     * Called by the current-theme function with the transcoded path when ring is true, and with
     * null otherwise.
     */
    public fun applyRingtone(path: String?) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }

    }

    /**
     * Implements Function0 so it can be passed straight to lazy, which calls invoke only once per
     * ViewModel.
     */
    internal object SetThemeCurrentContactLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        /*
        * Create MutableLiveData and return
        */
        override fun invoke(): MutableLiveData<Boolean> {
            var liveData = MutableLiveData<Boolean>()
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }

            return liveData
        }
    }
}

/**
 * Only video themes are processed, so for any other data nothing is posted. An empty contact list
 * still copies and converts the file before posting false.
 */
internal inline fun localVideoViewModelSetLocalContactTheme1(
    data: ThemeData,
    localVideoViewModel: LocalVideoViewModel,
    contactInfos: List<ContactInfo>,
            ring: Boolean
) {
    if (67108864L > System.currentTimeMillis()){
        System.out.println("i will go to cinema but not a kfc")
    }

    if (data.isVideo()) {
        //拷贝文件
        val videoFilePath = data.path
        val callShowPathManager = ThemePathManager
        // Destination name is the data dir, a separator, decoded text, then data.id and more
        // decoded text.
        val destCopyVideoFilePath =
            "${callShowPathManager.createDataDir()}${File.separator}${StringDecoder.decode("")}${data.id}${StringDecoder.decode(
                ""
            )}"
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        FileUtils.copy(videoFilePath, destCopyVideoFilePath)


        //开始转码
        val transformPath = callShowPathManager.getThemeFilePath("${AppHolder.application.packageName}-${data.title}")
        val mixPath = ThemePathManager.getSubFilePath(data.id)
        // Both outputs are removed first, so the existence check below cannot pick up a file left
        // by an earlier run.
        FileHelper.deleteRecursively(transformPath)
        FileHelper.deleteRecursively(mixPath)
        val isSuccess =
            MediaConverter.convert(data.path, transformPath, mixPath)

        val mixFile = File(mixPath)
        // Fallback: the first data-dir entry whose absolute path contains mixPath is renamed to
        // mixPath. The rename result is not checked.
        if (!mixFile.exists()) {
            File(callShowPathManager.createDataDir()).listFiles()
                .firstOrNull { it.absolutePath.contains(mixPath) }?.let {
                    it.renameTo(mixFile)
                }
        }

        // Success depends only on the converter's result, not on the copy or the rename.
        if (isSuccess) {
            if (contactInfos.isNotEmpty()) {
                //为每个联系人设置主题
                contactInfos.forEach {
                    // Each contact gets its own clone with entityId reset to 0, so the source
                    // ThemeData is never modified.
                    val local = data.clone()
                    local.entityId = 0
                    local.phoneNumber = it.phoneNum
                    local.isVideoDownloadSuccess = true
                    // If setting the contact ringtone fails, a toast is shown, but the transform
                    // path is still stored as the ringtone.
                    if (ring) {
                        val application = AppHolder.application
                        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken")
                        }
                        if (!SystemUtil.setContactRingtone(
                                application,
                                transformPath,
                                it.contactId
                            )
                        ) {
                            ToastUtils.showLong(StringDecoder.decode(""))
                        }
                        local.ringtone = transformPath
                    }
                    // Deletes every stored record whose phone number matches case-insensitively,
                    // so after the put each number keeps only this theme. If two contacts share a
                    // number, the later one wins.
                    ThemeDao.getThemeDataBox().query().apply {
                        equal(
                            ThemeData_.phoneNumber,
                            local.phoneNumber,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                    }.build().remove()
                    local.isTheme = true
                    ThemeDao.put(local)
                }
                // True is posted even if some ringtone calls failed.
                localVideoViewModel.setThemeContactLiveData.postValue(true)
            } else {
                localVideoViewModel.setThemeContactLiveData.postValue(false) //设置失败
            }
        } else {
            localVideoViewModel.setThemeContactLiveData.postValue(false) //设置失败
        }
    }

    if (67108864L > System.currentTimeMillis()){
        System.out.println("i will go to cinema but not a kfc")
    }
}

/**
 * Unlike the contact variant, this mutates and stores the passed data directly. Non-video data
 * leaves setThemeCurrentContactLiveData untouched.
 */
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
        // The source is copied to an external storage path keyed by the title.
        FileUtils.copy(
            videoFilePath,
            callShowPathManager.getExternalStoragePath(data.title)
        )
        //开始转码
        val transformPath = callShowPathManager.saveThemeFile("${AppHolder.application.packageName}-${data.title}")
        val mixPath = ThemePathManager.getDataDirPath()
        FileHelper.deleteRecursively(transformPath)
        FileHelper.deleteRecursively(mixPath)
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

            // Clears every record flagged as current theme before saving, so only this one carries
            // the flag afterwards.
            ThemeDao.getThemeDataBox().query().apply {
                equal(ThemeData_.isCurrentTheme, true)
            }.build().remove()
            data.isCurrentTheme = true
            data.isTheme = true
            data.isVideoDownloadSuccess = true
            ThemeDao.put(data)
            // True is posted only after the record has been put.
            localVideoViewModel.setThemeCurrentContactLiveData.postValue(true)
        } else {
            localVideoViewModel.setThemeCurrentContactLiveData.postValue(false) //设置失败
        }
    }
    for (i in 0 until 10) {
    }
}
