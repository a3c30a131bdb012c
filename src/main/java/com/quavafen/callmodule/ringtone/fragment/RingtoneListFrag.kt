/*
 * Shows one category's ringtone list in a pull-to-refresh RecyclerView and routes each item tap to
 * playback, the detail screen or ringtone setting. Refresh and load-more set a flag before
 * requesting data, and the single themes observer reads that flag to decide whether the emitted
 * page replaces or extends the adapter list. Each list change is pushed into an activity-scoped
 * playing view model, whose playing state is filtered by categoryId so only the matching fragment
 * highlights an item. Setting a ringtone runs reward ad, then permission check, then download, and
 * the outcome returns through settingState.
 */
package com.quavafen.callmodule.ringtone.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentRingtoneListBinding
import com.quavafen.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.quavafen.callmodule.ringtone.bean.PlayingState
import com.quavafen.callmodule.ringtone.permission.RingtonePermissionImpl
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import callshow.common.util.ActivityStarter
import unnamed.EventTracker

/**
 * 彩铃列表碎片
 * 职责：添加、配置和管理彩铃项列表，并处理所有用户交互、数据加载和权限请求
 */
class RingtoneListFrag : AbstractFragment<FragmentRingtoneListBinding>() {
    /**
     * Read lazily on first use, after arguments are attached; it falls back to 0 when the fragment
     * has no arguments or no value under that key.
     */
    private val categoryId: Int by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(StringDecoder.decode(""), 0) ?: 0 }

    /**
     * Both of these are scoped to this fragment, unlike playingViewModel below.
     */
    private val ringtoneViewModel by viewModels<RingtoneViewModel>()
    private val themeShowAdViewModel by viewModels<ThemeShowAdViewModel>()
    /**
     * Scoped to the activity, so every list fragment in the same activity shares one playback
     * state; if the fragment is detached on first access, lazy caches null and every later
     * playingViewModel call is skipped.
     */
    private val playingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        if (activity == null) null else ViewModelProvider(requireActivity()).get(RingtonePlayingViewModel::class.java)
    }

    /**
     * Set by refreshList or onLoadMore just before a request and cleared by the themes observer;
     * when neither is set, the emission is treated as the first load.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    // 使用 lazy 来确保 adapter 只被创建一次
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // Needs an attached activity; initView is the first place the adapter is touched.
        RingtoneItemAdapter(requireActivity()).apply {
            // Position is the raw adapter index, which may count advertisement items.
            setOnItemActionListener { position, action, item ->
                when (action) {
                    RingtoneItemAdapter.RingtoneItemClickType.CARD_CLICK -> {
                        EventTracker.trackItemClick(item.songName, StringDecoder.decode(""), StringDecoder.decode(""))
                        openThemeDetail(position, item)
                    }

                    RingtoneItemAdapter.RingtoneItemClickType.SET_BUTTON -> {
                        EventTracker.trackItemClick(item.songName, StringDecoder.decode(""), StringDecoder.decode(""))
                        settingRingtone(position, item)
                    }

                    RingtoneItemAdapter.RingtoneItemClickType.PLAY_BUTTON -> {
                        EventTracker.trackItemClick(item.songName, StringDecoder.decode(""), StringDecoder.decode(""))
                        playAndSetRingtone(position, item)
                    }

                    // Only pauses playback through the shared view model; the highlight is updated
                    // when the playing state is emitted.
                    RingtoneItemAdapter.RingtoneItemClickType.STOP_PLAY -> {
                        stopPlayback()
                    }
                }
            }
        }
    }

    // 使用 lazy 来确保 layoutManager 只被创建一次
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) { LinearLayoutManager(requireContext()) }

    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentRingtoneListBinding {
        return FragmentRingtoneListBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvContent.apply {
            layoutManager = this@RingtoneListFrag.layoutManager
            adapter = this@RingtoneListFrag.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // 添加 ItemDecoration 给列表尾部添加额外的底部间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the item at the last data index gets the extra bottom offset; every
                    // other item gets 0, so a view that was last before load-more loses the gap
                    // when it is laid out again.
                    if (parent.getChildAdapterPosition(view) == this@RingtoneListFrag.adapter.data.size - 1) {
                        outRect.bottom = this@RingtoneListFrag.resources.getDimensionPixelOffset(R.dimen.base_dp_62)
                    } else {
                        outRect.bottom = 0
                    }
                }
            })
        }
        binding.refreshLayout.apply {
            setRefreshHeader(CallShowRefreshHeader(requireContext()))
            setRefreshFooter(CallShowRefreshFooter(requireContext()))//加载更多footer
            // Both listeners only set a flag and start a request; finishRefresh and finishLoadMore
            // are called later by the themes observer.
            setOnRefreshListener { refreshList() }
            setOnLoadMoreListener { onLoadMore() }
        }
    }

    override fun initData() {
        // 1. 观察最新数据
        ringtoneViewModel.themes.observe(viewLifecycleOwner) { themes ->
            // 所有数据的加载和刷新，都在这里完成
            if (isRefreshing) {
                // 下拉刷新
                adapter.data = themes.toMutableList()
                // After a refresh the list is handed over with position -1, while the first load
                // passes 0 and true.
                playingViewModel?.setThemes(categoryId, adapter.data, -1)
                binding.refreshLayout.finishRefresh()
                isRefreshing = false
            } else if (isLoadingMore) {
                // 上拉加载更多
                playingViewModel?.updateThemes(categoryId, adapter.data)
                adapter.addData(themes.toMutableList())
                binding.refreshLayout.finishLoadMore()
                isLoadingMore = false
            } else {
                // 首次加载
                adapter.data = themes.toMutableList()
                playingViewModel?.setThemes(categoryId, adapter.data, 0, true)
            }
        }

        // Null-safe chain: with no playing view model there is no observer and rows never show
        // playback.
        playingViewModel?.getPlayingState()?.observe(viewLifecycleOwner) { playingState ->
            // 检查播放状态是否属于当前分类
            if (categoryId == playingState.categoryId) {
                // 只有在位置有效时，才更新UI
                if (playingState.position >= 0) {
                    adapter.updatePlayingState(playingState)
                }
            } else {
                // 重置当前适配器的播放状态
                adapter.resetPlayingState()
            }
        }

        // 监听设置成功与否的状态
        ringtoneViewModel.settingState.observe(viewLifecycleOwner) { state ->
            EventBus.post(StringDecoder.decode(""), 2)
            if (state.isSuccess) {
                // Rebinds every row, since the set ringtone may change how more than one item is
                // shown.
                adapter.notifyDataSetChanged()
                showSettingSuccessDialog()
            } else {
                ToastUtils.showLong(state.message)
            }
        }

        // 2. 发起首次数据加载请求
        ringtoneViewModel.getRingtoneItemList(categoryId)
    }

    private fun refreshList() {
        isRefreshing = true // 标志位：这是一次刷新操作
        // Passes page 1 explicitly, while onLoadMore omits the page and leaves the choice to the
        // view model.
        ringtoneViewModel.getRingtoneItemList(categoryId, 1)
    }

    private fun onLoadMore() {
        isLoadingMore = true // 标志位：这是一次加载更多操作
        ringtoneViewModel.getRingtoneItemList(categoryId)
    }

    private fun showSettingSuccessDialog() {
        // The interstitial ad is shown from the dialog's callback, not when the dialog opens.
        SettingSuccessDialog(requireActivity(), StringDecoder.decode(""), {
            themeShowAdViewModel.showInterstitialAd(requireActivity())
        }).show()
    }

    // 停止播放
    private fun stopPlayback() {
        playingViewModel?.pausePlayback()
    }

    private fun playAndSetRingtone(position: Int, item: ThemeData) {
        // 1. 更新全局播放状态，高亮当前项
        adapter.updatePlayingState(PlayingState(categoryId, true, position))
        // 2. 告知 ViewModel 播放这首歌
        val list = adapter.data
        playingViewModel?.setThemes(
            categoryId,
            list,
            position
        )
        // 3. 记录当前播放的彩铃
        playingViewModel?.playTheme(categoryId, item)
    }

    // 启动详情页
    private fun openThemeDetail(position: Int, item: ThemeData) {
        // Clears and refills a list held statically by ThemeListViewModel, which the detail screen
        // reads instead of receiving the list in the intent.
        ThemeListViewModel.getThemeList().clear()
        val data = ArrayList<ThemeData>()
        var reCalculatePos = position
        var advertisementCount = 0
        // 跳过广告项，重新计算在详情页中的位置
        (adapter.data as ArrayList<ThemeData>).forEachIndexed { index, theme ->
            if (index == position) {
                // Position minus the ads before it. Example: tap position 5 with ads at 1 and 3;
                // at index 5 the count is 2, so the position becomes 3, which is the item's index
                // in the filtered list.
                reCalculatePos -= advertisementCount
            }
            if (theme.advertisement == null) {
                data.add(theme)
            } else {
                advertisementCount++
            }
        }
        ThemeListViewModel.getThemeList().addAll(data)

        // The current page is both stored on ThemeListViewModel and passed as an extra.
        ThemeListViewModel.setDetailPageId(ringtoneViewModel.currentPage)
        // Extras include the category, the recomputed position, the current page and the item id.
        ActivityStarter.start(
            requireActivity(),
            ThemeDetailAct::class.java,
            StringDecoder.decode("") to categoryId,
            StringDecoder.decode("") to reCalculatePos,
            StringDecoder.decode("") to ringtoneViewModel.currentPage,
            StringDecoder.decode("") to 2,
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to item.id,
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to false,
            StringDecoder.decode("") to false,
            StringDecoder.decode("") to false,
        )
    }

    private fun settingRingtone(position: Int, item: ThemeData) {
        EventTracker.trackSettingEvent(StringDecoder.decode(""), item.songName, StringDecoder.decode(""))
        EventBus.post(StringDecoder.decode(""), 1)

        // Permission is checked only after the reward-ad callback runs; a granted permission
        // starts the download, whose result comes back through settingState.
        ringtoneViewModel.showRewardAd(requireActivity()) {
            // 检查权限
            RingtonePermissionImpl().checkAndRequestPermission(requireActivity()) { isGranted ->
                if (isGranted) {
                    ringtoneViewModel.downloadRingtone(position, item)
                } else {
                    // --- 权限被拒绝 ---
                    EventTracker.trackSettingEvent(StringDecoder.decode(""), item.songName, StringDecoder.decode(""))
                    // On denial the event is tracked, an interstitial ad is shown and 2 is posted,
                    // matching what the settingState observer posts.
                    themeShowAdViewModel.showInterstitialAd(requireActivity())
                    EventBus.post(StringDecoder.decode(""), 2)
                }
            }
        }
    }

    companion object

}
