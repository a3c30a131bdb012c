/*
 * Wraps an IjkMediaPlayer behind the BaseVideoPlayer interface and forwards its events to the base
 * class's listener fields. The constructor configures the player and registers listeners once.
 * playVideo sets the source and calls prepareAsync. The prepared callback then sets bCanPlay and
 * starts playback, unless bPause is set. pause and resume toggle bPause, and resume only calls
 * start after preparation. release clears bCanPlay.
 */
package com.quavafen.callmodule.ui.media

import android.content.Context
import android.os.Build
import android.view.Surface
import android.view.SurfaceHolder
import com.blankj.utilcode.util.LogUtils
import com.quavafen.callshow.StringDecoder
import java.io.IOException
import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkVideoPlayer(context: Context) : BaseVideoPlayer() {
    /**
     * Assigned in init before any listener is registered, so every override can use it without a
     * null check.
     */
    private lateinit var mIjkPlayer: AbstractMediaPlayer

    /**
     * Preparation is asynchronous, so playback starts here rather than in playVideo. For example,
     * if pause runs before preparation ends, bPause is true here and nothing starts. A later
     * resume clears it and starts the player, because bCanPlay is now true.
     */
    private val mOnPreparedListener =
            IMediaPlayer.OnPreparedListener { mp ->
                mOnVideoPreparedListener?.onPrepared()
                bCanPlay = true
                if (!bPause) {
                    mIjkPlayer.start()
                }

                for (s in 0 until 10) {
                }
            }

    init {
        // Options are set on the concrete IjkMediaPlayer before it is stored as
        // AbstractMediaPlayer. They are applied before any data source is set or prepared.
        val player = IjkMediaPlayer()
        // Option categories: 1 = format, 2 = codec, 4 = player
        player.setOption(1, StringDecoder.decode(""), 1)
        player.setOption(1, StringDecoder.decode(""), 10240)
        player.setOption(1, StringDecoder.decode(""), 1)
        player.setOption(4, StringDecoder.decode(""), 5)
        player.setOption(4, StringDecoder.decode(""), 512000)
        player.setOption(4, StringDecoder.decode(""), 60)
        player.setOption(4, StringDecoder.decode(""), 7)
        player.setOption(4, StringDecoder.decode(""), 1)
        player.setOption(4, StringDecoder.decode(""), 1)
        player.setOption(4, StringDecoder.decode(""), 842225234)
        player.setOption(4, StringDecoder.decode(""), 1)
        player.setOption(4, StringDecoder.decode(""), 0)
        player.setOption(1, StringDecoder.decode(""), 0)
        player.setOption(2, StringDecoder.decode(""), 8)
        player.setOption(1, StringDecoder.decode(""), 100)
        player.setOption(4, StringDecoder.decode(""), 0)
        mIjkPlayer = player

        // Each base listener field is nullable and forwarded with a safe call, so an event with no
        // listener attached is dropped.
        mIjkPlayer.setOnPreparedListener(mOnPreparedListener)
        mIjkPlayer.setOnVideoSizeChangedListener { mp, width, height, sar_num, sar_den ->
            mOnVideoSizeChangedListener?.onVideoSizeChanged(width, height)
        }
        // Only the rendering-start and buffering start/end codes are forwarded, and all other
        // codes are ignored. Returning false reports the info as unhandled.
        mIjkPlayer.setOnInfoListener { mediaPlayer, what, arg2 ->
            when (what) {
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> mOnVideoStateListener?.onRenderingStart()
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> mOnVideoStateListener?.onBufferingStart()
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> mOnVideoStateListener?.onBufferingEnd()
            }
            false
        }
        mIjkPlayer.setOnSeekCompleteListener { mediaPlayer ->
            mOnVideoCompleteListener?.onCompletion()
        }
    }

    override fun canPlay(): Boolean {
        // True only between the prepared callback and release.
        val canPlay = bCanPlay
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return canPlay
    }

    override fun getCurrentPosition(): Long {
        val currentPosition = mIjkPlayer.currentPosition
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return currentPosition
    }

    override fun getDuration(): Long {
        val duration = mIjkPlayer.duration
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return duration
    }

    override fun isPlaying(): Boolean {
        val playing = mIjkPlayer.isPlaying
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return playing
    }

    override fun pause() {
        // Set before pausing so that a prepare still in flight will not auto-start playback.
        bPause = true
        mIjkPlayer.pause()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun playVideo() {
        // A blank source returns without touching the player, so bCanPlay keeps its current value.
        if (mVideoSource.isBlank()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        try {
            mIjkPlayer.dataSource = mVideoSource
            // Looping makes the clip repeat. prepareAsync returns at once, and the start happens
            // in mOnPreparedListener.
            mIjkPlayer.isLooping = true
            mIjkPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            reset()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun release() {
        mIjkPlayer.release()
        // Cleared so that resume will not call start on the released player.
        bCanPlay = false
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun reset() {
        try {
            // Stop is called only while playing, then the player is reset. Any exception is logged
            // and swallowed, so the reset inside playVideo's catch cannot throw a second time.
            if (mIjkPlayer.isPlaying) {
                mIjkPlayer.stop()
            }
            mIjkPlayer.reset()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(StringDecoder.decode(""))
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun resume() {
        // Cleared even before preparation finishes, so the prepared callback will start playback
        // once ready. Exceptions from start are discarded.
        bPause = false
        if (canPlay()) {
            try {
                mIjkPlayer.start()
            } catch (e: Exception) {
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun setDisplay(holder: SurfaceHolder) {
        // Renders to the holder's surface. setSurface is the alternative when only a Surface is
        // available.
        mIjkPlayer.setDisplay(holder)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun setSurface(surface: Surface) {
        mIjkPlayer.setSurface(surface)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun setVolume(left: Float, right: Float) {
        mIjkPlayer.setVolume(left, right)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun stopVideo() {
        // Stops without resetting, and leaves bCanPlay and bPause unchanged.
        mIjkPlayer.stop()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
