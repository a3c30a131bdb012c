package com.quavafen.callmodule.guide

import android.os.Looper
import com.obraren.tool.core.bus.EventBus
import com.quavafen.callshow.main.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SystemInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callmodule.guide.video.NewUserVideoActivity
import com.quavafen.callmodule.guide.video.NewUserVideoViewModel
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityGuideStep
import unnamed.FirstLaunchStep

@RunWith(RobolectricTestRunner::class)
class GuideFlowTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // the bus is static: a main screen left open would answer the next tests' posts; a video page left open
        // would take its last page's late answer in the next test
        screen?.destroy()
        videoPage?.destroy()
        server.shutdown()
    }

    private var screen: ActivityController<MainActivity>? = null
    private var videoPage: ActivityController<NewUserVideoActivity>? = null

    @Test
    fun mainScreenStartsTheGuideAndEachPageEndRunsTheNextStep() {
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
        // every start-up request gets the guide config (the SDK's start asks the server too)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("""{"":true,"data":[{"id":7,"type":3,"index":0,"title":"T"}]}""")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!GuideConfig.firstRun) break
            Thread.sleep(10)
        }
        assertFalse(GuideConfig.firstRun)

        // the switches are the app's (static) state: as on a first start
        GuideManager.setCinemaEnabled(true)
        GuideManager.setLunchEnabled(false)

        // a guide page ends: the chain runs up to the video step, which waits for its page (the video switch is on)
        PermissionGuideObserver(GuideManager(), activity).onChanged("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GuideManager.isCinemaEnabled())
        assertFalse(GuideManager.getLunchEnabled())

        // the video page ends: the first-launch step turns the launch guide on and the video guide off
        EventBus.post("", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(GuideManager.isCinemaEnabled())
        assertTrue(GuideManager.getLunchEnabled())
    }

    @Test
    fun theVideoStepsPageShowsTheGuideCategorysThemesAndItsCloseRunsTheNextStep() {
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("lazyWallPaper")) """{"":true,"data":[{"id":"a","title":"A"},{"id":"b","title":"B"}]}"""
                // the categories; the guide's is named by a hidden string ("")
                else """{"":true,"data":[{"id":5,"name":""}]}""")
        }
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GuideManager.setCinemaEnabled(true)
        ActivityGuideStep(host).apply { setNext(FirstLaunchStep(host)) }.execute()
        // the step opens its page under a hidden route (""), which names no page here: the page is opened by its own
        ARouter.getInstance().build("/guide/NewUserVideoActivity").navigation(app)
        val page = Robolectric.buildActivity(NewUserVideoActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().also { videoPage = it }.get()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.getAdapter().itemCount > 0) break
            Thread.sleep(10)
        }
        // the first page; as the pager nears its end it asks for the next ones
        assertTrue(page.getAdapter().itemCount >= 2)

        page.getActivityBinding().closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertFalse(GuideManager.isCinemaEnabled())
        assertTrue(GuideManager.getLunchEnabled())
    }

    @Test
    fun theVideoPageLoadsAgainAfterCategoriesWithoutTheGuidesOne() {
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
        var categoryAnswers = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("lazyWallPaper")) """{"":true,"data":[{"id":"a","title":"A"}]}"""
                // the first answer has no categories, the next lacks the guide's (named by a hidden string, ""), the
                // third has it
                else when (categoryAnswers++) {
                    0 -> """{"":true}"""
                    1 -> """{"":true,"data":[{"id":4,"name":"News"}]}"""
                    else -> """{"":true,"data":[{"id":5,"name":""}]}"""
                })
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(host)[NewUserVideoViewModel::class.java]
        for (i in 0 until 300) {
            // a load that is still running ignores the next
            model.loadData()
            shadowOf(Looper.getMainLooper()).idle()
            if (model.themes.value != null) break
            Thread.sleep(10)
        }
        assertEquals(listOf("a"), model.themes.value?.map { it.id })
    }

    @Test
    fun theGuideConfigFromTheServerSetsItsSwitches() {
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
        server.enqueue(MockResponse().setBody("""{"":true,"data":[{"functionType":504}]}"""))
        GuideManager.setLunchEnabled(false)
        GuideManager().fetchGuideConfig()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (GuideManager.getLunchEnabled()) break
            Thread.sleep(10)
        }
        assertTrue(GuideManager.getLunchEnabled())
        // the switches are static: as on a first start for the next tests
        GuideManager.setLunchEnabled(false)
    }
}
