/*
 * Shows a daily list of songs for one category and drives a shared player from it, with a spinning
 * disc, progress bar and previous, play and next controls. The list comes from
 * DailySpecialSongViewModel and is handed to RingtonePlayingViewModel as the playing queue.
 * LiveData from the playing model then updates the header and the row states. Setting a ringtone
 * goes through a reward ad, then a permission check, then a download in RingtoneViewModel. The
 * result comes back through settingState, which hides the loading overlay and shows either a
 * success dialog or a toast.
 */
package com.quavafen.callmodule.ringtone.activity

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.ext.toDisplayText
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityDailySpecialSongBinding
import com.quavafen.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.quavafen.callmodule.ringtone.bean.PlayingState
import com.quavafen.callmodule.ringtone.permission.RingtonePermissionImpl
import com.quavafen.callmodule.ringtone.vm.DailySpecialSongViewModel
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppUtils2
import unnamed.EventTracker
import java.util.Calendar

@Route(path = "/callshow/DailySpecialSongActivity")
class DailySpecialSongActivity : AbstractActivity<ActivityDailySpecialSongBinding>() {
    companion object {
        /**
         * Used both as the index of the first song and as a zero bottom offset.
         */
        const val ZERO = 0
    }

    /**
     * ARouter.inject in initView fills this from the launching route; until then it keeps -1.
     */
    @JvmField
    @Autowired
    var categoryId = -1

    /**
     * Created on the first startRotation call and reused afterwards, so pause and resume keep the
     * disc where it stopped.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * The playing flag from the last state seen, kept so the observer acts only when playback
     * switches from stopped to playing.
     */
    private var isPlaying = false

    private val playingViewModel by viewModels<RingtonePlayingViewModel>()
    private val dailySongViewModel by viewModels<DailySpecialSongViewModel>()
    private val ringtoneViewModel by viewModels<RingtoneViewModel>()
    private val themeAdViewModel by viewModels<ThemeShowAdViewModel>()
    /**
     * Built on first use without locking, since it is only touched from the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        RingtoneItemAdapter(this).apply {
            setOnItemActionListener { position, type, data ->
                when (type) {
                    // A card tap is tracked only; it does not start playback.
                    RingtoneItemAdapter.RingtoneItemClickType.CARD_CLICK -> {
                        EventTracker.trackSongEvent(
                            data.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }

                    RingtoneItemAdapter.RingtoneItemClickType.PLAY_BUTTON -> {
                        EventTracker.trackSongEvent(data.songName, StringDecoder.decode(""), StringDecoder.decode(""))
                        onPlayFromList(position, data)
                    }

                    RingtoneItemAdapter.RingtoneItemClickType.STOP_PLAY -> pausePlaying()
                    RingtoneItemAdapter.RingtoneItemClickType.SET_BUTTON -> {
                        EventTracker.trackSongEvent(data.songName, StringDecoder.decode(""), StringDecoder.decode(""))
                        settingRingtone(position, data)
                    }
                }
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater) = ActivityDailySpecialSongBinding.inflate(inflater)

    override fun initData() {
        binding.loadingView.show(StringDecoder.decode(""))
        // An empty result shows the failure view, whose refresh reloads the list; a non-empty one
        // is appended to the adapter and becomes the player's queue for this category, starting at
        // index ZERO.
        dailySongViewModel.ringtoneList.observe(this) { data ->
            binding.loadingView.hide()
            binding.loadFailView.hide()
            if (data.isEmpty()) {
                binding.loadFailView.show()
            } else {
                adapter.addData(data.toMutableList())
                playingViewModel.setCategoryId(categoryId)
                playingViewModel.setThemes(categoryId, adapter.data, ZERO, true)
            }
        }
        dailySongViewModel.getDataList(categoryId)
        ringtoneViewModel.settingState.observe(this) {
            stopRotation()
            if (it.isSuccess) {
                adapter.notifyDataSetChanged()
                showSettingSuccessDialog()
            } else {
                ToastUtils.showLong(it.message)
            }
        }
        // On a switch to playing, the event is tracked and the disc starts or resumes. Any
        // not-playing state shows the pause icon and pauses the disc. Row highlighting follows
        // only states for this categoryId; a state from another category clears all rows.
        playingViewModel.getPlayingState().observe(this) {
            if (it.isPlaying) {
                if (it.isPlaying != isPlaying) {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        null,
                        StringDecoder.decode(""),
                        null,
                        10
                    )
                    startRotation()
                }
            } else {
                binding.ivPlay.setImageResource(R.mipmap.ic_ringtone_pause)
                rotateAnimator?.pause()
            }
            isPlaying = it.isPlaying

            if (categoryId == it.categoryId) {
                // A negative position carries no row to mark, so the adapter is left as it is.
                if (it.position >= 0) {
                    adapter.updatePlayingState(it)
                }
            } else {
                adapter.resetPlayingState()
            }
        }
        playingViewModel.getSongName().observe(this) { title ->
            binding.tvSongName.text = title
        }
        playingViewModel.getProgress().observe(this) { progress ->
            binding.playProgressView.progress = progress
        }
    }

    override fun initView() {
        // Runs before anything here reads categoryId.
        ARouter.getInstance().inject(this)
        AppUtils2.setStatusBarStyle(this, true)
        EventTracker.trackPageShow(StringDecoder.decode(""))
        // playingViewModel is a lifecycle observer, so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(playingViewModel)
        binding.run {
            // Plays from the first row when the list has data; the click is tracked even on an
            // empty list.
            btnPlayAll.setOnClickListener {
                val data = adapter.data
                if (data.isNotEmpty()) {
                    playRingtone(ZERO, data[ZERO])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ivBack.setOnClickListener {
                finish()
            }
        }
        binding.rvRingtone.run {
            layoutManager = LinearLayoutManager(this@DailySpecialSongActivity)
            // Extra space below the last item
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the last row gets base_dp_62 of bottom space. Every other row gets
                    // ZERO, which also clears offsets left over from recycled views.
                    if (parent.getChildAdapterPosition(view) == this@DailySpecialSongActivity.adapter.data.size - 1) {
                        outRect.bottom = resources.getDimensionPixelOffset(R.dimen.base_dp_62)
                    } else {
                        outRect.bottom = ZERO
                    }
                }
            })
            adapter = this@DailySpecialSongActivity.adapter
        }
        //加载失败页面
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                binding.loadingView.show(StringDecoder.decode(""))
                binding.loadFailView.hide()
                dailySongViewModel.getDataList(categoryId)
            }
        })
        binding.ivPlay.setOnClickListener {
            // Toggles against the current LiveData value; with no state yet, the tap does nothing
            // but the click is still tracked.
            val playing = playingViewModel.getPlayingState().value
            if (playing != null) {
                if (playing.isPlaying) {
                    EventTracker.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, 10)
                    playingViewModel.pausePlayback()
                } else {
                    EventTracker.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, 10)
                    playingViewModel.playOrResume()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivPrevious.setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, 10)
            playingViewModel.playPrevious()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivNext.setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, 10)
            playingViewModel.playNext()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnCustomerService.setOnClickListener(DailySongClickListener.INSTANCE)
        val calendar = Calendar.getInstance()
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        // Days 1 to 9 get a decoded prefix before the number; days 10 and up are shown as they
        // are.
        binding.tvDay.text = if (date < 10) StringDecoder.decode("") + date else date.toString()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so a raw value of 2 becomes 3, shown without padding.
        val month = calendar.get(Calendar.MONTH) + 1
        val dateText = "$year.$month\n" + calendar.toDisplayText()
        binding.tvDate.text = dateText
    }

    /**
     * Shows the setting overlay: a mask plus an animation loaded from assets. The empty failure
     * listener drops animation load errors without any action.
     */
    private fun showLoading() {
        binding.lottieSetting.setImageAssetsFolder(StringDecoder.decode(""))
        binding.lottieSetting.setFailureListener { }
        binding.lottieSetting.setAnimation(StringDecoder.decode(""))
        binding.lottieSetting.visibility = View.VISIBLE
        binding.settingMask.visibility = View.VISIBLE
        binding.settingMask.setOnClickListener(DailySongTrackClickListener.INSTANCE)
        binding.lottieSetting.playAnimation()
    }

