package com.quavafen.callmodule.data.repository

import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the files of themes and ringtones into the app's storage. */
class CallShowRepository {

    /** Downloads [url] into the file [path] and emits that file, or null when the download fails. */
    fun downThemeVideo(url: String, path: String): Flow<File?> = flow {
        downRun = currentCoroutineContext()[Job]
        emit(download(url, File(path)))
    }.flowOn(Dispatchers.IO)

    /** Downloads a theme's image [url] into the file [path], as [downThemeVideo] does. */
    fun downThemeImage(url: String, path: String): Flow<File?> = downThemeVideo(url, path)

    /** The theme that is set as the call show, or null. */
    fun getSettingThemeData(): ThemeData? = ThemeDao.getCurrentSettingTheme()

    /** Every theme stored on this device. */
    fun queryAllThemeData(): List<ThemeData> = ThemeDao.getThemeDataBox().all

    private suspend fun download(url: String, file: File): File? = try {
        val call = OkHttpClient().newCall(Request.Builder().url(url).build())
        coroutineScope {
            val watch = launch(start = CoroutineStart.UNDISPATCHED) {
                try { awaitCancellation() } finally { call.cancel() }
            }
            try {
                call.execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        null
                    } else {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { body.byteStream().copyTo(it) }
                        file
                    }
                }
            } finally {
                watch.cancel()
            }
        }
    } catch (e: Exception) {
        null
    }

    companion object {
        private var downRun: Job? = null

        /** The download that runs or ran last (the theme page cancels it when it closes). */
        @JvmStatic
        fun getDownRun(): Job? = downRun
    }
}
