/*
 * Shows one category of theme entries as a two-column grid with pull-to-refresh and load-more, fed
 * by LiveData from ThemeListViewModel. The refresh header, the footer and a scroll listener ask
 * the viewmodel for data and set the isRefresh and isLoadMore flags, and one observer reads those
 * flags to decide whether to replace or append the delivered page. After a refresh an ad entry
 * cloned from the first item is inserted into the adapter. Taps copy the ad-free list into
 * ThemeListViewModel's shared list and open ThemeDetailAct with the index shifted past the ad.
 * onResume may show a default-dialer prompt, and a companion flag shared by all instances cancels
 * a delayed automatic jump.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.ActivityStarter
import callshow.common.util.ext.putArguments
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.Advertisement
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeListBinding
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.adapter.ThemeListAdapter
import com.quavafen.callmodule.ui.dialog.DefaultCallTipDialog
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.quavafen.callmodule.ui.view.CustomGridLayoutManager
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.ui.view.ThemeListItemDecoration
import com.quavafen.callmodule.util.getAdLoadCount
import com.quavafen.callmodule.util.setAdLoadCount
import com.quavafen.callmodule.util.setAdShowCount
import com.quavafen.callmodule.util.showAd
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.KvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import callshow.common.util.ActivityStarter as ActivityLauncher
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.delay
import unnamed.AdLoaderFactory
import unnamed.AdWorkerFactory
import unnamed.EventReporter
import unnamed.EventTracker
import kotlin.LazyThreadSafetyMode
import kotlin.text.contains

/**
 * Registers the fragment under this path with ARouter so it can be looked up by path.
 */
@Route(path = "/callshow/ThemeListFragment")
class ThemeListFragment : AbstractFragment<FragmentThemeListBinding>() {

    /**
     * Supplies the view binding that AbstractFragment exposes as binding; attachToParent is false
     * because the fragment container attaches the view itself.
     */
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentThemeListBinding {
        return FragmentThemeListBinding.inflate(inflater, container, false)
    }

