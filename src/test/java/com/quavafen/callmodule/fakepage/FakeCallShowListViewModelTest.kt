/*
 * Points the app's base URL at a MockWebServer and checks FakeCallShowListViewModel. A category
 * request publishes the server's list. A failed theme-list request publishes an empty list. A
 * reply without category data gives empty categories.
 */
package com.quavafen.callmodule.fakepage

import android.os.Looper
import androidx.lifecycle.LiveData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SystemInfo

@RunWith(RobolectricTestRunner::class)
class FakeCallShowListViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The server's root URL becomes the base URL that the view model's requests are expected
        // to use.
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Tries up to 500 times, about five seconds with 10 ms sleeps. Each try idles the main looper
     * so posted LiveData updates land, and the first non-null value is returned; otherwise it
     * fails with AssertionError.
     */
    private fun <T> await(data: LiveData<T>): T {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun categoriesComeFromTheServerAndAFailedListShowsAnEmptyOne() {
        server.enqueue(MockResponse().setBody("""{"":true,"data":[{"id":7,"name":"Rain"}]}"""))
        val model = FakeCallShowListViewModel()
        model.requestCategory()
        assertEquals(listOf(7), await(model.categories).map { it.id })
        // takeRequest consumes the category request, so the next takeRequest returns the
        // theme-list request.
        server.takeRequest()

        server.enqueue(MockResponse().setResponseCode(404))
        // A 404 makes the theme-list request fail, and the model is expected to publish an empty
        // list rather than nothing.
        model.requestRealThemeDataList(3, -1)
        assertTrue(await(model.themeData).isEmpty())
        // the parameters' names are hidden: the request keeps the value put last under ""
        assertEquals("""{"":{"":2}}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun aReplyWithoutCategoriesShowsTheEmptyState() {
        // Two replies, one without a data field and one with data null; each view model is
        // expected to publish an empty category list.
        server.enqueue(MockResponse().setBody("""{"":true}"""))
        val model = FakeCallShowListViewModel()
        model.requestRealPageCategory()
        assertTrue(await(model.categories).isEmpty())

        server.enqueue(MockResponse().setBody("""{"":true,"data":null}"""))
        val other = FakeCallShowListViewModel()
        other.requestCategory()
        assertTrue(await(other.categories).isEmpty())
    }
}
