/*
 * Shows one category's themes in a two-column grid, with pull-to-refresh, a manual load-more
 * footer and a retry view for an empty first result. The router fills the category fields from the
 * launch intent. The view model is then asked for themes, and its results and loading state come
 * back through two LiveData streams. The isRefreshing and isLoadingMore flags are set by the
 * refresh layout callbacks before each request. They let onDataLoaded choose between replacing the
 * list, appending to it or handling a first load. Tapping an item copies the adapter's list and
 * the current page into ThemeListViewModel's shared state before the detail screen starts.
 */
package com.quavafen.callmodule.subject.activity

import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivitySubjectDetailBinding
import com.quavafen.callmodule.subject.adapter.SubjectDetailAdapter
import com.quavafen.callmodule.subject.vm.SubjectDetailViewModel
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.ui.view.ThemeListItemDecoration
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppUtils2

import kotlin.LazyThreadSafetyMode

import callshow.common.util.ActivityStarter as ActivityLauncher
import unnamed.EventTracker
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * This route path lets the router open the activity and inject the three autowired extras below.
 */
@Route(path = "/callshow/SubjectDetailActivity")
class SubjectDetailActivity : AbstractActivity<ActivitySubjectDetailBinding>() {
    /**
     * The injector sets this from the intent, and it stays -1 when that extra is absent.
     */
    @Autowired(name = "category_id")
    @JvmField
    var categoryId: Int = -1

    @Autowired(name = "category_name")
    @JvmField
    var categoryName: String = ""

    @Autowired(name = "category_desc")
    @JvmField
    var categoryDesc: String = ""

    /**
     * Both flags are raised just before a request and cleared once onDataLoaded has handled its
     * result.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    private val viewModel: SubjectDetailViewModel by viewModels()

    /**
     * The adapter is created on first access without locking, so it must only be read on the main
     * thread, where every use in this class runs.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // Each item click is tracked with the category name, then opens the detail screen for that
        // position.
        SubjectDetailAdapter { position, data ->
            EventTracker.track(
                StringDecoder.decode(""),
                categoryName,
                StringDecoder.decode("")
            )
            openThemeDetail(position, data)
        }
    }

    override fun getBinding(layoutInflater: LayoutInflater): ActivitySubjectDetailBinding {
        return ActivitySubjectDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // This spinner stays up until the first list result, which hides it in onDataLoaded.
        binding.loadingView.show(StringDecoder.decode(""))
        viewModel.getThemeListLiveData().observe(this) { onDataLoaded(it) }
        viewModel.getLoadingLiveData().observe(this) { onLoadingChanged(it) }
        // The first load passes no page, so the view model's default applies, whereas refresh and
        // retry pass 0 explicitly.
        viewModel.loadThemes(categoryId)
        viewModel.register(this)
    }

    override fun initView() {
        // Injection must run before the title and description are set below, or they would show
        // the empty defaults.
        ARouter.getInstance().inject(this)
        AppUtils2.setStatusBarStyle(this, true)
        binding.tvTitle.text = categoryName
        binding.tvDesc.text = categoryDesc

        binding.rvThemes.apply {
            layoutManager = GridLayoutManager(this@SubjectDetailActivity, 2)
            adapter = this@SubjectDetailActivity.adapter
            addItemDecoration(
                ThemeListItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.base_dp_10),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_8)
                )
            )
        }

        binding.ivBack.setOnClickListener(CloseClickListener(this))

        // One event is sent each time the user starts dragging, not for flings or settling.
        binding.rvThemes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        categoryName,
                        StringDecoder.decode("")
                    )
                }
            }
        })

        binding.refreshLayout.apply {
            // More items load only when the user pulls the footer, not automatically at the end of
            // the list.
            setEnableAutoLoadMore(false)
            setRefreshHeader(CallShowRefreshHeader(this@SubjectDetailActivity))
            setRefreshFooter(CallShowRefreshFooter(this@SubjectDetailActivity))
            setOnRefreshListener { onRefreshRequested(it) }
            setOnLoadMoreListener { onLoadMoreRequested(it) }
        }

        // A retry sets neither flag, so its result goes through the else branch of onDataLoaded
        // and shows this view again if the list comes back empty.
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                binding.loadingView.show(StringDecoder.decode(""))
                binding.loadFailView.hide()
                viewModel.loadThemes(categoryId, 0)
            }

        })
    }

    /**
     * Any open header or footer is closed whenever loading stops, whether or not a list arrives.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (!isLoading) {
            binding.refreshLayout.closeHeaderOrFooter()
        }
    }

    /**
     * Example: with isRefreshing true, a list of 20 replaces the grid, and with isLoadingMore true
     * it is appended. An empty list in either case changes nothing visible. Only a first load or a
     * retry that returns an empty list shows the fail view.
     */
    private fun onDataLoaded(themes: List<ThemeData>) {
        binding.loadingView.hide()
        binding.loadFailView.hide()
        when {
            isRefreshing -> {
                adapter.setData(themes)
                binding.refreshLayout.finishRefresh()
                isRefreshing = false
            }
            isLoadingMore -> {
                adapter.addData(themes)
                binding.refreshLayout.finishLoadMore()
                isLoadingMore = false
            }
            else -> {
                if (themes.isEmpty()) {
                    binding.loadFailView.show()
                } else {
                    adapter.setData(themes)
                    binding.refreshLayout.finishRefresh()
                }
            }
        }
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        // The flag is set before the request so the result is treated as a replacement.
        isRefreshing = true
        viewModel.loadThemes(categoryId, 0)
    }

    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        // Paging is left to the view model, since no page is passed here.
        isLoadingMore = true
        viewModel.loadThemes(categoryId)
    }

    private fun openThemeDetail(position: Int, data: ThemeData) {
        // 更新列表数据给详情页
        ThemeListViewModel.getThemeList().clear()
        // The shared list is emptied and refilled with the adapter's current items, so the detail
        // screen sees exactly what the grid shows, together with the page reached so far.
        ThemeListViewModel.getThemeList().addAll(adapter.data)
        ThemeListViewModel.setDetailPageId(viewModel.getCurrentPage())

        // Passes the category id, clicked position, current page, a fixed 2, the theme id and
        // three false flags as key–value extras.
        ActivityLauncher.start(
            this,
            ThemeDetailAct::class.java,
            StringDecoder.decode("") to categoryId,
            StringDecoder.decode("") to position,
            StringDecoder.decode("") to viewModel.getCurrentPage(),
            StringDecoder.decode("") to 2,
            StringDecoder.decode("") to
                    StringDecoder.decode(""),
            StringDecoder.decode("") to data.id,
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to false,
            StringDecoder.decode("") to false,
            StringDecoder.decode("") to false
        )
    }

    companion object
}
