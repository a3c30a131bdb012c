/*
 * Plays videos in VideoPlayerView under Robolectric's ShadowMediaPlayer, whose media info provider
 * gives each source its duration and can block to hold a source while it is being opened. Each
 * test starts the video cache first, because the view plays through URLs the cache maps. Each then
 * calls start with a theme and polls the main looper until the player's worker has posted back.
 * The first test follows the play button and the load-complete callback across a pause and a new
 * start. The second checks that, of two overlapping starts, the later one decides what plays.
 */
package com.quavafen.callmodule.ui.media

import android.app.Activity
import android.os.Looper
import android.view.View
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.util.VideoCacheHelper
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewTest {

    /**
     * Unlike a plain idle, each round moves the clock 100 ms, so delayed posts from the player run
     * too; it fails after 300 rounds.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theNextVideoAfterAPauseHidesThePlayButtonAndReportsItsLoadOnce() {
        // A 10 000 ms video with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the launch screen starts the video cache that the player plays through
        VideoCacheHelper.init(activity.applicationContext)
        val view = VideoPlayerView(activity)
        activity.setContentView(view)
        val loads = AtomicInteger()
        view.setLoadCompleteListener { loads.incrementAndGet() }
        view.start(ThemeData(id = "a", videoUrl = "http://localhost/a.mp4"))
        idleUntil { loads.get() > 0 && view.isPlaying }
        view.pause(true)
        assertEquals(View.VISIBLE, view.binding.mPlayBtnImg.visibility)
        // the screen is laid out again with the play button shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Cleared so only the second video's loads are counted; exactly one is expected.
        loads.set(0)
        view.start(ThemeData(id = "b", videoUrl = "http://localhost/b.mp4"))
        // the player's worker hides the button through the main thread once the video is set going
        idleUntil { loads.get() > 0 && view.binding.mPlayBtnImg.visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(View.GONE, view.binding.mPlayBtnImg.visibility)
        assertEquals(1, loads.get())
    }

    @Test
    fun aSecondStartWhileTheFirstVideoIsBeingSetPlaysTheSecondVideo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoCacheHelper.init(activity.applicationContext)
        // Built from the same mapped URLs that the view gives the player, so they compare equal to
        // the sources the provider receives.
        val first = DataSource.toDataSource(VideoCacheHelper.getPlayableUrl("http://localhost/a.mp4"))
        val second = DataSource.toDataSource(VideoCacheHelper.getPlayableUrl("http://localhost/b.mp4"))
        // the videos in the order the player took them; the first one takes a while to be opened
        val taken = CopyOnWriteArrayList<DataSource>()
        val firstOpening = CountDownLatch(1)
        val secondTaken = CountDownLatch(1)
        // Called as each source is set. For the first video it signals that opening has begun and
        // then waits up to a second for the second video to be taken, so the second start lands
        // mid-opening; the first is recorded only after that wait.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            if (source == first) {
                firstOpening.countDown()
                secondTaken.await(1, TimeUnit.SECONDS)
            }
            taken.add(source)
            if (source == second) secondTaken.countDown()
            ShadowMediaPlayer.MediaInfo(10_000, 0)
        }
        val view = VideoPlayerView(activity)
        activity.setContentView(view)

        view.start(ThemeData(id = "a", videoUrl = "http://localhost/a.mp4"))
        // The first start must reach the player within five seconds, or the second start would not
        // overlap it.
        assertTrue(firstOpening.await(5, TimeUnit.SECONDS))
        // the user moves on to the next video while the first one is still being opened
        view.start(ThemeData(id = "b", videoUrl = "http://localhost/b.mp4"))
        idleUntil { taken.contains(first) && taken.contains(second) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // If the view let the second source through while the first was still opening, the first
        // would be recorded last and this fails.
        assertEquals(second, taken.last())
    }
}
