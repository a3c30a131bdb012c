/*
 * Exercises RingtonePlayingViewModel on its own: two songs are registered with Robolectric's
 * ShadowMediaPlayer as 10-second clips, handed to the model for category 3, then played, paused
 * and skipped while the looper clock is advanced. Each song's id, URL and song name are the same
 * string, so the song-name LiveData shows which one is current.
 */
package com.quavafen.callmodule.ringtone

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtonePlayerTest {

    private fun song(url: String) = ThemeData(id = url, videoUrl = url, songName = url).also {
        // MediaInfo(10_000, 0) gives the shadow player a 10,000 ms clip that prepares with no
        // delay, so playback and progress can run without a real file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
    }

    /** The shared player of a screen, given two songs of category 3 to play now from [position]. */
    private fun playerOfTwoSongs(position: Int): RingtonePlayingViewModel {
        // The model is scoped to this activity through ViewModelProvider, the same scope the
        // screens use to share one player.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val player = ViewModelProvider(activity).get(RingtonePlayingViewModel::class.java)
        player.setCategoryId(3)
        player.setThemes(3, listOf(song("http://localhost/a.mp3"), song("http://localhost/b.mp3")), position, true)
        return player
    }

    @Test
    fun playTogglesTheSharedPlayerAndItsProgress() {
        val player = playerOfTwoSongs(0)

        player.playOrResume()
        // Two seconds into a 10-second clip puts progress near 0.2; the 0.1 to 0.3 window leaves
        // room for how often progress is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(player.getPlayer().isPlaying())
        assertTrue(player.getPlayingState().value!!.isPlaying)
        val progress = player.getProgress().value!!
        assertTrue("progress $progress", progress > 0.1f && progress < 0.3f)

        player.pausePlayback()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.getPlayer().isPlaying())
        assertFalse(player.getPlayingState().value!!.isPlaying)

        // From position 0 the next song is position 1, b.mp3, checked through both the state's
        // position and the song name.
        player.playNext()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, player.getPlayingState().value!!.position)
        assertEquals("http://localhost/b.mp3", player.getSongName().value)
    }

    @Test
    fun playingNowFromAPositionPlaysThatSong() {
        // Starting from position 1 makes playOrResume begin with the second song, b.mp3, rather
        // than the first.
        val player = playerOfTwoSongs(1)

        player.playOrResume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, player.getPlayingState().value!!.position)
        assertEquals("http://localhost/b.mp3", player.getSongName().value)
    }
}
