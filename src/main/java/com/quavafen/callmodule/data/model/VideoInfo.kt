package com.quavafen.callmodule.data.model

/**
 * A video of the device's media store, as `LoadVideoListCoroutine` reads it for the custom call show.
 */
class VideoInfo {
    var id: Int = 0
    var title: String? = null
    var path: String? = null
    var size: Long = 0
    var duration: Long = 0
}