    private val viewModel: ThemeListViewModel by viewModels()
    /**
     * Each argument is read lazily under the same decoded key that createFragment writes;
     * requireArguments throws if the fragment was built without arguments.
     */
    private val from by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(StringDecoder.decode(""), "") }
    private val pageContent by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(StringDecoder.decode("")) }
    private val categoryId by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(StringDecoder.decode("")) }
    /**
     * Falls back to 1 and position to -1, matching the defaults of createFragment.
     */
    private val pageCategoryId by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(StringDecoder.decode(""), 1) }
    private val categoryName by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(StringDecoder.decode(""), "") }
    private val isWallpaperStatic by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getBoolean(StringDecoder.decode("")) }
    private val fromTab by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getBoolean(StringDecoder.decode("")) }
    private val fromWallpaper by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getBoolean(StringDecoder.decode("")) }
    /**
     * Only position 0 enables autoJump and the event subscription that triggers it.
     */
    private val position by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(StringDecoder.decode(""), -1) }

    /**
     * Starts true so the first onResume tries the dialer prompt once; it is cleared before the
     * prompt, so later resumes of this instance skip it.
     */
    private var hasRequestSetCall = true  // 是否请求过设置默认拨号提示
    private var hasRequestSetCallTwo = false  // 是否请求过设置默认拨号提示
    /**
     * Makes handleNewUserProcess run only on the first non-empty list delivery.
     */
    private var handleNewProcess = true   // 是否处理新的进入逻辑
    /**
     * Read once when the instance is built; true, which is also the default when the key is
     * missing, makes showDefaultCallTipDialog return at once.
     */
    private val isNewUserGuide: Boolean = KvStore.getBoolean("NEW_PEOPLE", true)  //是否是新用户
    companion object {
        // Lives in the companion, so every instance shares it; a drag, refresh, load-more or tap
        // in any list sets it, and this class never resets it, so any pending auto jump is
        // cancelled.
        @Volatile
        var isUserHasAction = false

        // Pairs each value with the decoded key that the matching lazy property reads back;
        // dataSourceFromWallpaper and dataSourceFromTab come back as fromWallpaper and fromTab.
        fun createFragment(
            from: String,
            pageContent: Int,
            categoryId: Int,
            categoryName: String,
            pageCategoryId: Int = 1,
            isWallpaperStatic: Boolean = false,
            dataSourceFromWallpaper: Boolean = false,
            dataSourceFromTab: Boolean = false,
            position: Int = -1
        ): ThemeListFragment {
            return ThemeListFragment().apply {
                putArguments(
                    StringDecoder.decode("") to from,
                    StringDecoder.decode("") to pageContent,
                    StringDecoder.decode("") to categoryId,
                    StringDecoder.decode("") to categoryName,
                    StringDecoder.decode("") to pageCategoryId,
                    StringDecoder.decode("") to isWallpaperStatic,
                    StringDecoder.decode("") to dataSourceFromWallpaper,
                    StringDecoder.decode("") to dataSourceFromTab,
                    StringDecoder.decode("") to position                     // 该页面位于主页tab的位置
                )
            }
        }

        // Serves both as the KvStore key that records whether the finger guide still shows and as
        // the EventBus channel used to tell other lists it was dismissed.
        @JvmField
        val KEY_IS_SHOW_GUIDE: String = StringDecoder.decode("")
    }

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var themeListAdapter: ThemeListAdapter
    private var ad: AdWorker? = null
    /**
     * Holds the loaded theme items without the ad entry; it feeds the load-more threshold, the ad
     * clone and the auto jump target.
     */
    private val mDataList: MutableList<ThemeData> = ArrayList()
    /**
     * True at start so the first delivery replaces the list; isLoadMore is set by the scroll
     * listener or the footer.
     */
    private var isRefresh = true
    private var isLoadMore = false
    /**
     * Ensures autoJump schedules at most one delayed jump per instance.
     */
    private var isAutoJump = true

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Pushes the arguments into the viewmodel before any listener can start a request for the
        // current category.
        handleIntent()
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                // Retrying from the failure view reloads page 1 of the viewmodel's current
                // category.
                viewModel.refreshThemeList(viewModel.currentCategoryId(), 1)
            }
        })
        initRefresh()
        initRecyclerView()
    }

    /**
     * 15s后自动跳转
     */
    private fun autoJump() {
        // Needs the first tab, ads allowed and no earlier schedule; the flag is cleared before
        // launching, so repeated events add no further jobs.
        if (position == 0 && AdLoaderFactory.isAdAllowed() && isAutoJump) {
            isAutoJump = false
            // Runs in lifecycleScope, so the 15000 ms wait is cancelled with the fragment; the
            // wait runs on IO and the jump on Main.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(15000L)
                withContext(Dispatchers.Main) {
                    // 在主线程中执行 UI 更新和数据操作
                    if (isUserHasAction) return@withContext
                    if (mDataList.isNotEmpty()) {
                        // 检查 Fragment 状态，避免不安全的 Fragment 事务
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            // Passes isAutoJump as true so keyBehavior is not reported for this
                            // jump.
                            jumpToDetail(0, mDataList[0], true)
                        }
                    }
                }
            }
        }
    }

    private fun handleIntent() {
        // Hands the category and page category to the viewmodel; the page category is both stored
        // and applied.
        with(viewModel) {
            updateCategoryId(categoryId)
            updatePageCategoryId(pageCategoryId)
            applyPageCategoryId(pageCategoryId)
        }
    }

    private fun hideFingerGuide() {
        // Persisting false keeps the guide hidden later; notifyItemChanged(0) rebinds only the
        // first cell.
        KvStore.putBoolean(KEY_IS_SHOW_GUIDE, false)
        // 更新列表
        themeListAdapter.notifyItemChanged(0)
    }

    private fun initObserve() {
        // The loading view stays up until the first delivery, empty or not, hides it.
        binding.loadingView.show(StringDecoder.decode(""))
        // handle点击事件是否需要显示手势指引
        EventBus.observe<Int>(KEY_IS_SHOW_GUIDE, viewLifecycleOwner) {
            hideFingerGuide()
        }
        if (position == 0) {
            // 首页
            EventBus.subscribe<String>(StringDecoder.decode(""), viewLifecycleOwner) {
                autoJump()
            }
        }
        // An empty result ends both the refresh and load-more animations and clears both flags
        // without touching the data.
        viewModel.themeListData().observe(viewLifecycleOwner) {
            // Load-more is enabled again on every delivery.
            binding.refreshLayout.setEnableLoadMore(true)
            if (it.isEmpty()) {
                binding.loadingView.hide()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                isRefresh = false
                isLoadMore = false
                return@observe
            }
            // Reached only with a non-empty page, so the new-user step waits for real data.
            if (handleNewProcess) {
                handleNewProcess = false
                viewModel.handleNewUserProcess()
            }
            binding.loadingView.hide()
            when {
                // Replacement wins when both flags are set, and isLoadMore then stays set for the
                // next delivery.
                isRefresh -> {
                    mDataList.clear()
                    mDataList.addAll(it)
                    themeListAdapter.setData(it)
                    binding.refreshLayout.finishRefresh()
                    isRefresh = false
                    // Each refresh builds a new AdWorker through loadAd and overwrites the ad
                    // field.
                    loadAd()
                }
                isLoadMore -> {
                    mDataList.addAll(it)
                    themeListAdapter.addData(it)
                    binding.refreshLayout.finishLoadMore()
                    isLoadMore = false
                    // Counts appended pages; showRequestSplashAd shows an ad once the count
                    // reaches 3.
                    setAdLoadCount(getAdLoadCount() + 1)
                    showRequestSplashAd()
                }
            }
        }

        // Initial load uses the argument category; since isRefresh is true, the result replaces
        // the list.
        viewModel.loadThemeList(categoryId)

        // These subscriptions use the fragment itself as lifecycle owner, not viewLifecycleOwner,
        // so they last for the fragment rather than its view.
        EventBus.subscribe<String>(StringDecoder.decode(""), this) {
            viewModel.hideAd()
        }

        // 重置广告展示次数并请求开屏广告
        EventBus.subscribe<String>(StringDecoder.decode(""), this) {
            setAdShowCount(0)
            showAd(StringDecoder.decode(""), requireActivity()) { }
        }
    }

    private fun initRecyclerView() {
        val context = requireActivity()
        // Two columns per row.
        layoutManager = CustomGridLayoutManager(activity, 2)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // No item animator, so added pages and ad inserts or removals appear without
            // animation.
            itemAnimator = null //禁用掉默认的动画
            setItemViewCacheSize(6)  // 设置缓存
            setLayoutManager(this@ThemeListFragment.layoutManager)
            addItemDecoration(
                ThemeListItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.base_dp_12),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_8)
                )
            )
            // themeListAdapter is lateinit; the observer, hideFingerGuide and jumpToDetail all
            // need it assigned here first.
            themeListAdapter = ThemeListAdapter(context).apply {
                setPageData(fromWallpaper, isWallpaperStatic)
                // pos is the adapter position, which counts the ad entry; jumpToDetail corrects
                // it.
                setOnClickListener { data, pos ->
                    EventTracker.track(StringDecoder.decode(""), categoryName, StringDecoder.decode(""))
                    jumpToDetail(pos, data)
                    // 神策点击埋点
                    val currentPage = StringDecoder.decode("")
                    val currentModule = StringDecoder.decode("")
                    val contentId = categoryName
                    val soureId = data.id
                    // A failure while building the JSON or tracking is swallowed so the jump
                    // already started is unaffected.
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("ck_module", currentModule)
                        jsonObject.put("contentid", contentId)
                        jsonObject.put("page", currentPage)
                        jsonObject.put("csource_id", soureId)
                        SensorsDataAPI.sharedInstance().track("app_click", jsonObject)
                    } catch (e: Exception) {
                        // 埋点失败不影响流程
                    }
                }
            }
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // A drag marks a user action, which cancels any pending auto jump.
                            isUserHasAction = true
                        }

                        RecyclerView.SCROLL_STATE_IDLE -> {
                            try {
                                // Skips while a request is running so one idle state cannot queue
                                // a second page.
                                if (viewModel.isLoading())
                                    return
                                val pos = this@ThemeListFragment.layoutManager.findLastVisibleItemPosition()
                                // Loads once the last visible position passes size minus 4: with
                                // 20 items, position 17 is above 16 and triggers a load. The
                                // position counts the ad entry while mDataList does not.
                                if (pos > mDataList.size - 4) {
                                    isLoadMore = true
                                    viewModel.loadMore()
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            })
            adapter = themeListAdapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRefresh() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setRefreshHeader(CallShowRefreshHeader(requireActivity()))
        binding.refreshLayout.setRefreshFooter(CallShowRefreshFooter(requireActivity()))
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // isLoadMore is set before the network check, so it stays set when offline and only
            // the footer animation is stopped.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isUserHasAction = true
                isLoadMore = true
                if ((!NetworkUtils.isConnected())) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    binding.refreshLayout.finishLoadMore()
                } else {
                    // Requests the next data through loadThemeList for the viewmodel's current
                    // category.
                    viewModel.loadThemeList(viewModel.currentCategoryId())
                }
            }

            // Pull-to-refresh asks for page 1; offline it only shows a toast and stops the header.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isUserHasAction = true
                isRefresh = true
                if ((!NetworkUtils.isConnected())) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    binding.refreshLayout.finishRefresh()
                } else
                    viewModel.refreshThemeList(viewModel.currentCategoryId(), 1)
            }
        })
    }

    /**
     * @param position 指 mDataList 中第几个item数据
     * @param data  跳转的铃声/壁纸 数据
     * @param isAutoJump 是否自动跳转
     */

    private fun jumpToDetail(position: Int, data: ThemeData, isAutoJump: Boolean = false) {
        // The first tap hides the guide here, stores that, and posts to the other lists.
        if (KvStore.getBoolean(KEY_IS_SHOW_GUIDE, true)) {
            hideFingerGuide()
            EventBus.post(KEY_IS_SHOW_GUIDE, 0)
        }

        isUserHasAction = true

        // 自动跳转不算用户行为
        if (!isAutoJump) {
            // Only taps report keyBehavior; the auto jump skips it.
            keyBehavior()
        }
        // 记录当前页面分类
        ThemeListViewModel.setPageCategoryId(pageCategoryId)

        var pos = position

        val dataList = themeListAdapter.getDataList()
        // 判断广告所在位置
        var adIndex = dataList.indexOfFirst { it.advertisement != null }
        if (adIndex != -1) {
            // 当前选中在广告之后
            if (position > adIndex) {
                pos = position - 1
            }
        }

        // The ad-free copy replaces ThemeListViewModel's shared list, so the detail screen reads
        // pos from the same sequence; the emptiness check is made on the unfiltered list.
        dataList.filter { it.advertisement == null }
            .toMutableList()
            .apply {
                if (dataList.isNotEmpty()) {
                    with(ThemeListViewModel) {
                        getThemeList().clear()
                        getThemeList().addAll(this@apply)
                    }
                }
            }

        // Sends the category, corrected index, page mode, current page, item id and page flags
        // under decoded keys; one value is chosen by fromWallpaper.
        ActivityLauncher.start(
            requireActivity(),
            ThemeDetailAct::class.java,
            arrayOf(
                StringDecoder.decode("") to categoryId,
                StringDecoder.decode("") to pos,
                StringDecoder.decode("") to ThemeListViewModel.getPageMode(),
                StringDecoder.decode("") to viewModel.currentPage(),
                StringDecoder.decode("") to if (fromWallpaper) {
                    StringDecoder.decode("")
                } else StringDecoder.decode(""),
                StringDecoder.decode("") to data.id,
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to fromWallpaper,
                StringDecoder.decode("") to fromTab,
                StringDecoder.decode("") to isWallpaperStatic,
                StringDecoder.decode("") to categoryName,
            ))
    }

    /**统计*/
    private fun keyBehavior() {
        // Reports a fixed event id with a decoded label through EventReporter.
        EventReporter.report(10738, StringDecoder.decode(""))
    }

    private fun loadAd() {
        // A new worker is built on every refresh; its callbacks act on the adapter that is current
        // when they fire.
        ad = AdWorkerFactory.create(
            requireContext(),
            SceneAdRequest(StringDecoder.decode("")),
            null,
            object : AdInteractionListener() {
                override fun onAdLoaded() {
                    if (mDataList.isNotEmpty())
                        // 加载成功,新增一项数据
                        themeListAdapter.addAdData(mDataList[0].clone().apply {
                            advertisement = Advertisement()
                            adWorker = ad
                        })
                }

                override fun onAdClosed() {
                    // 移除广告
                    themeListAdapter.removeAdData()
                }
            }
        )
        ad?.run {
            // The worker is always created but only loads when ads are allowed.
            if (AdLoaderFactory.isAdAllowed()) load()
        }
    }

    override fun onResume() {
        super.onResume()

        // 假如用户没有设置拨号，弹出设置拨号
        if (hasRequestSetCall) {
            hasRequestSetCall = false
            showDefaultCallTipDialog()
        }

        // Reports a set_dialer event when the flag is set and the app is now the default dialer;
        // the flag is cleared first.
        if (hasRequestSetCallTwo && SystemUtil.isDefaultDialer(requireActivity())) {
            hasRequestSetCallTwo = false
            val state = StringDecoder.decode("")
            val name = StringDecoder.decode("")
            val setState = StringDecoder.decode("")
            try {
                val jsonObject = JSONObject()
                jsonObject.put("popup_state", state)
                jsonObject.put("process_name", name)
                jsonObject.put("set_state", setState)
                SensorsDataAPI.sharedInstance().track("set_dialer", jsonObject)
            } catch (e: Exception) {
                // 埋点失败不影响流程
            }
        }
    }

    /**
     * Data work only starts observation and the first load.
     */
    override fun initData() {
        initObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ad worker with the view; the field keeps its reference.
        ad?.destroy()
    }

    /**
     * 显示设置默认拨号弹窗；新用户、已是默认拨号或 OPPO 机型时不弹
     */
    private fun showDefaultCallTipDialog() {
        // No prompt for new users, when the app is already default dialer, on ROMs RomUtils.isOppo
        // reports, or when a video ringtone is set.
        if (isNewUserGuide) {
            return
        }

        val isExist = SystemUtil.isDefaultDialer(requireActivity()) || RomUtils.isOppo()
        when {
            isExist -> {
                return
            }

            VideoRingtoneHelper.hasVideoRingtone(requireContext()) -> {
                return
            }

            else -> {
                // Stores the current time in KeyValueStore before the dialog is shown.
                KeyValueStore.instance.setLongValue(System.currentTimeMillis())
                val callTipDialog = DefaultCallTipDialog(
                    1,
                    requireActivity()
                )
                val binding = callTipDialog.showAndGetBinding()
                // Confirm closes the dialog; if the app is not default dialer it opens a settings
                // screen or the system change request, otherwise it calls requestDefaultDialer.
                binding.confirmButton.setOnClickListener {
                    callTipDialog.dismiss()
                    val mContext = requireActivity()
                    run {
                        if (!SystemUtil.isDefaultDialer(mContext)) {

                            val intent = Intent()
                            val emuiVersion = RomUtils.getRomInfo().version

                            // 华为 5.0.1 版本跳转默认应用设置页
                            if (RomUtils.isHuawei()) {
                                // On a RomUtils.isHuawei ROM whose version contains 5.0.1, opens
                                // the preferred-apps settings screen; success leaves the run
                                // block, and an exception falls through to the request below with
                                // the same Intent object.
                                if (emuiVersion.isNotEmpty() && emuiVersion.contains("5.0.1")) {
                                    intent.setComponent(
                                        ComponentName(
                                            "com.android.settings",
                                            "com.android.settings.Settings\$PreferredListSettingsActivity"
                                        )
                                    )
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    try {
                                        mContext.startActivity(intent)
                                        return@run
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // 请求系统更改默认拨号应用
                            intent.action =
                                TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
                            intent.putExtra(
                                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                                mContext.packageName
                            )
                            ActivityStarter.startSafely(mContext, intent)
                        } else {
                            SystemUtil.requestDefaultDialer(requireActivity())
                        }
                    }
                }

                // 关闭弹窗并上报
                binding.closeButton.setOnClickListener {
                    callTipDialog.dismiss()
                    val state = StringDecoder.decode("")
                    val name = StringDecoder.decode("")
                    val setState = StringDecoder.decode("")
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("popup_state", state)
                        jsonObject.put("process_name", name)
                        jsonObject.put("set_state", setState)
                        SensorsDataAPI.sharedInstance().track("set_dialer", jsonObject)
                    } catch (e: Exception) {
                        // 埋点失败不影响流程
                    }
                }


                return
            }

        }
    }

    private fun showRequestSplashAd() {
        // With one increment per appended page, the third page reaches 3; the counter is reset to
        // 0 before the ad shows and again in its callback.
        if (getAdLoadCount() >= 3) {
            setAdLoadCount(0)
            showAd(
                StringDecoder.decode(""),
                requireActivity()
            ) { isCompleted ->
                setAdLoadCount(0)
            }
        }
    }
}
