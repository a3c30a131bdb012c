/*
 * Wraps a BaseVideoPlayer, created as an IjkVideoPlayer, in a layout whose binding holds a
 * TextureView and a play-button image. start resolves a theme's video URL through VideoCacheHelper
 * on an IO coroutine. Then, under a lock on the player, it resets the player, applies the shared
 * mute flag and begins playback; the newest start wins because older coroutines drop out once data
 * has changed. The TextureView's surface goes to the player once available, and the player's size,
 * prepared, rendering and buffering events go to the texture view, the load-complete Runnable and
 * the registered OnVideoStateListeners. Pausing keeps two flags: isPause for ordinary pauses and
 * isUserPause, which blocks pause() and onResume() until cleared.
 */
package com.quavafen.callmodule.ui.media

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import callshow.common.util.AudioFocusListenerHolder

import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ViewVideoPlayerBinding
import com.quavafen.callmodule.ui.view.BaseConstraintLayout
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.VideoCacheHelper
import com.quavafen.callshow.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 播放器封装
 */
class VideoPlayerView : BaseConstraintLayout<ViewVideoPlayerBinding> {
    /**
     * Theme most recently passed to start. Coroutines compare it by reference to drop stale loads,
     * and while it is null isPlaying reports false.
     */
    private var data: ThemeData? = null
    private lateinit var player: BaseVideoPlayer
    /**
     * Set by both pause overloads and cleared by onResume(). The prepared callback checks it so
     * that a pause requested during loading is applied again.
     */
    private var isPause = false
    /**
     * While true, pause() and onResume() return at once; only pause(Boolean) and onResume(Boolean)
     * change it.
     */
    private var isUserPause = false
    private lateinit var mPlayBtnAnimator: ObjectAnimator
    private var loadCompleteListener: Runnable? = null
    private var onVideoPrepared: OnVideoPrepared? = null
    /**
     * Index from the two-argument start, passed to every state callback; the one-argument start
     * keeps the previous value.
     */
    private var position = 0
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initPlayBtnAnimator() {
        // Builds a 150 ms accelerating pop for the play button: two properties run through
        // keyframes 4.0, 0.8 and 1, dipping below 1 before settling there, and a third runs from 0
        // to 1.
        mPlayBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding!!.mPlayBtnImg,
            PropertyValuesHolder.ofFloat(StringDecoder.decode(""),
                *floatArrayOf(4.0f, 0.8f, 1f)
            ),
            PropertyValuesHolder.ofFloat(StringDecoder.decode(""),
                *floatArrayOf(4.0f, 0.8f, 1f)
            ),
            PropertyValuesHolder.ofFloat(StringDecoder.decode(""), 0f, 1f)
        )
        mPlayBtnAnimator!!.setDuration(150)
        mPlayBtnAnimator!!.setInterpolator(AccelerateInterpolator())
    }

    /**
     * 监听
     */
    interface OnVideoStateListener {
        fun onRenderingStart(position: Int)
        fun onBufferingStart(position: Int)
        fun onBufferingEnd(position: Int)
        fun onUserPause()
        fun onUserResume()
    }

    /**
     * Listeners for rendering, buffering and user pause/resume events, called in the order they
     * were added.
     */
    private val mOnVideoStateListeners: ArrayList<OnVideoStateListener> = ArrayList()

    private fun notifyPause() {
        for (l in mOnVideoStateListeners) {
            l.onUserPause()
        }
    }

    private fun notifyResume() {
        for (l in mOnVideoStateListeners) {
            l.onUserResume()
        }
    }


    /**
     * 资源加载完成监听
     */
    interface OnVideoPrepared {
        fun onPrepared()
    }


    override fun getLayoutId(): Int =
        R.layout.view_video_player

    override fun init(context: Context, attrs: AttributeSet?) {
        // The player is created before anything else here because every listener below is attached
        // to it.
        player = IjkVideoPlayer(context)
        initPlayBtnAnimator()
        player.setOnVideoSizeChangedListener(object : BaseVideoPlayer.OnVideoSizeChangedListener {
            override fun onVideoSizeChanged(mVideoWidth: Int, mVideoHeight: Int) {
                binding!!.mTextureView.onVideoSizeChanged(mVideoWidth, mVideoHeight)
            }
        })

        // Surface hookup happens through this listener, so the player can only render once the
        // TextureView reports its surface available.
        binding!!.mTextureView.setSurfaceTextureListener(surfaceTextureListener)

        player.setOnVideoPreparedListener(object : BaseVideoPlayer.OnVideoPreparedListener {
            override fun onPrepared() {
                onLoadCompleteListener()
                // pause() only acts when the player reports playing, so a pause issued during
                // loading found nothing to stop and is repeated here.
                if (isPause) {
                    pause()
                }
            }
        })
        // Each relayed event carries the stored position, letting listeners tell which item it
        // belongs to.
        player.setOnVideoStateListener(object : BaseVideoPlayer.OnVideoStateListener {
            override fun onRenderingStart() {
                for (l in mOnVideoStateListeners) {
                    l.onRenderingStart(position)
                }
            }

            override fun onBufferingStart() {
                for (l in mOnVideoStateListeners) {
                    l.onBufferingStart(position)
                }
            }

            override fun onBufferingEnd() {
                for (l in mOnVideoStateListeners) {
                    l.onBufferingEnd(position)
                }
            }
        })
    }

    override fun initBinding() {
        super.initBinding()
        // Inflated with no parent and attachToParent false.
        binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context), null, false)
    }
    /**
     * 加载完成监听
     */
    fun setLoadCompleteListener(
        preparedListener: Runnable,
        coverImg: ImageView
    ) {
        loadCompleteListener = preparedListener
    }

    fun setLoadCompleteListener(preparedListener: Runnable) {
        loadCompleteListener = preparedListener
    }

    private fun onLoadCompleteListener() {
        loadCompleteListener?.run()
    }

    /**
     * 播放视频
     */
    fun start(data: ThemeData, position: Int) {
        // data is set before the coroutine starts so the coroutine can spot a newer call: after
        // start(A) then start(B), A's block sees data === B and returns without touching the
        // player.
        this.data = data
        this.position = position
        val url = data.videoUrl
        // An empty URL returns after data has already changed, so any pending load for an earlier
        // theme also drops out, while current playback keeps running.
        if (url.isEmpty()) {
            return
        }
        requestAudioFocus()
        GlobalScope.launch(Dispatchers.IO) {
            // The URL is resolved on the IO dispatcher, before the lock is taken.
            val safeUrl = VideoCacheHelper.getPlayableUrl(url)
            val videoUrl = safeUrl
            // 换源在播放器上依次进行，后一次 start 的视频为准
            synchronized(player) {
                // The check and the reset sit inside one lock on the player so two starts cannot
                // interleave their reset, setSource and play steps.
                if (this@VideoPlayerView.data !== data) return@launch
                player.reset()
                setIsMute(VideoItemView.isMute)
                try {
                    player.setVideoSource(videoUrl)
                    player.playVideo()
                    // The coroutine runs on an IO thread, so the view change is posted to the
                    // view's thread.
                    binding!!.mPlayBtnImg.post { binding!!.mPlayBtnImg.visibility = View.GONE }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure the load-complete Runnable still runs, so callers waiting for it
                    // are notified.
                    onLoadCompleteListener()
                }
            }

        }
    }

    /**
     * Same flow as start(data, position), but position stays as it was.
     */
    fun start(data: ThemeData) {
        this.data = data
        var url = data.videoUrl
        if (TextUtils.isEmpty(url)) return
        requestAudioFocus()
        GlobalScope.launch(Dispatchers.IO) {
            url = VideoCacheHelper.getPlayableUrl(url)
            synchronized(player) {
                if (this@VideoPlayerView.data !== data) return@launch
                player.reset()
                setIsMute(VideoItemView.isMute)
                try {
                    player.setVideoSource(url)
                    player.playVideo()
                    binding!!.mPlayBtnImg.post { binding!!.mPlayBtnImg.visibility = View.GONE }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onLoadCompleteListener()
                }
            }
        }
    }


    /**
     * 申请音频焦点
     */
    private fun requestAudioFocus() {
        // Requests long-term focus on the music stream with the shared holder listener; release
        // abandons focus with that same listener.
        val audioManager = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.requestAudioFocus(
            AudioFocusListenerHolder.listener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }


    /**
     * surfaceTexture 监听
     */
    private val surfaceTextureListener: TextureView.SurfaceTextureListener
        get() = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                try {
                    // The surface is wrapped on every availability callback, so a recreated
                    // texture is handed to the player again.
                    player.setSurface(Surface(surface))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

    /**
     * 设置是不是静音
     *
     * @param isMute
     */
    fun setIsMute(isMute: Boolean) {
        // Volume 0 on both channels mutes; otherwise both channels get full volume 1.
        if (isMute) {
            player!!.setVolume(0f, 0f)
        } else {
            player!!.setVolume(1f, 1f)
        }
    }


    /**
     * 播放
     */
    fun onResume() {
        // A user pause blocks ordinary resumes; only onResume(true) lifts it.
        if (isUserPause) return
        isPause = false
        synchronized(player) {
            // Listeners are notified only when playback actually restarts, not when it was already
            // playing.
            if (!player.isPlaying()) {
                notifyResume()
                player.resume()
                setIsMute(VideoItemView.isMute)
                //播放开始后申请音频焦点
                requestAudioFocus()
                binding!!.mPlayBtnImg.visibility = View.GONE
            }
        }
    }

    /**
     * 播放
     */
    fun onResume(cancelUserPause: Boolean) {
        // onResume(true) clears the user lock and resumes; onResume(false) sets the lock, so the
        // following onResume() returns without playing.
        isUserPause = !cancelUserPause
        onResume()
    }

    /**
     * 暂停
     */
    fun pause() {
        // An ordinary pause does not override a user pause, and listeners hear only of pauses that
        // actually stop playback.
        if (isUserPause) return
        isPause = true
        synchronized(player) {
            if (player.isPlaying()) {
                notifyPause()
                player.pause()
            }
        }
    }

    /**
     * 用户点击暂停
     */
    fun pause(isUserPause: Boolean) {
        // pause(false) clears the lock but still pauses and shows the animated play button;
        // neither case notifies listeners.
        this.isUserPause = isUserPause
        isPause = true
        synchronized(player) {
            if (player.isPlaying()) {
                player.pause()
                binding!!.mPlayBtnImg.visibility = View.VISIBLE
                mPlayBtnAnimator!!.start()
            }
        }
    }

    val isPlaying: Boolean
        get() = if (data == null) {
            false
        } else player.isPlaying()

    /**
     * Uses equals on the theme, unlike the reference check in start, so an equal but different
     * ThemeData instance also counts.
     */
    fun isPlaying(themeData: ThemeData): Boolean {
        return if (data == null) {
            false
        } else themeData == data && player.isPlaying()
    }

    val duration: Long
        get() = player.getDuration()

    fun setOnVideoPrepared(onVideoPrepared: OnVideoPrepared) {
        this.onVideoPrepared = onVideoPrepared
    }

    fun forcePause() {
        // Calls the player directly: no flags change, no lock is taken and no listeners are told.
        player.pause()
    }

    fun addOnVideoStateListener(l: OnVideoStateListener) {
        mOnVideoStateListeners.add(l)
    }

    fun removeVideoStateListener(l: OnVideoStateListener) {
        mOnVideoStateListeners.remove(l)
    }

    fun removeAllVideoStateListener() {
        mOnVideoStateListeners.clear()
    }

    private fun updateTextureViewSize(mVideoWidth: Double, mVideoHeight: Double) {
        val viewWidth = binding!!.mTextureView.width
        val viewHeight = binding!!.mTextureView.height
        val px = viewWidth / 2
        val py = viewHeight / 2
        val matrix = Matrix()
        val sx1 = 1.0f * viewWidth / mVideoWidth
        val sy1 = 1.0f * viewHeight / mVideoHeight
        val pro = Math.max(sx1, sy1)
        val sx = pro / sx1
        val sy = pro / sy1

        // 视频宽高分别/最大倍数计算出优化后的宽高
        matrix.setScale(sx.toFloat(), sy.toFloat(), px.toFloat(), py.toFloat())
        binding!!.mTextureView.setTransform(matrix)
    }

    fun release() {
        // Releases the player, then gives up the audio focus taken by start and onResume.
        player.release()
        val audioManager = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(AudioFocusListenerHolder.listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun reset() {
        // Resets only the player; data, position and the pause flags keep their values.
        player.reset()
    }
}
