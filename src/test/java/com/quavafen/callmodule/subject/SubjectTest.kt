package com.quavafen.callmodule.subject

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.DebugConfig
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

@RunWith(RobolectricTestRunner::class)
class SubjectTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        DebugConfig.setDebugMode(true)
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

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
        val fragment = ARouter.getInstance().build("/callshow/SubjectListFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }

        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // the server's list comes in reverse order
        assertEquals("Rain", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }
}
