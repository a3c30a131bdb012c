/*
 * Builds the ringtone tab the way the main screen gets it, through its ARouter route, hosts it in
 * a plain activity, and checks its category tabs, the list page's play and set buttons, and the
 * daily songs route. setUp starts a mock server whose dispatcher answers by path, waits until the
 * tab has category pages and the first page's view model holds a theme list, and lays the tab out
 * at 1080x1920. Tests then put songs straight into the first page's LiveData, click item views,
 * and read the player view model scoped to the host activity.
 */
package com.quavafen.callmodule.ringtone

import android.Manifest
import android.media.RingtoneManager
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.activity.DailySpecialSongActivity
import com.quavafen.callmodule.ringtone.fragment.RingtoneCategoryFrag
import com.quavafen.callmodule.ringtone.fragment.RingtoneListFrag
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.ui.permission.PermissionTipsDialog
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.SystemInfo

/** The ringtone tab as the main screen builds it: its route, the category pages, the list's play and set buttons. */
@RunWith(RobolectricTestRunner::class)
class RingtoneScreensTest {

    private val server = MockWebServer()
    private lateinit var activity: AppCompatActivity
    private lateinit var tab: RingtoneCategoryFrag

    @Before
    fun setUp() {
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
        server.dispatcher = object : Dispatcher() {
            // the category list (its path is hidden: the bare base URL) and the songs; a page of songs that the server
            // gives can't be read here (encrypted under a hidden key; the app's decoding throws on the main thread), so
            // the page's request fails and the page starts empty; the ads' requests find no ad
            override fun dispatch(request: RecordedRequest) = when {
                request.path == "/" ->
                    MockResponse().setBody("""{"":true,"data":[{"id":5,"name":"Pop"},{"id":6,"name":"Rock"}]}""")
                request.path!!.endsWith(".mp3") -> MockResponse().setBody("song bytes")
                else -> MockResponse().setResponseCode(404)
            }
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // navigation() with no context hands back the routed fragment's instance; the cast fails
        // the setup if the route resolves to another type.
        tab = ARouter.getInstance().build("/callshow/RingtoneClassifyFragment").navigation() as RingtoneCategoryFrag
        // commitNow adds the fragment at once, so requireView works in the following lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The pager's adapter fills only after the category answer comes back from the server
        // thread and is posted to the main looper, so this polls.
        waitFor { tab.binding.viewPager.adapter!!.itemCount > 0 }
        // measure(0, 0) measures with unspecified size; the fixed layout gives the pager room to
        // create its first page.
        tab.requireView().measure(0, 0)
        tab.requireView().layout(0, 0, 1080, 1920)
        // Waits until the first list page exists and its themes LiveData holds a value; with the
        // 404 for song pages that value is the page's empty start.
        waitFor { page()?.let { model(it).themes.value } != null }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds plus idling, and throws on
     * time-out so a stuck setup fails where it waits.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // Throwing here names the wait as the failure rather than a later assert on missing views.
        throw AssertionError("timed out")
    }

    /**
     * Scoped to the page fragment, so this returns the same model instance the page observes.
     */
    private fun model(page: RingtoneListFrag) = ViewModelProvider(page).get(RingtoneViewModel::class.java)

    /**
     * Null until the pager has created a RingtoneListFrag among the tab's child fragments.
     */
    private fun page() = tab.childFragmentManager.fragments.filterIsInstance<RingtoneListFrag>().firstOrNull()

    /** The page's songs, as its list request's answer would give them. */
    private fun fillPage(): RecyclerView {
        // Each song's URL points at the mock server, whose .mp3 answer the dispatcher serves, and
        // is given 10-second media info so the shadow player can play it.
        val songs = listOf("a", "b").map {
            val url = server.url("/$it.mp3").toString()
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
            ThemeData(id = it, songName = "Song $it", videoUrl = url)
        }
        val page = page()!!
        (model(page).themes as MutableLiveData).value = songs
        // After the new list is set the RecyclerView is laid out again; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvContent)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun categoriesBecomeTabsWhosePagesAskForTheirSongs() {
        // The answer has two categories, so two pages, and their tab names follow the answer's
        // order.
        assertEquals(2, tab.binding.viewPager.adapter!!.itemCount)
        assertEquals(listOf("Pop", "Rock"), (0 until tab.binding.tabView.tabCount).map {
            tab.binding.tabView.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_name).text.toString()
        })
        // The first recorded request is the category list; it is discarded so the next one is the
        // first page's song request.
        server.takeRequest()
        assertTrue(server.takeRequest().path!!.startsWith("/tool-activity-service/api/lazyWallPaper/new/"))
        // That request got a 404, so the page's list starts with no items.
        assertEquals(0, page()!!.requireView().findViewById<RecyclerView>(R.id.rvContent).adapter!!.itemCount)
    }

    @Test
    fun playFromTheListDrivesTheSharedPlayerBar() {
        val list = fillPage()
        // Plays the second song, b, so the bar's name shows which item was clicked.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iv_play).performClick()
        // Two seconds of looper time let the player prepare and post progress past 0.1 of the
        // 10-second clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The activity-scoped model is the one both the list page and the tab's bar read, so this
        // is the shared player.
        val player = ViewModelProvider(activity).get(RingtonePlayingViewModel::class.java)
        assertTrue(player.getPlayer().isPlaying())
        assertEquals("Song b", tab.binding.tvRingtoneName.text.toString())
        assertTrue(tab.binding.progressView.progress > 0.1f)

        // The bar's play/pause button acts on the same shared player that the list started.
        tab.binding.ivPlayPause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.getPlayer().isPlaying())
        assertFalse(player.getPlayingState().value!!.isPlaying)
    }

    @Test
    fun setAsRingtoneWithThePermissionSetsTheSystemRingtone() {
        Robolectric.setupContentProvider(RingtoneViewModelTest.MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("", Manifest.permission.WRITE_SETTINGS)
        // the success dialog's button view asks for its inflater under a hidden name (""): the host answers it
        Shadow.extract<ShadowContextImpl>(activity.baseContext).setSystemService("", LayoutInflater.from(activity))
        // The list is filled after the provider and services are in place, so the set click meets
        // them.
        val list = fillPage()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_set).performClick()
        // Polls until the latest dialog is SettingSuccessDialog, shown once the download and the
        // ringtone setting have finished.
        waitFor { ShadowDialog.getLatestDialog() is SettingSuccessDialog }
        // Reads the ringtone the system settings now hold.
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)
        assertTrue(ringtone.toString().startsWith("content://media/"))
    }

    @Test
    fun setAsRingtoneWithoutThePermissionAsksForIt() {
        // No permissions are granted here, so the set click leads to the permission tips dialog.
        val list = fillPage()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_set).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag(PermissionTipsDialog::class.java.simpleName) != null }
        // Nothing was set, so the default ringtone stays null.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun theDailySongsPageReadsTheCategoryItIsOpenedWith() {
        // the route's extra (its key is hidden, so "") reaches the page's @Autowired category
        ARouter.getInstance().build("/callshow/DailySpecialSongActivity").withInt("", 9).navigation(activity)
        // ARouter started the activity from the host; the recorded intent carries the route's
        // extra.
        val intent = shadowOf(activity).nextStartedActivity

        val page = Robolectric.buildActivity(DailySpecialSongActivity::class.java, intent).setup().get()

        // By the end of setup the page's @Autowired field holds the value put under the route's
        // key.
        assertEquals(9, page.categoryId)
    }
}
