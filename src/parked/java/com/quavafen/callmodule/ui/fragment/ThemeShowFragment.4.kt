package com.quavafen.callmodule.ui.fragment;

import androidx.fragment.app.viewModels;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.databinding.DialogIsSetThemeBinding;
import com.quavafen.callmodule.databinding.DialogSetWallpaperBinding;
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding;
import com.quavafen.callmodule.simple.base.SimpleFragment;
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter;
import com.quavafen.callmodule.ui.dialog.IsSetThemeDialog;
import com.quavafen.callmodule.ui.dialog.LoadingDialog;
import com.quavafen.callmodule.ui.dialog.SetWallpaperDialog;
import com.quavafen.callmodule.ui.media.VideoPlayerView;
import com.quavafen.callmodule.ui.view.ImageTextView;
import com.quavafen.callmodule.ui.view.VideoItemView;
import com.quavafen.callmodule.util.AdHelper;
import com.quavafen.callmodule.vm.ThemeListViewModel;
import com.quavafen.callmodule.vm.ThemeShowAdViewModel;
import com.quavafen.callmodule.vm.ThemeShowViewModel;
import com.quavafen.callshow.StringDecoder;

import unnamed.AdLoaderFactory;
import unnamed.ThemePathManager;
import unnamed.EventTracker;
import unnamed.SettingsStore2;

