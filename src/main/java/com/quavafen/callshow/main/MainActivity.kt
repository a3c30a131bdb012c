/*
 * Hosts the main screen: it asks MainViewModel for the tab list, picks a starting tab, then has
 * the view model build fragments that fill a ViewPager2 bound to the tab bar. Tabs and fragments
 * arrive as separate LiveData steps, and the fragments observer reads tabs.value and
 * selectedTabIndex, so selectInitialTab must have run for that tab list first. An empty result
 * swaps in the load-fail view, whose refresh reloads the tabs. Event bus messages load an
 * interstitial, select a tab by url match or start the guide flow, and back presses go through
 * MainBackPressed.
 */
package com.quavafen.callshow.main

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import callshow.common.function.permission.notification.NotificationPermissionDialog
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.util.PageLoader
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.bean.MainTabBean
import com.quavafen.callshow.databinding.ActivityMainBinding
import com.quavafen.callshow.main.ad.MainAdViewModel
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AppUtils2
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import unnamed.EventTracker
import com.quavafen.base.ext.hideView
import com.quavafen.base.ext.showView

/**
 * 主页外壳，包含标签栏和内容容器
 */
@Route(path = "/app/MainActivity")
class MainActivity : AbstractActivity<ActivityMainBinding>(), TabLayout.OnTabSelectedListener {

    /**
     * Filled by the ARouter injector from the launching intent, and null when no parcel was sent;
     * it is read in selectInitialTab and passed on to buildFragments.
     */
    @Autowired(name = "shortcut_parcel")
    @JvmField
    var shortcutParcel: ShortcutParcel? = null

    private val mainViewModel by viewModels<MainViewModel>()
    private val mainAdViewModel by viewModels<MainAdViewModel>()

    /**
     * Added as a lifecycle observer in initView and asked on every back press; its first launch
     * time is recorded at the end of initData.
     */
    private val backPressed = MainBackPressed()

    override fun getBinding(inflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(inflater)

    override fun initData() {

        PageLoader.load(StringDecoder.decode(""))

        mainViewModel.loadTab()
        // A new tab list after a refresh runs selection again, but selectInitialTab only changes
        // the index while it is still -1, so the earlier choice is kept.
        mainViewModel.tabs.observe(this) {
            selectInitialTab(it)
            mainViewModel.buildFragments(shortcutParcel ,it)
            binding.loadFailView.hideView()
            binding.tabView.showView()
        }

        mainViewModel.empty.observe(this) {
            binding.loadFailView.show()
            binding.tabView.hideView()
        }

        mainViewModel.fragments.observe(this) { fragments ->
            guideHelper?.startGuideFlow(this, true)
            pagerAdapter.setFragments(fragments)
            // Keeps every page alive offscreen; the fallback of 1 covers an empty list, because
            // ViewPager2 does not accept a limit of 0.
            binding.viewPager.offscreenPageLimit = if(fragments.isNotEmpty()) fragments.size else 1
            mainViewModel.tabs.value?.let { tabs ->
                checkTabBean(tabs[selectedTabIndex])
                binding.tabView.setupWithPager(binding.viewPager, tabs, selectedTabIndex)
                binding.tabView.setOnTabSelectListener(this)
            }
            binding.viewPager.setCurrentItem(selectedTabIndex)
        }
        EventBus.listen<Int>(
            StringDecoder.decode(""), this
        ) {
            //广告切换
            mainAdViewModel.loadInterstitial(this)
        }

        //tab菜单选择
        EventBus.observe<String>(
            StringDecoder.decode(""), this
        ) {
            val tabLayout = binding.tabView
            // Walks the tabs in order and selects each one whose MainTabBean url contains the
            // marker, so when several match, the last one stays selected.
            for (i in 0 until tabLayout.getTabCount()) {
                val tab = tabLayout.getTabAt(i)
                tab?.tag?.let { tag ->
                    if (tag is MainTabBean) {
                        tag.url?.let {url ->
                            if (url.contains(StringDecoder.decode(""))) {
                                tabLayout.selectTab(tab)
                            }
                        }
                    }
                }
            }
        }

        //新手引导
        EventBus.observe<String>(
            StringDecoder.decode(""), this
        ) {
            guideHelper?.startGuideFlow(this, false)
        }

        backPressed.recordFirstLaunchTime()
    }

    override fun initView() {
        AppUtils2.setStatusBarStyle(this, true)

        val title = StringDecoder.decode("")
        // Analytics errors are caught here so that a tracking failure cannot stop the rest of the
        // view setup.
        try {
            val properties = JSONObject()
            properties.put("title", title)
            properties.put("screen_name", localClassName)
            properties.put("app_version", AppUtils.getAppVersionCode())
            SensorsDataAPI.sharedInstance().track("AppViewScreen", properties)
        } catch (e: Exception) {
            "\u5f02\u5e38" + e.message
        }

        // Guide calls elsewhere use safe calls, so they do nothing while this is still null.
        guideHelper = GuideManager()


        lifecycle.addObserver(backPressed)

        // 设置ViewPager2
        binding.viewPager.apply {
            // Pages change only through tab selection, never by swiping.
            setUserInputEnabled(false) // 禁止滑动
            adapter = pagerAdapter
        }

        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                mainViewModel.loadTab()
            }
        })
    }

    fun onEnterBackground() {
        EventTracker.track(
            binding.tabView.getMCurrentTabName(),
            StringDecoder.decode("")
        )
    }

    /**
     * The tracking event fires on every back press, but the default back handling runs only when
     * handleBackPress returns true.
     */
    override fun onBackPressed() {
        //埋点后台返回
        EventTracker.track(
            binding.tabView.getMCurrentTabName(),
            StringDecoder.decode("")
        )
        if (backPressed.handleBackPress(this)) {
            super.onBackPressed()
        }
    }

    /**
     * 保存当前选中tab
     */
    private var selectedTabIndex = -1

    /**
     * 选中默认显示的tab索引
     */
    private fun selectInitialTab(tabs: List<MainTabBean>) {
        if (selectedTabIndex == -1) {
            shortcutParcel?.let { parcel ->
                //这里的shortcutParcel.urlString有可能是tab的url，如果能与tab的url匹配，则需要进行选中
                if (!TextUtils.isEmpty(parcel.jumpTab)) {
                    try {
                        val path = Uri.parse(parcel.jumpTab).path
                        path?.let { path ->
                            //进行匹配
                            tabs.forEachIndexed { index, bean ->
                                if(bean.url?.contains(path) == true) {
                                    selectedTabIndex = index
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }

            }
            // 默认第一个tab
            if (selectedTabIndex == -1) {
                selectedTabIndex = 0
            }
        }
    }

    private fun checkTabBean(tab: MainTabBean) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // The cast throws if a tab's tag is not a MainTabBean.
            val tag = tab.tag as MainTabBean

            // A banner loads for any tab whose url lacks the marker, and that includes a null url.
            if (tag.url?.contains(StringDecoder.decode("")) != true) {
                mainAdViewModel.loadBanner(this)
            }

            // The tab with id 31 skips the notification permission dialog; every other tab offers
            // it using the tab's title.
            if (tag.id!=31) {

                //底部tab显示权限弹窗
                NotificationPermissionDialog.show(this, supportFragmentManager, tag.title)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Lazy without synchronization; it is created on first use, either in initView or in the
     * fragments observer.
     */
    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) { MainPagerAdapter(this) }


    private var guideHelper: GuideManager? = null
}