    /**
     * Despite its name, this ends the setting overlay, not the disc animator. The visibility check
     * makes a second call, such as after a denied permission, do nothing.
     */
    private fun stopRotation() {
        if (binding.lottieSetting.visibility == View.VISIBLE) {
            binding.lottieSetting.cancelAnimation()
            binding.settingMask.visibility = View.GONE
            binding.lottieSetting.visibility = View.GONE
        }
    }

    /**
     * Sets the playing icon and turns ivDisc through 0f to 360f every 3000 ms at constant speed,
     * repeating endlessly. A paused animator resumes from where it stopped; otherwise it starts.
     */
    private fun startRotation() {
        binding.ivPlay.setImageResource(R.mipmap.ic_ringtone_playing)
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(binding.ivDisc, StringDecoder.decode(""), 0f, 360f).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
        }
        if (rotateAnimator?.isPaused == true) {
            rotateAnimator?.resume()
        } else {
            rotateAnimator?.start()
        }
    }

    private fun showSettingSuccessDialog() {
        // The callback handed to the dialog shows an interstitial ad from this activity.
        SettingSuccessDialog(
            this, StringDecoder.decode(""),
            {
                themeAdViewModel.showInterstitialAd(this@DailySpecialSongActivity)
            }
        ).show()
    }

    private fun pausePlaying() {
        playingViewModel.pausePlayback()
    }

    /**
     * Marks the row as playing in the adapter at once, before the player's own state arrives. It
     * then loads the whole list as the queue positioned at this index and starts this song.
     */
    private fun playRingtone(position: Int, data: ThemeData) {
        adapter.updatePlayingState(PlayingState(categoryId, true, position))
        playingViewModel.setThemes(categoryId, adapter.data, position)
        playingViewModel.playTheme(categoryId, data)
    }

    private fun onPlayFromList(position: Int, data: ThemeData) {
        playRingtone(position, data)
    }

    /**
     * The flow is: show the overlay, then the reward ad, then its callback checks permission. If
     * permission is granted, the download's outcome arrives through settingState, whose observer
     * hides the overlay. If it is denied, the refusal is tracked, an interstitial ad is shown and
     * the overlay is hidden here.
     */
    private fun settingRingtone(position: Int, data: ThemeData) {
        EventTracker.trackEvent(StringDecoder.decode(""), data.songName, StringDecoder.decode(""), null, 8)
        showLoading()
        ringtoneViewModel.showRewardAd(this) { RingtonePermissionImpl().checkAndRequestPermission(this) { success ->
            if (success) {
                ringtoneViewModel.downloadRingtone(position, data)
            } else {
                EventTracker.trackEvent(StringDecoder.decode(""), data.songName, StringDecoder.decode(""), null, 8)
                themeAdViewModel.showInterstitialAd(this@DailySpecialSongActivity)
                stopRotation()
            }
        } }
    }

}
