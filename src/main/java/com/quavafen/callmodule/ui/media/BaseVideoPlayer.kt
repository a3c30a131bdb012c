/*
 * Defines the contract a concrete video player fulfils: playback control, surface or holder
 * attachment, and position and duration queries. The base keeps the shared state that subclasses
 * read and update: the source path, four optional listeners and the can-play and pause flags. The
 * setters here only store values. Nothing in this class calls a listener, so firing prepared,
 * size, completion and buffering events is left to subclasses. Callers set the source and
 * listeners before starting playback so the subclass can see them.
 */
package com.quavafen.callmodule.ui.media

import android.view.Surface
import android.view.SurfaceHolder

abstract class BaseVideoPlayer {

    abstract fun reset()

    abstract fun pause()

    abstract fun isPlaying(): Boolean

    abstract fun setDisplay(holder: SurfaceHolder)

    abstract fun getDuration(): Long

    abstract fun getCurrentPosition(): Long

    abstract fun release()

    abstract fun resume()

    abstract fun setVolume(leftVolume: Float, rightVolume: Float)

    abstract fun stopVideo()

    abstract fun setSurface(surface: Surface)

    abstract fun playVideo()

    abstract fun canPlay(): Boolean

    /**
     * All listeners stay null until their setter runs, so subclasses must null-check before
     * invoking them.
     */
    protected var mOnVideoPreparedListener: OnVideoPreparedListener? = null

    protected var mOnVideoSizeChangedListener: OnVideoSizeChangedListener? = null

    protected var mOnVideoCompleteListener: OnVideoCompleteListener? = null

    protected var mOnVideoStateListener: OnVideoStateListener? = null

    /**
     * Empty until setVideoSource is called; subclasses read it when they open the media.
     */
    protected var mVideoSource: String = ""

    /**
     * Both flags start false and are only changed by subclasses, which use them to track readiness
     * and pause state.
     */
    protected var bCanPlay = false

    protected var bPause = false

    /**
     * 设置播放视频的路径(本地和URL)
     * @param path
     */
    open fun setVideoSource(path: String) {
        // Only records the path; loading or playback starts elsewhere in the subclass.
        mVideoSource = path
    }

    open fun setOnVideoCompleteListener(videoCompleteListener: OnVideoCompleteListener) {
        mOnVideoCompleteListener = videoCompleteListener
    }

    open fun setOnVideoPreparedListener(videoPreparedListener: OnVideoPreparedListener) {
        mOnVideoPreparedListener = videoPreparedListener
    }

    open fun setOnVideoSizeChangedListener(videoSizeChangedListener: OnVideoSizeChangedListener) {
        mOnVideoSizeChangedListener = videoSizeChangedListener
    }

    open fun setOnVideoStateListener(videoStateListener: OnVideoStateListener) {
        mOnVideoStateListener = videoStateListener
    }

    //播放完毕
    interface OnVideoCompleteListener {
        fun onCompletion()
    }

    //准备播放
    interface OnVideoPreparedListener {
        fun onPrepared()
    }

    interface OnVideoSizeChangedListener {
        fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int)
    }

    interface OnVideoStateListener {
        fun onBufferingStart() //开始网络缓冲.

        fun onBufferingEnd() //结束网络缓冲.

        fun onRenderingStart() //开始渲染视频内容.
    }

}
