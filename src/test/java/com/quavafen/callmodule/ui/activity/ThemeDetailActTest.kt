package com.quavafen.callmodule.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.fragment.ThemeShowFragment
import com.quavafen.callmodule.ui.permission.OVSpecialPermissionDialog
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.obraren.tool.utils.KvStore
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import unnamed.SystemInfo

@RunWith(RobolectricTestRunner::class)
class ThemeDetailActTest {

    private val theme = ThemeData(id = "7", title = "Sea", videoUrl = "http://localhost/sea.mp4")

    private val server = MockWebServer()

    private var page: ActivityController<ThemeDetailAct>? = null

    @Before
    fun setUp() {
        // the page's own requests (the theme count) go to a server on this machine
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() {
        // the page's bus observers hear while it is started (its close posts to other screens' observers)
        page?.pause()?.stop()
        ThemeListViewModel.getThemeList().clear()
        // the refused permission is remembered as "never ask again" under the hidden key that every stored flag shares
        KvStore.putBoolean("", false)
        server.shutdown()
    }

    /** The theme list hands its themes on as ThemeListFragment does, then opens the detail page. */
    private fun openDetail(): ThemeDetailAct {
        ThemeListViewModel.getThemeList().add(theme)
        val controller = Robolectric.buildActivity(
            ThemeDetailAct::class.java, Intent(RuntimeEnvironment.getApplication(), ThemeDetailAct::class.java)
        )
        // the page's ImageTextView asks for its inflater under a hidden name (""): the host answers it
        page = controller
        val activity = controller.get()
        Shadow.extract<ShadowContextImpl>(activity.baseContext).setSystemService("", LayoutInflater.from(activity))
        controller.setup()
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
}
