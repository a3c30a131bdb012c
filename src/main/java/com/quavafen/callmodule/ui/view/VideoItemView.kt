/*
 * Shows one theme video item with its controls: like, mute, pause, preview and follow buttons, a
 * cover image, and two ad slots. A host wires it up by calling setVideoAdapter, setPlayerView and
 * setData. setData stores the item's index and loads the ads, and the player's state callbacks act
 * only when their position equals that index. Mute, preview and the last duration live in the
 * companion object, so every instance shares them. Preview mode flips the shared flag, refreshes
 * the other adapter rows, then switches this item's overlay and background animation.
 */
package com.quavafen.callmodule.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import callshow.common.function.permission.notification.hide

import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.databinding.ItemThemeDetailBinding
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.adstyle.VideoFlowAdStyle
import com.quavafen.callmodule.ui.fragment.ThemeShowFragment
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.KvStore
import unnamed.AdLoaderFactory
import unnamed.EventTracker
import unnamed.SettingsStore2
import unnamed.ThemePathManager

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoItemView : BaseConstraintLayout<ItemThemeDetailBinding> {
    override fun getLayoutId(): Int {
        return R.layout.item_theme_detail
    }

    /**
     * Set only by setData; like clicks and the query methods dereference it with !!, so setData
     * must run first.
     */
    private var data: ThemeData? = null
    /**
     * Built lazily with all deltas zero, started on animBg in preview mode and cancelled when
     * preview ends or the view detaches.
     */
    private val animation by lazy {
        TranslateAnimation(0F, 0F, 0F, 0F)
    }
    /**
     * Set by setPlayerView; onRenderingStart and removeStateListener dereference it with !!, while
     * the button handlers tolerate null.
     */
    private var playerView: VideoPlayerView? = null
    private var themeDetailsAdapter: ThemeDetailsAdapter? = null

    /**
     * 是否是推荐页样式
     */

    private var isRecommendStyle = false
    private var isFromTab = false
    private var isClickLike = false
    private var currentLike = 0
    /**
     * Adapter position of this item; player callbacks compare their position to it, and
     * refreshListView uses it to skip this row.
     */
    private var currentIndex: Int = 0
    private  var classifyTitle: String = ""
    /**
     * Once created, each worker is reused by later loadAd or loadPlaqueAd calls instead of being
     * rebuilt.
     */
    private var adWorker: AdWorker? = null
    private var plaqueAdWorker: AdWorker? = null

    private var isClickPause: Boolean = false
    private var homeName: String = StringDecoder.decode("")

    /**
     * Companion fields are shared by every VideoItemView, so toggling mute or preview in one item
     * changes what all items read.
     */
    companion object {
        var duration: Long = 0
        var isPlayerNoVisible: Boolean = false
        var isMute: Boolean = false
        var isPreview: Boolean = false


    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Launches start on the IO dispatcher; view updates must switch to Main, as clickLike does
     * with withContext.
     */
    private val viewScope = CoroutineScope(Dispatchers.IO)
    private val onVideoStateListener = object : VideoPlayerView.OnVideoStateListener {
        override fun onBufferingStart(position: Int) {
            // The position guard keeps callbacks for another position from showing or hiding this
            // item's loading view.
            if (position == currentIndex) binding.loadingView.show(StringDecoder.decode(""))
        }

        override fun onBufferingEnd(position: Int) {
            if (position == currentIndex) binding.loadingView.hide()
        }

        override fun onRenderingStart(position: Int) {
            if (position == currentIndex) {
                // Copies the player's duration into the shared companion field once frames render,
                // then hides the cover so the video shows through.
                duration = playerView!!.duration
                binding.coverImage.hide()
            }

        }

        override fun onUserPause() {}
        override fun onUserResume() {}
    }

    private fun cancelAnimation() {
        animation.cancel()
        binding.animBg.clearAnimation()

    }

    private fun clickLike() {
        // The DAO write runs off the main thread; the icon reads data.isLike only afterwards, so
        // it reflects the state after addLike.
        viewScope.launch {
            ThemeDao.addLike(data!!)
            withContext(Dispatchers.Main){

                val likeView = findViewById<TextView>(R.id.view_video_item_like)!!
                likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, if (data!!.isLike) R.mipmap.ic_video_like_sel else R.mipmap.ic_video_like_nor, 0, 0
                )
                // The burst animation plays only when the item ends up liked, not on unlike.
                if (data!!.isLike) {
                    playLikeAnim()
                }
            }
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init(context: Context, attrs: AttributeSet?) {
        val videoParent = findViewById<View>(R.id.view_video_item_video_parent)!!
        videoParent.isClickable = true
        videoParent.isFocusable = true

        binding.previewButton.setOnClickListener {
            setShowPreview()
        }
        // An empty click listener makes blankArea clickable, so taps there are consumed instead of
        // reaching views beneath it.
        binding.blankArea.setOnClickListener{}


        binding.muteButton.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Returns before flipping isMute when no player is set, so the shared flag is never
            // toggled without the player receiving it.
            if(playerView == null) {
                return@setOnClickListener
            }
            isMute = !isMute
            setMuteIcon()
            playerView!!.setIsMute(isMute)
        }

        binding.pauseButton.setOnClickListener {
            // The flag flips even with no player, because both calls below are null-safe.
            isClickPause = !isClickPause
            if (isClickPause){
                playerView?.pause(true)
            }
            else{
                playerView?.onResume(true)
            }
            if (playerView == null) return@setOnClickListener

        }

        // When locked the share button is shown; the bottom bar visibility set here is overwritten
        // just below by the feature check alone.
        if (AdLoaderFactory.isLocked()) {
            binding.bottomBar.visibility = GONE
            binding.shareButton.visibility = VISIBLE
        }
        binding.muteButton.visibility = VISIBLE
        binding.previewButton.visibility = VISIBLE
        binding.bottomBar.visibility = if (SettingsStore2.isFeatureOn()) GONE else VISIBLE
        // Uses isFromTab as it is when init runs; setFromTabPage applies the flag again later.
        binding.followButton.isVisible = !isFromTab
        // The shown like count starts as a random number from 938 to 98755 inclusive, not a stored
        // value.
        currentLike = (938..98755).random()
        binding.likeCount.text = currentLike.toString()
        // Each tap toggles the local like state and moves the count by one, for example 1000 to
        // 1001, then back to 1000 on the next tap; clickLike persists the like through ThemeDao.
        binding.likeCount.setOnClickListener {
            if (isClickLike) {
                isClickLike = false
                currentLike -= 1
            } else {
                isClickLike = true
                currentLike += 1
            }
            clickLike()
            binding.likeCount.text = currentLike.toString()

        }
    }

    override fun initBinding() {
        super.initBinding()
        // Replaces the binding after the base setup with a layout inflated without a root and not
        // attached to any parent.
        binding = ItemThemeDetailBinding.inflate(LayoutInflater.from(context), null, false)
    }

    fun getData(): ThemeData? {
        return data
    }

    fun hideCoverImg() {
        if (binding.coverImage.isVisible) {
            // Waits 200 ms before hiding, and uses INVISIBLE so the image keeps its layout space.
            binding.coverImage.postDelayed({
                binding.coverImage.isInvisible = true
            }, 200)
        }
    }

    fun loadAd() {
        // Cleared and hidden on every call, so a rebound item never keeps an earlier banner; the
        // container reappears only when an ad loads.
        binding.adContainer.removeAllViews()
        binding.adContainer.isGone = true
        if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) return
        val activity = context as? Activity ?: return

        // Frequency cap: the threshold defaults to 6 and the counter to 0. A counter of 5 returns
        // here; at 6 or more the counter is reset to 0 and an ad is requested.
        val count = KvStore.getInt(StringDecoder.decode(""), 6)
        val showCount = KvStore.getInt(ThemeShowFragment.KEY_VIEW_ITEM_COUNT, 0)
        if (showCount < count) return

        KvStore.putInt(ThemeShowFragment.KEY_VIEW_ITEM_COUNT, 0)

        (adWorker ?: AdWorker(activity, SceneAdRequest(StringDecoder.decode("")), AdWorkerParams().also {
            it.setBannerContainer(binding.adContainer)
            it.setCusStyleRenderFactory { viewType, mContext, mViewGroup, mNativeAdBean -> VideoFlowAdStyle(mContext, mViewGroup) }
        }, object : AdInteractionListener() {
            override fun onAdLoaded() {
                // Skips showing if the hosting activity was destroyed while the ad was loading.
                if (!activity.isDestroyed) {
                    binding.adContainer.isVisible = true
                    adWorker?.show(activity)
                }
            }

            override fun onAdFailed(msg: String) {
            }

            override fun onAdShowFailed() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onAdClosed() {
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            override fun onAdClicked() {
            }

            override fun onAdShowed() {
            }
        })).also {
            adWorker = it
        }.load()
    }

    private fun loadPlaqueAd() {
        // Same gating as loadAd, but with its own counter key and a default threshold of 3; this
        // worker gets no banner container or custom style.
        if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) return
        val activity = context as? Activity ?: return

        val count = KvStore.getInt(StringDecoder.decode(""), 3)

        val showCount = KvStore.getInt(ThemeShowFragment.KEY_VIEW_ITEM_COUNT_4_PLAQUE, 0)
        if (showCount < count) return

        KvStore.putInt(ThemeShowFragment.KEY_VIEW_ITEM_COUNT_4_PLAQUE, 0)

        (plaqueAdWorker ?:  AdWorker(activity, SceneAdRequest(StringDecoder.decode("")), AdWorkerParams(), object : AdInteractionListener() {
            override fun onAdLoaded() {
                if (!activity.isDestroyed) {
                    plaqueAdWorker?.show(activity)
                }

            }

            override fun onAdFailed(msg: String) {
            }

            override fun onAdShowFailed() {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onAdClosed() {
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            override fun onAdClicked() {
            }

            override fun onAdShowed() {
            }
        })).also {
            plaqueAdWorker = it
        }.load()
    }

    private fun playLikeAnim() {
        // Stops any running playback and rewinds to the first frame, so a repeated like restarts
        // the animation.
        binding.likeAnimation.cancelAnimation()
        binding.likeAnimation.progress = 0f
        // the animation's name is hidden: Lottie's default failure listener would throw
        binding.likeAnimation.setFailureListener { }
        binding.likeAnimation.setAnimation(StringDecoder.decode(""))
        //设置json中的图片地址
        binding.likeAnimation.setImageAssetsFolder(StringDecoder.decode(""))
        binding.likeAnimation.isVisible = true
        binding.likeAnimation.playAnimation()
        // Hides the view when playback ends, so it is visible only while the animation runs.
        binding.likeAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.likeAnimation.isGone = true
            }
        })
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun refreshListView() {
        // Notifies rows on both sides of the focused one. With currentIndex 3, the first range
        // refreshes rows 0 to 2 and the second starts at row 4. When currentIndex is 0 the first
        // range is skipped.
        val size = themeDetailsAdapter!!.itemCount
        themeDetailsAdapter!!.run {
            //当前焦点view之前的view，刷新
            val beforeCount = currentIndex - 1
            if (beforeCount + 1 > 0) {
                this.notifyItemRangeChanged(0, beforeCount + 1)
            }
            //当前焦点view之后的view，刷新
            val afterStartIndex = currentIndex + 1
            val afterCount = size - afterStartIndex
            if (afterCount + 1 > 0) {
                this.notifyItemRangeChanged(afterStartIndex, afterCount + 1)
            }

        }
    }

    /**
     * 设置预览模式状态
     */
    private fun setPreviewState() {
        // Runs only when infoView is not already in the target state, which is GONE for preview
        // and VISIBLE otherwise. Preview sets infoView INVISIBLE, so leaving preview compares
        // INVISIBLE to VISIBLE and runs, while an item already VISIBLE outside preview is left
        // unchanged.
        val shouldShowDetail = binding.infoView.visibility != (if (isPreview) GONE else VISIBLE)
        if (shouldShowDetail) {
            binding.adContainer.isVisible = !isPreview
            binding.titleText.isVisible = !isPreview
            // The follow button is never shown for items opened from a tab.
            if (!isFromTab) binding.followButton.isVisible = !isPreview
            binding.muteButton.isVisible = !isPreview
            binding.likeCount.isVisible = !isPreview


            binding.infoView.isInvisible = isPreview
            // Share stays visible only when locked and not previewing.
            binding.shareButton.isVisible = AdLoaderFactory.isLocked() && !isPreview
            binding.rowA.isVisible = isPreview
            binding.rowB.isVisible = isPreview
            binding.rowC.isVisible = isPreview
            binding.rowD.isVisible = isPreview
            binding.animBg.isVisible = isPreview
            if (isPreview) {
                startAnim()
            } else {
                cancelAnimation()
            }


        }
    }

    private fun setShowPreview() {
        // Because isPreview is the shared flag, it is flipped before the adapter refresh and row
        // notifications, so other rows are rebound while it already holds the new value.
        if (isPreview) {
            isPreview = false
            themeDetailsAdapter!!.refreshData()
            refreshListView()
            setPreviewState()
            setShowRecommendTab(true)
        } else {
            // Entering preview also hides the placeholder and resumes playback.
            binding.placeholder.isGone = true
            playerView?.onResume(true)
            isPreview = true
            themeDetailsAdapter!!.refreshData()
            refreshListView()
            setPreviewState()
            setShowRecommendTab(false)

        }
        // With the feature flag on, the bottom bar is hidden in both modes; otherwise it is hidden
        // only during preview.
        if (SettingsStore2.isFeatureOn()){
            binding.bottomBar.visibility = GONE
        }
        else{
            binding.bottomBar.visibility = if (isPreview) GONE else VISIBLE
        }
    }

    private fun setShowRecommendTab(isShow: Boolean) {
        if (!isRecommendStyle) return

    }

    private fun startAnim() {
        binding.animBg.startAnimation(animation)
    }

    /**
     * 移除之前的状态监听
     */
    fun removeStateListener() {
        // Requires setPlayerView first; it throws if no player was set.
        playerView!!.removeVideoStateListener(onVideoStateListener)
    }

    /**
     * 移除落库记录
     */
    fun resetSetShowBtnText() {
        val builder: QueryBuilder<ThemeData> = ThemeDao.getThemeDataBox().query()
        builder.equal(ThemeData_.isCurrentTheme, true)
        builder.and()
        builder.equal(ThemeData_.videoUrl, this.data!!.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        builder.build().count()
    }

    /**
     * 设置微信主题位置的按钮
     */
    fun resetWxShowBtnText() {
        if (SettingsStore2.isFeatureOn()) return

        val builder: QueryBuilder<ThemeData> = ThemeDao.getThemeDataBox().query()
        builder.equal(ThemeData_.isCurrentWechatTheme, true)
        builder.and()
        builder.equal(ThemeData_.videoUrl, this.data!!.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        builder.build().count()

    }

    fun setClassifyTitle(title: String) {
        this.classifyTitle = title
    }

    fun setClickPauseStatus(mClickPause: Boolean) {
        this.isClickPause = mClickPause
    }

    fun setData(data: ThemeData, currentIndex: Int) {
        // The index is stored first because the player callbacks compare against it.
        this.currentIndex = currentIndex
        this.data = data
        this.data?.run {
            // The like state is true when the theme appears in ThemePathManager's theme list, by
            // ThemeData equality.
            isLike = ThemePathManager.instance.getThemeList().contains(data)
        }
        // Both ad loads run on every setData; their counters decide whether an ad is actually
        // requested.
        loadAd()
        loadPlaqueAd()
        binding.titleText.text = data.title

    }

    fun setFromTabPage(isFrom: Boolean) {
        this.isFromTab = isFrom
        binding.followButton.isGone = isFromTab
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun setMuteIcon() {
        // The voice icon sits in the end slot, while the like view's icon uses the top slot.
        binding.muteButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (isMute) R.mipmap.ic_view_video_item_voice_close else R.mipmap.ic_view_video_item_voice_open, 0
        )
    }

    fun setPlayerView(playerView: VideoPlayerView) {
        binding.placeholder.isGone = true
        this.playerView = playerView
        // Registers this item's listener; removeStateListener takes it off again.
        this.playerView?.addOnVideoStateListener(onVideoStateListener)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun setRecommendStyle(isRecommend: Boolean) {
        homeName = StringDecoder.decode("")
        isRecommendStyle = isRecommend
        // Recommend style hides the mute button.
        binding.muteButton.isGone = isRecommend
    }

    fun setVideoAdapter(themeDetailsAdapter: ThemeDetailsAdapter) {
        this.themeDetailsAdapter = themeDetailsAdapter
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each reattach shows the cover again; onRenderingStart or hideCoverImg hides it.
        binding.coverImage.isVisible = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the preview background animation so it does not keep running after the view leaves
        // the window.
        cancelAnimation()
    }
}
