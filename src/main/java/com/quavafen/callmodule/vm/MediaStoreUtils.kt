package com.quavafen.callmodule.vm

import android.content.Context
import android.media.MediaScannerConnection

/** Tells the media store about files that the app saved, so that the gallery shows them. */
object MediaStoreUtils {

    /** [type]: 1 a video saved under the public folder, 3 one saved in the app's call folder; the scan is the same. */
    fun notifySystem(context: Context, path: String, type: Int) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    fun scanPhotoToAlbum(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
