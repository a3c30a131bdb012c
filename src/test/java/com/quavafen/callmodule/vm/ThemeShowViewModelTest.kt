/*
 * Runs ThemeShowViewModel's download jobs against a MockWebServer. Each test queues the reply
 * body, sets currentTheme, joins one job and drains the main looper. It then checks the LiveData
 * result, the file written and the ThemeDao records. ThemeDao's box outlives a single test, so
 * setUp removes every stored theme first. The last two tests check that the call show and the
 * wechat show are kept on the records independently, so replacing one leaves the other in place.
 */
package com.quavafen.callmodule.vm

import android.os.Looper
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppHolder
import unnamed.ThemePathManager

@RunWith(RobolectricTestRunner::class)
class ThemeShowViewModelTest {

    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // MMKV and the held Application are set up before any job runs.
        MMKV.initialize(app)
        AppHolder().attach(app)
        server.start()
        // ThemeDao keeps the box of the first store it met: start each test without a current theme
        ThemeDao.getThemeDataBox().run { getAll().forEach { remove(it) } }
    }

    @After
    fun tearDown() = server.shutdown()

    /** Runs one of the theme page's jobs on [theme] (the page runs them once the permissions are granted). */
    private fun run(theme: ThemeData, job: (ThemeShowViewModel) -> Job): ThemeShowViewModel {
        val viewModel = ThemeShowViewModel()
        viewModel.currentTheme = theme
        // Joining waits for the job's file and store writes; the idle then delivers values the job
        // posted to the main thread.
        runBlocking { job(viewModel).join() }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    /**
     * The server hands out queued replies in order whatever the path, so each download needs its
     * own enqueue.
     */
    private fun theme(id: String) = ThemeData(id = id, title = "title $id", videoUrl = server.url("/$id.mp4").toString())

    @Test
    fun settingACallShowDownloadsTheVideoAndStoresTheThemeWhereTheCallScreenReadsIt() {
        server.enqueue(MockResponse().setBody("video-bytes"))

        val viewModel = run(theme("t9")) { it.downVideo(app) }

        assertEquals(true, viewModel.setThemeLiveData.value)

        val current = ThemeDao.getCurrentSettingTheme()!!
        assertEquals("t9", current.id)
        assertTrue(current.isVideoDownloadSuccess)
        // The downloaded bytes are read back from ThemePathManager's data dir path as a file.
        assertEquals("video-bytes", File(ThemePathManager.getDataDirPath()).readText())
    }

    @Test
    fun aFailedDownloadSetsNothing() {
        server.enqueue(MockResponse().setResponseCode(404))

        // A 404 leaves setThemeLiveData false and stores no current theme.
        assertEquals(false, run(theme("t8")) { it.downVideo(app) }.setThemeLiveData.value)
        assertNull(ThemeDao.getCurrentSettingTheme())
    }

    @Test
    fun settingARingtoneKeepsACopyOfTheVideoForTheSystemRingtone() {
        server.enqueue(MockResponse().setBody("ring-bytes"))

        val viewModel = run(theme("t7")) { it.downRing() }

        assertEquals(true, viewModel.setRingLiveData.value)
        // getSearchKeyword gives the path of the ringtone copy here.
        assertEquals("ring-bytes", File(viewModel.getSearchKeyword()).readText())
    }

    /** Sets [theme] as the call show and then as the WeChat show on one page: one record holds both. */
    private fun setBothShows(theme: ThemeData) {
        // Two replies: one for downVideo and one for downWxVideo.
        server.enqueue(MockResponse().setBody("video-bytes"))
        server.enqueue(MockResponse().setBody("video-bytes"))
        run(theme) { it.downVideo(app) }.apply {
            // The same view model, and so the same theme, runs the second download;
            // setWechatShowResult(true) then marks that theme as the wechat show too.
            runBlocking { downWxVideo(null, 0).join() }
            setWechatShowResult(true)
        }
    }

    private fun wechatThemeIds() =
        ThemeDao.getThemeDataBox().all.filter { it.isCurrentWechatTheme }.map { it.id }

    @Test
    fun settingAnotherWechatShowKeepsTheCallShowThatWasAlsoTheWechatOne() {
        setBothShows(theme("t1"))

        server.enqueue(MockResponse().setBody("other-bytes"))
        // Moving the wechat show to t2 must move the wechat flag alone and leave t1 as the call
        // show.
        run(theme("t2")) { it.downWxVideo(null, 0) }.setWechatShowResult(true)

        assertEquals("t1", ThemeDao.getCurrentSettingTheme()!!.id)
        assertEquals(listOf("t2"), wechatThemeIds())
    }

    @Test
    fun settingAnotherCallShowKeepsTheWechatShowThatWasAlsoTheCallShow() {
        setBothShows(theme("t1"))

        server.enqueue(MockResponse().setBody("other-bytes"))
        // The reverse: t2 takes the call show while t1 stays the only wechat theme.
        run(theme("t2")) { it.downVideo(app) }

        assertEquals("t2", ThemeDao.getCurrentSettingTheme()!!.id)
        assertEquals(listOf("t1"), wechatThemeIds())
    }
}
