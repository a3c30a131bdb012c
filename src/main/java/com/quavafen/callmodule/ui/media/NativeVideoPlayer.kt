/*
 * Wraps an android.media.MediaPlayer behind the BaseVideoPlayer contract. Public control calls
 * only post message codes to a Handler on the main looper, so player calls run on the main thread
 * in the order they were requested. Player callbacks feed the same queue: preparation marks the
 * player playable and posts START unless a pause is pending, and completion posts REPLAY to loop
 * the clip. Callers set the source and surface, then call playVideo; the prepared flag gates START
 * and isPlaying until the next RESET or RELEASE.
 */
package com.quavafen.callmodule.ui.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder

import com.quavafen.callshow.StringDecoder

/**
 * 原生VideoPlayer （android.media.MediaPlayer）
 */
class NativeVideoPlayer : BaseVideoPlayer() {
    private var mMediaPlayer: MediaPlayer? = null

    // 播放准备就绪
    private val mPreparedListener = MediaPlayer.OnPreparedListener {
        if (null != mOnVideoPreparedListener) {
            mOnVideoPreparedListener!!.onPrepared()
        }
        // Set only here and cleared by RESET and RELEASE; START and isPlaying check it, so a start
        // requested before preparation finishes is ignored.
        bCanPlay = true
        // A pause() issued while preparing leaves bPause set, so the clip stays paused until
        // resume() posts START.
        if (!bPause) {
            mHandler?.sendEmptyMessage(START)
        }
    }

    // 播放完毕
    private val mCompletedListener = MediaPlayer.OnCompletionListener {
        // Each completion rewinds and restarts the clip through the handler instead of stopping.
        mHandler?.sendEmptyMessage(REPLAY)
    }

    // 出错
    private val mErrorListener =
       MediaPlayer.OnErrorListener { _: MediaPlayer?, _: Int, _: Int -> false }

    private var mHandlerThread: HandlerThread? = HandlerThread(StringDecoder.decode(""))
    private var mHandler: Handler? = null

    init {
        mHandlerThread?.start()

        // 创建一个Handler（运行在主线程）
        mHandler = MediaHandler(Looper.getMainLooper())

        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setOnPreparedListener(mPreparedListener)
        mMediaPlayer?.setOnCompletionListener(mCompletedListener)
        // Returning false from the error listener makes MediaPlayer call the completion listener,
        // so an error also posts REPLAY.
        mMediaPlayer?.setOnErrorListener(mErrorListener)
        mMediaPlayer?.setOnVideoSizeChangedListener { _: MediaPlayer?, width: Int, height: Int ->
            if (null != mOnVideoSizeChangedListener) {
                mOnVideoSizeChangedListener!!.onVideoSizeChanged(width, height)
            }
        }
        // Only these three codes are forwarded; returning false leaves info events otherwise
        // unhandled.
        mMediaPlayer?.setOnInfoListener { _: MediaPlayer?, what: Int, _: Int ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> if (null != mOnVideoStateListener) {
                    mOnVideoStateListener!!.onRenderingStart()
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> if (null != mOnVideoStateListener) {
                    mOnVideoStateListener!!.onBufferingStart()
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> if (null != mOnVideoStateListener) {
                    mOnVideoStateListener!!.onBufferingEnd()
                }
            }
            false
        }
    }

    override fun playVideo() {
        // Nothing is posted when the source is null or empty.
        if (TextUtils.isEmpty(mVideoSource)) {
            return
        }
        mHandler?.sendEmptyMessage(PLAY)
    }

    override fun stopVideo() {
        mHandler?.sendEmptyMessage(STOP)
    }

    override fun reset() {
        mHandler?.sendEmptyMessage(RESET)
    }

    override fun canPlay(): Boolean {
        return bCanPlay
    }

    override fun pause() {
        // The flag is set before posting, so a prepared callback handled before PAUSE sees it and
        // does not auto-start.
        bPause = true
        mHandler?.sendEmptyMessage(PAUSE)
    }

    override fun resume() {
        bPause = false
        mHandler?.sendEmptyMessage(START)
    }

    override fun release() {
        mHandler?.sendEmptyMessage(RELEASE)
    }

    override fun isPlaying(): Boolean {
        var playing = false
        // MediaPlayer.isPlaying throws IllegalStateException in some states, so it is queried only
        // after preparation, and any exception yields false.
        if (null != mMediaPlayer && canPlay()) {
            try {
                playing = null != mMediaPlayer && mMediaPlayer!!.isPlaying
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return playing
    }

    override fun getDuration(): Long {
        // MediaPlayer reports the duration in milliseconds.
        return (if (null != mMediaPlayer) mMediaPlayer!!.duration else 0).toLong()
    }

    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun setSurface(surface: Surface) {
        if (null != mMediaPlayer) {
            mMediaPlayer!!.setSurface(surface)
        }
    }

    override fun setDisplay(holder: SurfaceHolder) {
        if (null != mMediaPlayer) {
            mMediaPlayer!!.setDisplay(holder)
        }
    }

    override fun setVolume(left: Float, right: Float) {
        mMediaPlayer!!.setVolume(left, right)
    }

    /**
     * Runs on the looper it is given; the constructor passes the main looper.
     */
    inner class MediaHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PLAY -> if (null != mMediaPlayer) {
                    try {
                        // setDataSource is valid only on an idle player, so a second PLAY without
                        // RESET throws and is only logged.
                        mMediaPlayer?.setDataSource(mVideoSource)
                        mMediaPlayer?.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                STOP -> if (null != mMediaPlayer) {
                    val player = mMediaPlayer
                    if (player != null) {
                        // Only a player that is currently playing is stopped; a paused or
                        // still-preparing player is left unchanged.
                        if (player.isPlaying) {
                            mMediaPlayer?.stop()
                        }
                    }
                }
                PAUSE -> mMediaPlayer?.pause()
                START -> if (null != mMediaPlayer && canPlay()) {
                    mMediaPlayer?.start()
                }
                RESET -> if (null != mMediaPlayer) {
                    try {
                        // isPlaying() also checks the prepared flag and catches exceptions, unlike
                        // the direct check in STOP.
                        if (isPlaying()) {
                            mMediaPlayer?.stop()
                        }
                        mMediaPlayer?.reset()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Cleared even if reset threw, so START is ignored until a new PLAY finishes
                    // preparing.
                    bCanPlay = false
                }
                RELEASE -> if (null != mMediaPlayer) {
                    mMediaPlayer?.release()
                    bCanPlay = false
                }
                REPLAY -> if (null != mMediaPlayer) {
                    try {
                        // Rewinding to 0 and then starting replays from the beginning; a player in
                        // the wrong state throws IllegalStateException, which is logged.
                        mMediaPlayer?.seekTo(0)
                        mMediaPlayer?.start()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used only as distinct Message.what codes; the values are never combined as bits here.
         */
        private const val PLAY = 2
        private const val STOP = 4
        private const val START = 8
        private const val PAUSE = 16
        private const val RELEASE = 32
        private const val REPLAY = 64
        private const val RESET = 128
    }
}
