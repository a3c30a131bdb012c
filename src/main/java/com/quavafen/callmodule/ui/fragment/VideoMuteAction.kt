/*
 * Invoking this mutes the fragment's video player; repeated calls simply mute it again.
 */
package com.quavafen.callmodule.ui.fragment

/**
 * 视频静音
 */
class VideoMuteAction(private val fragment: ThemeShowFragment) : () -> Unit {
    override fun invoke() {
        muteVideo()
    }

    private fun muteVideo() {
        fragment.videoPlayerView.setIsMute(true)
    }

}
