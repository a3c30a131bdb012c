/*
 * Queries external MediaStore videos with a fixed projection, selection and sort order, then maps
 * each row to a VideoInfo and posts the finished list to CustomViewModel. It runs synchronously,
 * so callers launch it off the main thread. Any exception during the query or the mapping posts an
 * empty list instead.
 */
package com.quavafen.callmodule.custom.vm

import android.content.Context
import android.provider.MediaStore
import com.quavafen.callmodule.data.model.VideoInfo
import com.quavafen.callshow.StringDecoder

internal class LoadVideoListCoroutine(private val context: Context, private val viewModel: CustomViewModel) {
    fun run() {
        val list = mutableListOf<VideoInfo>()
        val projection = arrayOf(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val selection = StringDecoder.decode("")
        val selectionArgs =
            arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            )
        val sortOrder = StringDecoder.decode("")
        try {
            // A null cursor leaves the live data untouched
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                val titleColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                val dataColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                val sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                val durationColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                // Each row becomes one VideoInfo in cursor order, which follows the sort order,
                // and a cursor with no rows posts an empty list.
                while (cursor.moveToNext()) {
                    val videoInfo = VideoInfo().apply {
                        id = cursor.getInt(idColumn)
                        title = cursor.getString(titleColumn)
                        path = cursor.getString(dataColumn)
                        size = cursor.getLong(sizeColumn)
                        duration = cursor.getLong(durationColumn)
                    }
                    list.add(videoInfo)
                }
                cursor.close()
                // postValue is needed because this runs on a background thread, and the list is
                // posted once, after every row is read.
                viewModel.mutableVideos.postValue(list)
            }
        } catch (e: Exception) {
            viewModel.mutableVideos.postValue(mutableListOf())
        }
    }
}
