/*
 * Shows one theme as a pager page: a Glide-loaded cover, a loading view and a VideoPlayerView. The
 * player is built in initView but only attached and started on the first onResume; later resumes
 * post a MessageBus event and resume it. When the player reports load completion, the loading view
 * is hidden. onResume and onPause switch the root between a selected and an unselected background
 * and padding, and onDestroy releases the player.
 */
package com.quavafen.callmodule.guide.video

import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.function.permission.notification.NotificationHelper
import callshow.common.util.ImageResourceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentNewUserVideoBinding
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus as MessageBus

class NewUserVideoFragment : AbstractFragment<FragmentNewUserVideoBinding>() {

    // Theme passed in the fragment arguments; a missing argument throws on first access
    private val themeLazy = lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get(StringDecoder.decode(""))
            ?: throw NullPointerException(StringDecoder.decode(""))) as ThemeData
    }

    /**
     * Created in initView, added to videoContainer only on the first onResume, and never set back
     * to null.
     */
    private var playerView: VideoPlayerView? = null
    /**
     * Cleared on the first onResume, so later resumes call onResume on the player instead of
     * adding and starting it again.
     */
    private var firstPlay = true

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentNewUserVideoBinding.inflate(inflater)

    override fun initView() {
        playerView = VideoPlayerView(requireContext())
        // Fires onLoadComplete, which hides the cover and the loading view shown on first play.
        playerView?.setLoadCompleteListener {
            onLoadComplete()
        }
        playerView?.addOnVideoStateListener(object : VideoPlayerView.OnVideoStateListener {
            override fun onRenderingStart(position: Int) {

            }

            override fun onBufferingStart(position: Int) {

            }

            override fun onBufferingEnd(position: Int) {
            }

            // A user pause passes the cover view to NotificationHelper.show, and a user resume
            // passes it to hide, the same call onLoadComplete makes.
            override fun onUserPause() {
                NotificationHelper.show(binding.ivCover)
            }

            override fun onUserResume() {
                NotificationHelper.hide(binding.ivCover)
            }
        })

        // The cover is cached on disk in all forms, encoded at quality 80, and cross-fades in from
        // the shared placeholder.
        Glide.with(this)
            .asBitmap()
            .placeholder(ImageResourceUtil.getPlaceholder())
            .override(binding.ivCover.width, binding.ivCover.height)
            .transition(BitmapTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().encodeQuality(80))
            .load(themeLazy.value?.detailCoverUrl)
            .into(binding.ivCover)
    }

    override fun initData() {
    }

    private fun onLoadComplete() {
        // Posted with an empty payload each time the player finishes loading.
        MessageBus.post(StringDecoder.decode(""), "")
        NotificationHelper.hide(binding.ivCover)
        binding.loadingView.hide()
    }

    override fun onResume() {
        super.onResume()
        // Reading themeLazy here throws if the argument is missing, before any playback state
        // changes.
        themeLazy.value?.let {
            if (firstPlay) {
                firstPlay = false
                binding.loadingView.show(StringDecoder.decode(""))
                // Only reached once because firstPlay gates it; adding the same view again would
                // fail, since it would already have a parent.
                binding.videoContainer.addView(playerView)
                playerView?.start(it)
            } else {
                MessageBus.post(StringDecoder.decode(""), "")
                playerView?.onResume()
            }
        }
        // The resumed page gets the selected background and base_dp_4 padding; onPause restores
        // the unselected look with base_dp_2.
        binding.root.setBackgroundResource(R.drawable.bg_new_user_video_item_select)
        binding.root.setPadding(
            resources.getDimensionPixelOffset(R.dimen.base_dp_4),
            resources.getDimensionPixelOffset(R.dimen.base_dp_4),
            resources.getDimensionPixelOffset(R.dimen.base_dp_4),
            resources.getDimensionPixelOffset(R.dimen.base_dp_4)
        )
    }

    override fun onPause() {
        super.onPause()
        playerView?.pause()
        binding.root.setBackgroundResource(R.drawable.bg_new_user_video_item_unselect)
        binding.root.setPadding(
            resources.getDimensionPixelOffset(R.dimen.base_dp_2),
            resources.getDimensionPixelOffset(R.dimen.base_dp_2),
            resources.getDimensionPixelOffset(R.dimen.base_dp_2),
            resources.getDimensionPixelOffset(R.dimen.base_dp_2)
        )
    }

    override fun onDestroy() {
        // The player is released before the base class's teardown, but the reference is kept.
        playerView?.release()
        super.onDestroy()
    }
}
