/*
 * Both methods return an IjkVideoPlayer built with the given context, so callers get the same
 * player type from either.
 */
package com.quavafen.callmodule.ui.media

import android.content.Context

object VideoPlayerFactory {
    fun createVideoPlayer(context: Context): BaseVideoPlayer {
        return IjkVideoPlayer(context)
    }

    fun createDefaultVideoPlayer(context: Context): BaseVideoPlayer {
        return IjkVideoPlayer(context)
    }
}
