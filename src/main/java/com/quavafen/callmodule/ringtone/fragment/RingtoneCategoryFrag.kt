/*
 * Shows ringtone categories as tabs over a ViewPager2 and runs a mini player bar whose buttons and
 * display are tied to an activity-scoped RingtonePlayingViewModel. initView builds the pager
 * adapter and click handlers, and initData then fills the adapter from
 * RingtoneViewModel.categories and observes playback state, song name and progress. initData
 * relies on pagerAdapter being set first. A rotation animator on the cover runs while playing and
 * pauses otherwise, and an EventBus subscription toggles a loading overlay.
 */
package com.quavafen.callmodule.ringtone.fragment

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import callshow.common.function.permission.notification.NotificationHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.FragmentRingtoneCategoryBinding
import com.quavafen.callmodule.ringtone.adapter.RingtoneListPagerAdapter
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import kotlin.LazyThreadSafetyMode
import unnamed.EventTracker

@Route(path = "/callshow/RingtoneClassifyFragment")
class RingtoneCategoryFrag: AbstractFragment<FragmentRingtoneCategoryBinding>() {

    /**
     * Assigned in initView; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: RingtoneListPagerAdapter

    private val ringtoneViewModel by viewModels<RingtoneViewModel>()
    /**
     * Scoped to the activity so the playback state is shared beyond this fragment; it is null when
     * the fragment has no activity, hence every use goes through safe calls.
     */
    private val playingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.let { ViewModelProvider(it).get(RingtonePlayingViewModel::class.java) })
    }
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Last playing flag seen by the state observer, so a repeated "playing" emission does not
     * restart or resume the animation again.
     */
    private var lastPlaying = false

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentRingtoneCategoryBinding {
        return FragmentRingtoneCategoryBinding.inflate(inflater)
    }

    override fun initView() {
        // Registers the tab view for this fragment's lifecycle events.
        lifecycle.addObserver(binding.tabView)

        pagerAdapter = RingtoneListPagerAdapter(childFragmentManager, lifecycle)
        // The view model is added as an observer only when it implements LifecycleObserver.
        if (playingViewModel is LifecycleObserver) {
            playingViewModel?.let {
                lifecycle.addObserver(it)
            }
        }
        // Swiping is off, so the page changes only through code such as the tab view setup.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter

        binding.ivPlayPause.setOnClickListener {
            // When the playing state has no value yet, the click does nothing.
            playingViewModel?.getPlayingState()?.value?.let {
                if (it.isPlaying) {
                    EventTracker.track(StringDecoder.decode(""), clickValue = StringDecoder.decode(""))
                    this.playingViewModel?.pausePlayback()
                } else {
                    EventTracker.track(StringDecoder.decode(""), clickValue = StringDecoder.decode(""))
                    this.playingViewModel?.playOrResume()
                }
            }
        }
        binding.ivPrevious.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), clickValue = StringDecoder.decode(""))
            this.playingViewModel?.playPrevious()
        }
        binding.ivNext.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), clickValue = StringDecoder.decode(""))
            this.playingViewModel?.playNext()
        }
        // An empty listener makes the bar clickable, so taps on it are consumed and do not reach
        // views underneath.
        binding.layoutPlayerBar.setOnClickListener {}
        binding.btnOpenRingtone.setOnClickListener {
            // Only the first item's id is passed to the opened page; an empty adapter list shows a
            // toast instead.
            val list = pagerAdapter.getData()
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
            if (list.isNotEmpty()) {
                NotificationHelper.openPage(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to list[0].id
                )
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    override fun initData() {
        ringtoneViewModel.categories.observe(viewLifecycleOwner) {
            // An empty category list is ignored, leaving the pager and tabs as they were;
            // otherwise the first category becomes the playing category and tab 0 is selected.
            if (it.isNotEmpty()) {
                playingViewModel?.setCategoryId(it[0].id)
                pagerAdapter.setData(it)
                binding.tabView.setupWithPager(binding.viewPager, it, 0)
            }
        }
        ringtoneViewModel.getRingtoneCategory()

        playingViewModel?.getPlayingState()?.observe(viewLifecycleOwner) {
            if (it.isPlaying) {
                // Runs only on a change from not playing to playing.
                if (it.isPlaying != lastPlaying) {
                    EventTracker.track(StringDecoder.decode(""), clickValue = StringDecoder.decode(""))
                    binding.ivPlayPause.setImageResource(R.mipmap.ic_ringtone_playing)
                    if (rotateAnimator == null) {
                        // Created once and reused: 0 to 360 degrees over 3000 ms, linear and
                        // endlessly restarted, so the cover turns once every 3 seconds.
                        rotateAnimator =
                            ObjectAnimator.ofFloat(binding.ivCover, StringDecoder.decode(""), 0f, 360f)
                        rotateAnimator?.duration = 3000
                        rotateAnimator?.interpolator = LinearInterpolator()
                        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
                        rotateAnimator?.repeatMode = ObjectAnimator.RESTART
                    }

                    // Resuming a paused animator continues from the current angle instead of
                    // jumping back to 0.
                    if (rotateAnimator?.isPaused == true) {
                        rotateAnimator?.resume()
                    } else {
                        rotateAnimator?.start()
                    }
                }
            } else {
                binding.ivPlayPause.setImageResource(R.mipmap.ic_ringtone_pause)
                // No-op when playback has never started, since the animator is still null.
                rotateAnimator?.pause()
            }
            lastPlaying = it.isPlaying
        }
        playingViewModel?.getSongName()?.observe(viewLifecycleOwner) {
            binding.tvRingtoneName.text = it
        }
        playingViewModel?.getProgress()?.observe(viewLifecycleOwner) {
            binding.progressView.progress = it
        }

        // Shows or hides the loading overlay
        EventBus.subscribe<Int>(StringDecoder.decode(""), viewLifecycleOwner) {
            binding.apply {
                // A value of 1 shows the overlay; any other value hides it, but only if it is
                // currently visible.
                if (it == 1) {
                    loadingView.imageAssetsFolder = StringDecoder.decode("")
                    loadingView.setFailureListener { }
                    loadingView.setAnimation(StringDecoder.decode(""))
                    loadingView.visibility = View.VISIBLE
                    loadingMask.visibility = View.VISIBLE
                    // Swallows taps so controls under the mask cannot be used while loading.
                    loadingMask.setOnClickListener {}
                    loadingView.playAnimation()
                } else if (loadingView.visibility == View.VISIBLE) {
                    loadingView.cancelAnimation()
                    loadingMask.visibility = View.GONE
                    loadingView.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the endlessly repeating rotation once the view is torn down.
        rotateAnimator?.cancel()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
