/*
 * Covers the topic screens: the list fragment opened by its route loads topics from the mock
 * server into its RecyclerView, and the detail activity opened by its route reads its topic id,
 * asks for that topic's themes, shows its fail view on a 404, and opens a theme's detail when a
 * grid item is tapped. setUp starts a fresh server for each test and points the base URL at it;
 * each test enqueues its own answers.
 */
package com.quavafen.callmodule.subject

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callmodule.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SystemInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.subject.activity.SubjectDetailActivity
import com.quavafen.callmodule.subject.vm.SubjectDetailViewModel
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubjectTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls up to 300 times; unlike RingtoneScreensTest's helper it returns quietly on time-out,
     * and the asserts that follow then fail instead.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(10)
        }
    }

    @Test
    fun topicsLoadIntoTheList() {
        server.enqueue(MockResponse().setBody(
            """{"":true,"data":[{"id":3,"name":"Cats","introduce":"x"},{"id":4,"name":"Rain"}]}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // navigation() with no context hands back the routed fragment's instance, which is added
        // by hand below.
        val fragment = ARouter.getInstance().build("/callshow/SubjectListFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills only after the server's answer is posted back to the main looper.
        waitFor { list.adapter!!.itemCount > 0 }

        assertEquals(2, list.adapter!!.itemCount)
        // Laying out the list creates its child views; without it getChildAt returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // the server's list comes in reverse order
        assertEquals("Rain", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aTopicsDetailAsksForItsThemesAndATapOpensTheTheme() {
        // a real list comes encrypted with a hidden key, which no reply here can match: the server has none (404)
        server.enqueue(MockResponse().setResponseCode(404))
        val app = RuntimeEnvironment.getApplication()
        // the detail's extras are named by hidden strings (""): the topic's id is the one value under that key
        ARouter.getInstance().build("/callshow/SubjectDetailActivity").withInt("", 3).navigation(app)
        val page = Robolectric.buildActivity(SubjectDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // The page's categoryId is read from the extra the route put in.
        assertEquals(3, page.categoryId)
        // Opening the page sends its theme list request at once; it is the only request recorded.
        assertTrue(server.takeRequest().path!!.contains("lazyWallPaper"))
        // With a 404 the page shows its fail view; the assert below checks it after the wait.
        waitFor { page.binding.loadFailView.isShown }
        assertTrue(page.binding.loadFailView.isShown)

        // a page of themes, as the view model hands it on, fills the grid; a tap opens the theme's detail
        val model = ViewModelProvider(page)[SubjectDetailViewModel::class.java]
        (model.getThemeListLiveData() as MutableLiveData).value = listOf(ThemeData(id = "t1", title = "Cat"))
        // The grid is laid out so its first child exists to be clicked.
        val list = page.binding.rvThemes
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        // The tap starts ThemeDetailAct, read back from the application's record of started
        // activities.
        assertEquals(ThemeDetailAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