/**
 * <pre>
 *     desc   : 主题详情 fragment
 * </pre>
 */
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {
    private val viewModel by viewModels<ThemeShowViewModel>()

    private val adViewModel by viewModels<ThemeShowAdViewModel>()

    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    private var isClickSetWallpaper = false
    private var loadingDialog: LoadingDialog? = null
    private var currentState = 0

    private lateinit var videoPlayerView: VideoPlayerView
    private lateinit var layoutManager: LinearLayoutManager


    private fun initPageContent() {
        if (AdLoaderFactory.findHost(this) == null) return
        loadingDialog = LoadingDialog(requireActivity(), "", true)
        videoPlayerView = VideoPlayerView(requireContext())
        layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.videoHomeVp.apply {
            setItemViewCacheSize(3)
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = this@ThemeShowFragment.layoutManager

        }

        val cachedThemes: Collection<ThemeData>? = ThemeListViewModel.getCachedThemeList()
        if (cachedThemes == null) return
        if (!cachedThemes.isEmpty() && viewModel.pageNumber != StringDecoder.decode("") && viewModel.pageNumber != StringDecoder.decode("") && viewModel.pageNumber != ThemePathManager.instance.themeDir) {
            viewModel.themeList.addAll(ThemeListViewModel.getCachedThemeList())
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeList,
                requireActivity(),
                viewModel.tabType,
                viewModel.isWifiOnly,
                viewModel.isAutoPlay,
                viewModel.lastQuery
            )
            binding.videoHomeVp.scrollToPosition(viewModel.tabType)
        } else if (viewModel.pageNumber == StringDecoder.decode("")) {
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeList,
                requireActivity(),
                viewModel.tabType,
                viewModel.isWifiOnly,
                viewModel.isAutoPlay,
                viewModel.lastQuery
            )
            lazyLoad()
        } else if (viewModel.pageNumber == StringDecoder.decode("")) {
            val extraThemes = ThemeListViewModel.getExtraThemeList()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            viewModel.themeList.addAll(extraThemes)
            viewModel.usingCache = false
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeList,
                requireActivity(),
                viewModel.tabType,
                viewModel.isWifiOnly,
                viewModel.isAutoPlay,
                viewModel.lastQuery
            )
            binding.videoHomeVp.scrollToPosition(viewModel.tabType)
        } else {
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeList,
                requireActivity(),
                viewModel.tabType,
                viewModel.isWifiOnly,
                viewModel.isAutoPlay,
                viewModel.lastQuery
            )
        }
        themeDetailsAdapter.setRecommendStyle(viewModel.pageNumber == ThemePathManager.instance.themeDir)
        themeDetailsAdapter.setOnPositionCoverListener(object :
            ThemeDetailsAdapter.OnPositionCoverListener {
            override fun onCover(videoItemView: VideoItemView, position: Int) {
                startVideoTrack(true)
                onPageShow(videoItemView, position)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        themeDetailsAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.view_video_item_set_show_preview -> {
                    viewModel.clickType = 3
                    if (view is ImageTextView && view.textView.text == StringDecoder.decode("")) {
                        clickSetCallShow()
                    }
                }

                R.id.view_video_item_hangup, R.id.view_video_item_answer -> {
                    if (AdLoaderFactory.findHost(this@ThemeShowFragment) == null) return@setOnItemChildClickListener
                    viewModel.clickType = 3
                    prepareToSet()
                    if (ThemePathManager.instance.currentTheme != null) {
                        if (ThemePathManager.instance.currentTheme == viewModel.currentTheme) {
                            return@setOnItemChildClickListener
                        }
                    }
                    val dialog = IsSetThemeDialog(requireContext())
                    (dialog.showAndGetBinding() as DialogIsSetThemeBinding).dialogSetBtn.setOnClickListener {
                        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        dialog.dismiss()
                        if (context != null && !NetworkUtils.isConnected()) {
                            ToastUtils.showLong(StringDecoder.decode(""))
                            return@setOnClickListener
                        }
                        showSetShowAd(3)
                    }
                }

                R.id.view_video_item_wallpaper -> {
                    if (context != null && !NetworkUtils.isConnected()) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                        return@setOnItemChildClickListener
                    }
                    if (!viewModel.isWifiOnly) {
                        //点击了设为壁纸
                        isClickSetWallpaper = true
                    }
                    viewModel.clickType = 4
                    val isFirstSetWallpaper =
                        !SettingsStore2.isWallpaperSet() && !SettingsStore2.isLiveWallpaperSet()
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    if (isFirstSetWallpaper) {
                        val dialog = SetWallpaperDialog(requireActivity())

                        (dialog.showAndGetBinding() as DialogSetWallpaperBinding).dialogLocalBtn.setOnClickListener {
                            dialog.dismiss()
                            setCallShowFromType(4)
                        }
                        return@setOnItemChildClickListener
                    }
                    setCallShowFromType(4)
                }

                R.id.view_video_item_ring -> {
                    if (context != null && !NetworkUtils.isConnected()) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                        return@setOnItemChildClickListener
                    }
                    viewModel.clickType = 5
                    showSetShowAd(5)
                }

                R.id.view_video_item_back, R.id.item_advertisement_back -> {
                    //结束Activity
                    if (AdLoaderFactory.findHost(this@ThemeShowFragment) == null) return@setOnItemChildClickListener
                    requireActivity().finish()
                }

                R.id.view_video_item_download -> {
                    startSetShowAnim(7)
                    prepareToSet()
                    EventTracker.trackThemeEvent(StringDecoder.decode(""), viewModel.currentTheme.title, StringDecoder.decode(""))
                    adViewModel.loadSceneAd(
                        requireActivity(),
                        7,
                        { startSetShowAnim(7) },
                        { mTtTopic, mFromPage, mThemeId, mTab, msg, mType, data ->
                            EventTracker.trackAdResult(
                                "",
                                mTtTopic+","+mFromPage+","+mThemeId+","+mTab+","+msg+","+mType+","+data,
                                mType.toString(),
                                requireContext()
                            )
                        })
                }
            }
        }
        themeDetailsAdapter.setManager(layoutManager)
        PagerSnapHelper().attachToRecyclerView(binding.videoHomeVp)
        binding.videoHomeVp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val findFirstCompletelyVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    if (currentState == findFirstCompletelyVisibleItemPosition) {
                        if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                        return
                    }
                    startVideoTrack(false)
                    currentState = findFirstCompletelyVisibleItemPosition
                    if (findFirstCompletelyVisibleItemPosition < 0 || findFirstCompletelyVisibleItemPosition >= viewModel.themeList.size) {
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                        return
                    }
                    if (!viewModel.themeList.isNullOrEmpty() && viewModel.themeList[findFirstCompletelyVisibleItemPosition].isDetailsAd) {
                        videoPlayerView.reset()
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                        return
                    }

                    adViewModel.showRewardAd(
                        findFirstCompletelyVisibleItemPosition + 1,
                        requireActivity()
                    )

                    if (layoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition) is VideoItemView) {
                        val itemView =
                            layoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition) as VideoItemView
                        onPageShow(itemView, findFirstCompletelyVisibleItemPosition)
                    }
                    AdHelper.adShowCount++
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        binding.videoHomeVp.adapter = themeDetailsAdapter

        arguments?.run {
            viewModel.onThemeSetResult(getString(StringDecoder.decode(""), ""))
        }
    }
}
