package com.quavafen.callmodule.ringtone.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.bean.PlayingState
import com.quavafen.callmodule.ui.media.BaseVideoPlayer
import com.quavafen.callmodule.ui.media.IjkVideoPlayer
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EventTracker

class RingtonePlayingViewModel(application: Application) : AndroidViewModel(application),
    DefaultLifecycleObserver {

    private val player: Lazy<IjkVideoPlayer> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IjkVideoPlayer(getApplication<Application>()).apply {
            setOnVideoCompleteListener(object : BaseVideoPlayer.OnVideoCompleteListener {
                override fun onCompletion() = onVideoCompleted()
            })
        }
    }

    init {
        startProgressUpdates()
    }

    private val playingStateData = MutableLiveData<PlayingState>(PlayingState(0, false, 0))

    private val playingState: LiveData<PlayingState> = playingStateData

    private val songNameData = MutableLiveData<String>()

    private val songName: LiveData<String> = songNameData

    private val progressData = MutableLiveData<Float>()

    private val progress: LiveData<Float> = progressData

    private val themeList = mutableListOf<ThemeData>()

    private var currentTheme: ThemeData? = null

    private var currentIndex = 0
    private var categoryId: Int = -1

    // Polls the playback position every 100 ms and publishes it as a fraction of the duration
    private fun startProgressUpdates() {
        viewModelScope.launch(Dispatchers.Main) {
            while (true) {
                delay(100L)
                if (getPlayer().isPlaying()) {
                    progressData.postValue(getPlayer().getCurrentPosition() / getPlayer().getDuration().toFloat())
                }
            }
        }
    }

    private fun onVideoCompleted() {
        EventTracker.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, 10)
        advanceTheme()
    }


    fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId
    }

    fun getSongName(): LiveData<String> {
        return songName
    }

    fun setThemes(
        categoryId: Int,
        themes: List<ThemeData>,
        index: Int,
        playNow: Boolean = false
    ) {
        if (this.categoryId == categoryId) {
            this.themeList.clear()
            this.themeList.addAll(themes)
            currentIndex = index
            if (playNow) {
                if (index !in themes.indices) return
                currentTheme = themes[index]
                songNameData.postValue(currentTheme?.songName)
                return
            }
        } else {
            if (playNow) return
            this.categoryId = categoryId
            this.themeList.clear()
            this.themeList.addAll(themes)
            currentIndex = index
        }
    }

    fun playOrResume() {
        if (getPlayer().canPlay()) {
            playingStateData.postValue(PlayingState(categoryId, true, currentIndex))
            getPlayer().resume()
        } else {
            currentTheme?.also {
                playTheme(categoryId, it)
            }
        }
    }

    fun getPlayer(): IjkVideoPlayer = player.value

    fun playNext() {
        advanceTheme()
    }

    private fun advanceTheme() {
        if (themeList.isNotEmpty()) {
            do {
                currentIndex++
                if (currentIndex >= themeList.size) {
                    currentIndex = 0
                }
            } while (themeList[currentIndex].advertisement != null)
            playTheme(categoryId, themeList[currentIndex])
        }
    }

    fun playTheme(categoryId: Int, it: ThemeData) {
        this.categoryId = categoryId
        currentTheme = it
        playingStateData.postValue(PlayingState(categoryId, true, currentIndex))
        progressData.postValue(0f)
        songNameData.postValue(it.songName)
        getPlayer().reset()
        getPlayer().setVideoSource(it.videoUrl)
        getPlayer().playVideo()
    }

    fun updateThemes(categoryId: Int, themes: List<ThemeData>) {
        if (this.categoryId == categoryId) {
            this.themeList.clear()
            this.themeList.addAll(themes)
        }
    }

    fun pausePlayback() {
        if (currentIndex >= 0) {
            playingStateData.postValue(PlayingState(categoryId, false, currentIndex))
        }
        getPlayer().pause()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        if (getPlayer().isPlaying()) {
            EventTracker.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, 10)
            pausePlayback()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    fun getProgress(): LiveData<Float> {
        return progress
    }

    fun playPrevious() {
        if (themeList.isNotEmpty()) {
           do {
               currentIndex--
               if (currentIndex <= -1) {
                   currentIndex = themeList.size - 1
               }
           } while (themeList[currentIndex].advertisement != null)
            playTheme(categoryId, themeList[currentIndex])
        }
    }

    fun getPlayingState(): LiveData<PlayingState> {
        return playingState
    }
}
