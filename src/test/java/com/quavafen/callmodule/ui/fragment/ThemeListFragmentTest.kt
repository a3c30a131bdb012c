/*
 * Drives the theme list tab under Robolectric against a MockWebServer whose dispatcher answers
 * each list request with a 404 and every other request with a one-entry tab config naming this
 * fragment's route. Because no reply becomes a page, each test waits with idleUntil for an exact
 * count of list requests and then hands the grid a page through page(), which posts to the view
 * model's theme list. Tests that follow paging set listModel first, so the dispatcher records the
 * view model's currentPage() at each later request. pull() and hand-built touch events supply the
 * user's gestures on the refresh layout and the grid.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Looper
import android.os.SystemClock
import android.telecom.TelecomManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.KvStore
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callshow.main.MainActivity
import com.xm.ark.SdkTestSupport
import com.xm.ark.adcore.ad.data.PositionConfigBean
import com.xm.ark.adcore.core.AdSdkCore
import com.xm.ark.adcore.core.AdSourceManager
import com.xm.ark.adcore.core.SceneAdParams
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import unnamed.AdConfigStore
import unnamed.SystemInfo

/**
 * The theme list tab. The server's list reply is decrypted with a hidden key, so no reply becomes a page here: the
 * server answers the list requests with an error, and a test hands the page to the view model's list, where the
 * reply's page would land.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeListFragmentTest {

    /**
     * Started in setUp and shut down in tearDown; its address becomes the app's base URL, so every
     * request the fragment makes lands here.
     */
    private val server = MockWebServer()
    /**
     * Counts list requests only; tests wait for exact totals, so an extra or missing request
     * leaves idleUntil running until it times out.
     */
    private val listRequests = AtomicInteger()
    /** The list's view model, once known: each list request records the page that it asks for. */
    @Volatile private var listModel: ThemeListViewModel? = null
    /**
     * Filled on the server's thread and read on the test thread, hence the copy-on-write list and
     * the volatile model field.
     */
    private val pagesAsked = CopyOnWriteArrayList<Int>()

    @Before
    fun setUp() {
        // Requests are told apart by path: any path containing the list endpoint counts as a list
        // request, and all others get the tab config body.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.contains("tool-activity-service/api/lazyWallPaper/new/")) {
                    // The page is recorded before the count rises, so a test that sees the new
                    // count in idleUntil also sees the page already in pagesAsked.
                    listModel?.let { pagesAsked.add(it.currentPage()) }
                    listRequests.incrementAndGet()
                    // The failed reply ends the view model's loading without a page, which is why
                    // the tests wait for !isLoading() before posting one.
                    MockResponse().setResponseCode(404)
                } else MockResponse().setBody(
                    """{"":true,"data":[{"id":1,"type":2,"index":0,"title":"Themes","url":"/callshow/ThemeListFragment"}]}""")
        }
        // The base URL is set from the started server before any activity is built, so the first
        // request already goes to it.
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Alternates draining the main looper with 10 ms sleeps, because replies come back on other
     * threads and post to the main thread; after 300 rounds it fails with an AssertionError.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * An exact spec makes the list lay out as a 1080 by 1920 screen, whatever size the host window
     * has.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * [host] runs on the built activity before the fragment exists, so a test can register a
     * service the fragment asks for while it starts; commitNow makes the fragment's view exist on
     * return.
     */
    private fun start(host: (FragmentActivity) -> Unit = {}): ThemeListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host(activity)
        val fragment = ARouter.getInstance().build("/callshow/ThemeListFragment").navigation() as ThemeListFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The server's page of themes, handed on as the view model's list; waits until the grid holds [count] items. */
    private fun page(fragment: ThemeListFragment, count: Int, vararg ids: String): RecyclerView {
        // ViewModelProvider(fragment) returns the fragment's own view model, so the posted list
        // reaches the fragment's observer. The count can differ from the ids: four themes plus an
        // ad give five items, and a load-more page adds to the items already shown.
        ViewModelProvider(fragment)[ThemeListViewModel::class.java].themeListData().postValue(ids.map { ThemeData(id = it) })
        val list = fragment.binding.recyclerView
        idleUntil { list.adapter!!.itemCount == count }
        // Measuring and laying out by hand places the children, so tests can read their tops and
        // heights and find view holders by position.
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun mainScreenTabShowsTheListInTwoColumns() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The main screen builds the tab itself; the test waits until the tab fragment exists and
        // its first list request has failed before handing it a page.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f0") != null && listRequests.get() == 1 }
        val fragment = activity.supportFragmentManager.findFragmentByTag("f0") as ThemeListFragment

        val list = page(fragment, 3, "a", "b", "c")

        // Items 0 and 1 share a row top and item 2 starts lower, which is two columns.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(list.getChildAt(0).top, list.getChildAt(1).top)
        assertTrue(list.getChildAt(2).top > list.getChildAt(0).top)
        // the main screen listens on the app's bus: it leaves with the test
        controller.pause().stop().destroy()
    }

    @Test
    fun feedAdComesInAsTheFourthItem() {
        val app = RuntimeEnvironment.getApplication()
        SdkTestSupport.startServices(app)
        // Clears AdSourceManager's static instance, so AdSdkCore.init starts from no source
        // manager whatever an earlier test left there.
        val sources = AdSourceManager::class.java.getDeclaredField("instance")
        sources.isAccessible = true
        sources.set(null, null)
        AdSdkCore.init(app, SceneAdParams.builder().setBaiduAppId("bd1").build())
        // the list's ad position is hidden (""): its config, kept as from an earlier request, names a feed ad
        AdConfigStore.savePositionConfig("", PositionConfigBean().apply {
            // One ad entry and an empty bid list, so the position has a single source to load.
            stgId = "s1"
            adPositionType = 2
            adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply {
                adId = "u3"; adPlatform = ""; adType = 3; bestWaiting = 5000; thirdEcpm = 10.0
            })
            bidConfigs = ArrayList()
        })

        // Four themes and the ad make five items.
        val list = page(start(), 5, "a", "b", "c", "d")

        // Position 2 is still a theme (view type 5) and position 3 is the ad (view type 6), so
        // theme d moves to position 4; a child in bannerContainer shows the ad view was attached.
        assertEquals(5, list.adapter!!.getItemViewType(2))
        assertEquals(6, list.adapter!!.getItemViewType(3))
        val ad = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<ViewGroup>(R.id.bannerContainer)
        assertTrue(ad.childCount > 0)
    }

    /**
     * Drags vertically: a press at y 900, ten moves ending at 900 + dy, then a release. With dy
     * -800 the moves reach 820, 740 and so on up to 100, a drag up that asks for more; a positive
     * dy drags down, which is a refresh. The layout is sized first so it has room to track the
     * drag.
     */
    private fun pull(fragment: ThemeListFragment, dy: Float) {
        val layout = fragment.binding.refreshLayout
        layout.measure(exactly(1080), exactly(1920))
        layout.layout(0, 0, 1080, 1920)
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 900f, 0))
        for (i in 1..10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 500f, 900f + dy * i / 10, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 500f, 900f + dy, 0))
    }

    @Test
    fun loadMoreAddsTheNextPageAndRefreshStartsAgainFromTheFirst() {
        val fragment = start()
        val model = ViewModelProvider(fragment)[ThemeListViewModel::class.java]
        // Both conditions are needed: the count can rise while the failed reply is still being
        // handled.
        idleUntil { listRequests.get() == 1 && !model.isLoading() }
        // the first page failed: it is not counted, so the next request asks for it again
        assertEquals(0, model.currentPage())
        // Set only now, so the first request records nothing and pagesAsked holds just the
        // load-more and refresh pages.
        listModel = model
        // the reply's page would set the page it holds
        model.setPage(1)
        page(fragment, 2, "a", "b")

        pull(fragment, -800f)
        idleUntil { listRequests.get() == 2 && !model.isLoading() }
        model.setPage(2)
        // The load-more page is appended: two new ids make four items.
        page(fragment, 4, "c", "d")

        pull(fragment, 800f)
        idleUntil { listRequests.get() == 3 && !model.isLoading() }
        // The refresh page replaces the list, leaving one item.
        page(fragment, 1, "e")
        assertEquals(listOf(2, 1), pagesAsked)
    }

    @Test
    fun anEmptyPageEndsTheLoadingViewTheRefreshAndTheLoadMore() {
        val fragment = start()
        val model = ViewModelProvider(fragment)[ThemeListViewModel::class.java]
        idleUntil { listRequests.get() == 1 && !model.isLoading() }
        // Two seconds of clock let the loading view and the refresh and load-more animations end
        // after an empty page, before the next pull.
        fun emptyPage() {
            model.themeListData().postValue(emptyList())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        emptyPage()
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)

        // each pull starts its request again only once the one before has ended
        for ((dy, requests) in listOf(800f to 2, 800f to 3, -800f to 4, -800f to 5)) {
            pull(fragment, dy)
            idleUntil { listRequests.get() == requests && !model.isLoading() }
            emptyPage()
        }
    }

    @Test
    fun aTapOpensTheDetailOverTheListsThemes() {
        val fragment = start()
        val list = page(fragment, 3, "a", "b", "c")

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ThemeDetailAct::class.java.name, next.component!!.className)
        // the detail page pages through the list's themes (its extras share the hidden key: the last one, the category name, stands)
        assertEquals(listOf("a", "b", "c"), ThemeListViewModel.getThemeList().map { it.id })
    }

    @Test
    fun aReturningUserIsAskedToMakeTheAppTheDefaultDialer() {
        KvStore.putBoolean("NEW_PEOPLE", false)
        // the telecom service is asked for under its hidden name (""): the host answers it
        val fragment = start { Shadow.extract<ShadowContextImpl>(it.baseContext).setSystemService("", it.getSystemService(TelecomManager::class.java)) }

        // The latest dialog is the one the fragment showed on start; its confirm button must both
        // close it and start the change-default-dialer intent.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirmButton).performClick()

        assertFalse(dialog.isShowing)
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, next.action)
    }

    @Test
    fun itemsKeepTheHeightOfTheirLayout() {
        val list = page(start(), 3, "a", "b", "c")

        // 280 dp in pixels at the screen's density, for example 280 px at density 1.0; checking
        // items in two different rows shows the grid keeps each item's own height.
        val height = (280 * list.resources.displayMetrics.density).toInt()
        assertEquals(height, list.getChildAt(0).height)
        assertEquals(height, list.getChildAt(2).height)
    }

    @Test
    fun scrollingToTheListsEndAddsTheNextPage() {
        val fragment = start()
        val model = ViewModelProvider(fragment)[ThemeListViewModel::class.java]
        idleUntil { listRequests.get() == 1 && !model.isLoading() }
        val list = page(fragment, 2, "a", "b")

        // a drag on the list, let go: the list comes to rest near its end
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 900f, 0))
        for (i in 1..10) {
            // Ten moves 10 ms apart, 40 px each, carry the finger 400 px up from y 900 to 500, so
            // the release has enough speed to fling the list.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 500f, 900f - i * 40, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 500f, 500f, 0))
        // The clock runs two seconds so the fling settles; reaching the end must then start
        // exactly one more list request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil { listRequests.get() == 2 && !model.isLoading() }

        // The next page is appended to the first: four items.
        page(fragment, 4, "c", "d")
    }

    @Test
    fun theFooterShowsItsNoMoreTextOnlyWhenNoMoreDataRemains() {
        val layout = start().binding.refreshLayout
        // single() fails if the refresh layout has no footer child or more than one.
        val footer = (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<CallShowRefreshFooter>().single()
        val noMore = footer.findViewById<View>(R.id.tv_no_more)
        val loading = footer.findViewById<View>(R.id.lottieAnimationView)

        // The no-more text and the loading animation swap in both directions, so neither is left
        // showing beside the other.
        footer.setNoMoreData(true)
        assertEquals(View.VISIBLE, noMore.visibility)
        assertEquals(View.GONE, loading.visibility)

        footer.setNoMoreData(false)
        assertEquals(View.GONE, noMore.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
    }
}
