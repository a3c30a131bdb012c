package com.quavafen.callmodule.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.MediaStore
import android.telecom.TelecomManager
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.RingtoneViewModelTest
import com.quavafen.callmodule.ui.fragment.ThemeShowFragment
import com.quavafen.callmodule.ui.permission.OVSpecialPermissionDialog
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.obraren.tool.utils.KvStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import unnamed.SettingsStore2
import unnamed.SystemInfo
import unnamed.ThemePathManager
import unnamed.Wallpapers

@RunWith(RobolectricTestRunner::class)
class ThemeDetailActTest {

    private val theme by lazy { ThemeData(id = "7", title = "Sea", videoUrl = server.url("/sea.mp4").toString()) }

    private val server = MockWebServer()

    private var page: ActivityController<ThemeDetailAct>? = null

    /** The bodies of the requests to the server's hidden path (its root). */
    private val posts = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // the page's own requests (the theme count) go to a server on this machine
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
        // the theme's video; the page's other requests find nothing
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/sea.mp4") MockResponse().setBody("video-bytes") else {
                    if (request.method == "POST" && request.path == "/") posts.add(request.body.readUtf8())
                    MockResponse().setResponseCode(404)
                }
        }
    }

    /** What a call show needs, as NewUserSettingTest grants it: the permissions, the special rights, the dialer. */
    private fun grantCallShowPermissions() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("", Manifest.permission.WRITE_SETTINGS)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun videoRequests() = (0 until server.requestCount).map { server.takeRequest().path }.count { it == "/sea.mp4" }

    @After
    fun tearDown() {
        // the page's bus observers hear while it is started (its close posts to other screens' observers)
        page?.pause()?.stop()
        ThemeListViewModel.getThemeList().clear()
        // a stored call show would make "set ringtone" ask first whether to clear it
        ThemeDao.getThemeDataBox().run { getAll().forEach { remove(it) } }
        // the refused permission is remembered as "never ask again" under the hidden key that every stored flag shares
        KvStore.putBoolean("", false)
        server.shutdown()
    }

    /** The theme list hands its themes on as ThemeListFragment does, then opens the detail page (from [saved], if given). */
    private fun openDetail(saved: Bundle? = null): ThemeDetailAct {
        if (saved == null) ThemeListViewModel.getThemeList().add(theme)
        val controller = Robolectric.buildActivity(
            ThemeDetailAct::class.java, Intent(RuntimeEnvironment.getApplication(), ThemeDetailAct::class.java)
        )
        // the page's ImageTextView asks for its inflater under a hidden name (""): the host answers it
        page = controller
        val activity = controller.get()
        Shadow.extract<ShadowContextImpl>(activity.baseContext).setSystemService("", LayoutInflater.from(activity))
        if (saved == null) controller.setup() else controller.setup(saved)
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun pager(activity: ThemeDetailAct): RecyclerView {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fc_container) as ThemeShowFragment
        val pager = fragment.requireView().findViewById<RecyclerView>(R.id.video_home_vp)
        pager.measure(0, 0)
        pager.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
        return pager
    }

    @Test
    fun theDetailPageShowsTheChosenThemeInItsPager() {
        val pager = pager(openDetail())

        assertEquals(1, pager.adapter!!.itemCount)
        assertEquals(theme, (pager.getChildAt(0) as VideoItemView).getData())
    }

    @Test
    fun aPageMadeAgainFromItsSavedStateShowsTheDetailOnce() {
        openDetail()
        val saved = Bundle()
        page!!.pause().saveInstanceState(saved).stop().destroy()

        val activity = openDetail(saved)

        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ThemeShowFragment })
    }

    @Test
    fun settingTheCallShowWithAPermissionMissingBringsUpThePermissionDialog() {
        val activity = openDetail()
        val page = pager(activity).getChildAt(0) as VideoItemView

        // the set button that the page labels (its other one keeps the layout's text, not the hidden label)
        page.findViewById<android.view.View>(R.id.view_wallpaper_item).performClick()
        ShadowLooper.idleMainLooper()

        // the ads are off, so the setting goes straight to the ROM's permission flow: the float window and system
        // settings rights are missing here, and their dialog comes up
        assertTrue(activity.supportFragmentManager.fragments.any { it is OVSpecialPermissionDialog })
    }

    @Test
    fun settingTheCallShowWithThePermissionsStoresTheThemeAsTheCallShow() {
        grantCallShowPermissions()
        val activity = openDetail()
        val page = pager(activity).getChildAt(0) as VideoItemView

        // the dialer check asks for the telecom service under the hidden name the inflater has (""): for the tap, the
        // host answers it with the telecom service
        val host = Shadow.extract<ShadowContextImpl>(activity.baseContext)
        host.setSystemService("", activity.getSystemService(TelecomManager::class.java))
        page.findViewById<android.view.View>(R.id.view_wallpaper_item).performClick()
        host.setSystemService("", LayoutInflater.from(activity))

        // the set animation's name is hidden; the download starts past it
        waitFor { runBlocking { ThemeDao.getCurrentSettingTheme() }?.id == "7" }
        assertEquals(1, videoRequests())
    }

    @Test
    fun settingTheCallShowAfterGrantingTheFloatWindowInItsSettingsPageStoresTheThemeAsTheCallShow() {
        val app = RuntimeEnvironment.getApplication()
        // a ROM whose theme manager plays a video ringtone (its in-call provider), a user past the new-user setting,
        // with the permission that the page names by a hidden string, but no float window right
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = "com.android.thememanager.incall"
            packageName = app.packageName
            name = "InCallProvider"
        })
        KvStore.putBoolean("NEW_PEOPLE", false)
        shadowOf(app).grantPermissions("")
        try {
            val activity = openDetail()
            pager(activity)
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fc_container) as ThemeShowFragment

            // (no control of the page asks for this kind of setting in the tree)
            fragment.setCallShowFromType(6)
            // the settings page is opened in the page's own task: a new task would answer "cancelled" at once
            val asked = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .first { it.intent.data?.toString() == app.packageName }
            assertEquals(0, asked.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
            grantCallShowPermissions()
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)

            waitFor { runBlocking { ThemeDao.getCurrentSettingTheme() }?.id == "7" }
        } finally {
            KvStore.putBoolean("NEW_PEOPLE", true)
        }
    }

    @Test
    fun settingTheRingtoneWithThePermissionsMakesTheVideoTheSystemRingtone() {
        grantCallShowPermissions()
        // the ringtone is looked up in the media store under a hidden selection: the stand-in store answers it
        Robolectric.setupContentProvider(RingtoneViewModelTest.MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val activity = openDetail()
        val page = pager(activity).getChildAt(0) as VideoItemView

        page.findViewById<android.view.View>(R.id.view_video_item_ring).performClick()

        waitFor { RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE) != null }
        assertEquals(1, videoRequests())
    }

    @Test
    fun settingTheWallpaperHandsTheVideoToTheLiveWallpaper() {
        grantCallShowPermissions()
        val activity = openDetail()
        val page = pager(activity).getChildAt(0) as VideoItemView

        // (the first-time dialog is skipped: its flag is stored under the hidden key that every stored flag shares, on here)
        page.findViewById<android.view.View>(R.id.view_video_item_wallpaper).performClick()

        val path = ThemePathManager.getCallFileDirPath("Sea")
        try {
            waitFor { Wallpapers.getWallpaperPath(activity) == path }
        } catch (e: NoClassDefFoundError) {
            // past the path, the page asks WallpaperManager whether its live wallpaper is shown: Robolectric's
            // WallpaperManager needs a class that this SDK lacks, so the job stops there in this test
        }
        assertEquals(path, Wallpapers.getWallpaperPath(activity))
    }

    @Test
    fun likeAndUnlikeChangeTheLikeList() {
        val page = pager(openDetail()).getChildAt(0) as VideoItemView
        val likes = { runBlocking { ThemeDao.getLikeThemeList() }.map { it.id } }
        fun tapLikeUntil(done: () -> Boolean) {
            page.findViewById<android.view.View>(R.id.like_count).performClick()
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper()
                if (done()) return
                Thread.sleep(10)
            }
        }

        tapLikeUntil { likes().contains("7") }
        assertEquals(listOf("7"), likes())
        tapLikeUntil { likes().isEmpty() }
        assertEquals(emptyList<String>(), likes())
    }

    @Test
    fun movingOnToAnotherVideoReportsTheOneThatWasWatched() {
        val natural = SettingsStore2.getStoredFlag()
        SettingsStore2.setFeatureOn(false)
        try {
            ThemeListViewModel.getThemeList().add(ThemeData(id = "6", title = "Lake", videoUrl = server.url("/lake.mp4").toString()))
            val pager = pager(openDetail())
            // the watch record's keys are hidden (""): the theme's id is the value that stands
            val reported = { posts.mapNotNull { Regex("""\{"":\{"":"(\d+)"}}""").matchEntire(it)?.groupValues?.get(1) } }
            fun moveTo(position: Int) {
                // the launch check's and the activation's answers for a user who came through an ad channel: browsing
                // is reported (the page's own flags share the answer's hidden key: it is given again before each move)
                SettingsStore2.saveStoredFlag(false)
                pager.smoothScrollToPosition(position)
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            }

            moveTo(1)
            Thread.sleep(1000)
            val before = reported().size
            moveTo(0)

            waitFor { reported().size > before }
            assertEquals("7", reported()[before])
        } finally {
            SettingsStore2.setFeatureOn(true)
            SettingsStore2.saveStoredFlag(natural)
        }
    }
}
