package com.quavafen.callmodule.vm

import android.os.Looper
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.tencent.mmkv.MMKV
import java.io.File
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
import unnamed.AppContext2
import unnamed.ThemePathManager

@RunWith(RobolectricTestRunner::class)
class ThemeShowViewModelTest {

    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MMKV.initialize(app)
        AppContext2().attach(app)
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    /** What the theme page does when "set as call show" is tapped and the permissions are granted. */
    private fun setCallShow(theme: ThemeData): Boolean? {
        val viewModel = ThemeShowViewModel()
        viewModel.currentTheme = theme
        runBlocking { viewModel.downVideo(app).join() }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.setThemeLiveData.value
    }

    @Test
    fun settingACallShowDownloadsTheVideoAndStoresTheThemeWhereTheCallScreenReadsIt() {
        server.enqueue(MockResponse().setBody("video-bytes"))

        assertEquals(true, setCallShow(ThemeData(id = "t9", title = "Rain", videoUrl = server.url("/t9.mp4").toString())))

        val current = ThemeDao.getCurrentSettingTheme()!!
        assertEquals("t9", current.id)
        assertTrue(current.isVideoDownloadSuccess)
        assertEquals("video-bytes", File(ThemePathManager.getDataDirPath()).readText())
    }

    @Test
    fun aFailedDownloadSetsNothing() {
        server.enqueue(MockResponse().setResponseCode(404))

        assertEquals(false, setCallShow(ThemeData(id = "t8", videoUrl = server.url("/t8.mp4").toString())))
        assertNull(ThemeDao.getCurrentSettingTheme())
    }
}
