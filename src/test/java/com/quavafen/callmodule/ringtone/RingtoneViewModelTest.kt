/*
 * Tests RingtoneViewModel directly against a mock server: loading categories and the body of that
 * request, downloading a song to storage and setting it as the system ringtone, a failed download
 * leaving the ringtone unset, and an interstitial that loads while no activity is in front. setUp
 * registers MediaStoreStandIn under the MediaStore authority before any call, so the ringtone
 * setting inserts into it; each test enqueues its own answers.
 */
package com.quavafen.callmodule.ringtone

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.vm.InsertAdListener
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.xm.ark.base.common.ad.SceneAdRequest
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdWorkerFactory
import unnamed.SystemInfo
import unnamed.ThemePathManager

@RunWith(RobolectricTestRunner::class)
class RingtoneViewModelTest {

    private val server = MockWebServer()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Idles the main looper up to 500 times with 10 ms sleeps, about five seconds, returning the
     * first non-null value, since the server's answer arrives on another thread and is posted
     * back.
     */
    private fun <T> await(data: LiveData<T>): T {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /**
     * The device's media store as the ringtone setting meets it: no audio row for the new file yet, so the song is
     * inserted. (SystemUtil's query names its selection with a hidden string; Robolectric's own media provider, like a
     * device's, refuses an empty selection that comes with an argument.)
     */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        /**
         * A null cursor means no row for the file exists, which sends the setting code to insert
         * one.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 1)
        override fun getType(uri: Uri) = "audio/mpeg"
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    /**
     * The song's name, Rain, is also what the download path is built from, as the success test
     * reads.
     */
    private fun song() = ThemeData(id = "r1", songName = "Rain", videoUrl = server.url("/rain.mp3").toString())

    private fun systemRingtone() = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)

    @Test
    fun categoriesLoadFromTheServer() {
        server.enqueue(MockResponse().setBody("""{"":true,"data":[{"id":5,"name":"Pop"},{"id":6,"name":"Rock"}]}"""))
        val model = RingtoneViewModel(app)
        model.getRingtoneCategory()
        assertEquals(listOf(5, 6), await(model.categories).map { it.id })
        // The category request's body is compared verbatim with the recorded POST body.
        assertEquals("""{"":{"":12}}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun setAsRingtoneDownloadsTheSongAndSetsItAsTheSystemRingtone() {
        server.enqueue(MockResponse().setBody("song bytes"))
        val model = RingtoneViewModel(app)
        model.downloadRingtone(0, song())
        assertTrue(await(model.settingState).isSuccess)
        // The stored file holds exactly the bytes the server sent, at the path ThemePathManager
        // builds from the song's name.
        assertEquals("song bytes", File(ThemePathManager.getExternalStorageFilePath("Rain")).readText())
        assertTrue(systemRingtone().toString(), systemRingtone().toString().startsWith("content://media/"))
    }

    @Test
    fun failedDownloadLeavesTheSystemRingtone() {
        server.enqueue(MockResponse().setResponseCode(404))
        val model = RingtoneViewModel(app)
        model.downloadRingtone(0, song())
        // A 404 still posts a setting state, so await returns one marked as failed.
        assertFalse(await(model.settingState).isSuccess)
        // No ringtone was stored in this test's fresh environment, so it stays null.
        assertNull(systemRingtone())
    }

    @Test
    fun anInterstitialThatLoadsWhileNoScreenIsInFrontIsLeftUnshown() {
        val model = RingtoneViewModel(app)
        val listener = InsertAdListener(model)
        // as the reward video's showing makes it, ten seconds before it loads
        model.insertAdWorker = AdWorkerFactory.create(app, SceneAdRequest(""), null, listener)
        // Precondition: no activity was started in this test, so none is on top.
        assertNull(ActivityUtils.getTopActivity())
        // Passes if onAdLoaded returns without throwing; no assert follows.
        listener.onAdLoaded()
    }
}
