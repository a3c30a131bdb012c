/*
 * Robolectric tests of the main screen against a local MockWebServer. Each case queues the
 * tab-list answer, and start() builds the activity and drives the main looper until either pages
 * or the load-fail view appear. The cases check how pages are made and switched, the failure and
 * cache fallbacks, and the two-step back press. setUp points the app's base URL at the server
 * before any screen is built. tearDown destroys the last built screen before it stops the server.
 */
package com.quavafen.callshow.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import callshow.common.error.ErrorFragment
import com.emulatandroid.server.ctsmislead.R
import com.quavafen.callshow.main.ad.BackPressFlowAdActivity
import com.xm.ark.adcore.web.SceneWebFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SystemInfo

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so each case gets its own server and queued
     * answers never carry over.
     */
    private val server = MockWebServer()

    /**
     * The tabs come out of order: Web has index 1 and Other has index 0. The screen must therefore
     * sort by index to put Other first.
     */
    private val tabs = """[{"id":31,"type":1,"index":1,"title":"Web","url":"about:blank"},
        {"id":7,"type":3,"index":0,"title":"Other"}]"""

    @Before
    fun setUp() {
        server.start()
        // This is set before any activity is built, so the screen's first request reaches this
        // server.
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() {
        // the bus is static: a main screen left open would answer the next tests' posts
        screen?.destroy()
        server.shutdown()
    }

    /**
     * The latest start() keeps its controller here so that tearDown, or the case itself, can
     * destroy that screen.
     */
    private var screen: ActivityController<MainActivity>? = null

    private fun start(): MainActivity {
        // setup() runs create through resume. The answer then arrives asynchronously, so the loop
        // below gives it up to 300 rounds of idling and 10 ms sleeps, about 3 s. If it times out,
        // the activity is returned as it stands and the assertions fail.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.viewPager.adapter!!.itemCount > 0 ||
                activity.binding.loadFailView.visibility == View.VISIBLE) break
            Thread.sleep(10)
        }
        return activity
    }

    /**
     * FragmentStateAdapter tags its page fragments "f" plus the item id. With default ids that id
     * is the position, so pageAt(0) is the first page.
     */
    private fun MainActivity.pageAt(i: Int) = supportFragmentManager.findFragmentByTag("f$i")

    @Test
    fun showsOnePagePerTabAndSwitchesOnTap() {
        server.enqueue(MockResponse().setBody("""{"":true,"data":$tabs}"""))
        val activity = start()
        val binding = activity.binding

        assertEquals(View.GONE, binding.loadFailView.visibility)
        assertEquals(2, binding.viewPager.adapter!!.itemCount)
        assertEquals(2, binding.tabView.tabCount)
        // pages in the tabs' index order
        val first = binding.tabView.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tab_name)
        assertEquals("Other", first.text)
        // The Other tab, which sorts first, is shown as an error page.
        assertTrue(activity.pageAt(0) is ErrorFragment)

        // Clicking the tab's view selects it, and idling lets the pager move and create the web
        // page.
        binding.tabView.getTabAt(1)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(activity.pageAt(1) is SceneWebFragment)
    }

    @Test
    fun failedRequestShowsLoadFailViewAndAnswerWithoutDataUsesCache() {
        // A 500 answer must leave the tabs hidden and show the load-fail view.
        server.enqueue(MockResponse().setResponseCode(500))
        val failed = start()
        assertEquals(View.VISIBLE, failed.binding.loadFailView.visibility)
        assertEquals(View.GONE, failed.binding.tabView.visibility)
        // The screen is destroyed here because start() overwrites screen, and tearDown only
        // destroys the last one.
        screen!!.destroy()

        // a normal start with no server set: the request can't go out, the load-fail view shows
        SystemInfo.setCustomBaseUrl("")
        assertEquals(View.VISIBLE, start().binding.loadFailView.visibility)
        screen!!.destroy()
        // The server URL is restored so that the third start's request reaches the answer queued
        // below.
        SystemInfo.setCustomBaseUrl(server.url("/").toString())

        // With the tab list in the URL cache, a success answer without data must still give the
        // same two tabs, taken from the cache.
        UrlCache.saveUrl(tabs)
        server.enqueue(MockResponse().setBody("""{"":true}"""))
        assertEquals(2, start().binding.tabView.tabCount)
    }

    @Test
    fun backPressKeepsTheScreenForTheAdThenLeaves() {
        server.enqueue(MockResponse().setBody("""{"":true,"data":$tabs}"""))
        val activity = start()

        // The first back press must not finish the screen.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // the ad SDK shows the back-press ad: the flow ad screen comes up over the main screen
        MainBackPressedAdListener(MainBackPressed(), activity).onAdShowed()
        // One second of idling lets the flow ad screen's start run before it is read from the
        // application shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BackPressFlowAdActivity::class.java.name, next.component!!.className)

        // Once the ad has shown, a second back press leaves the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
