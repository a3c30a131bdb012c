package callshow.common.function.player

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/** Plays one voice guide at a time; a new guide stops the one playing. */
object XPlayer {

    private var player: MediaPlayer? = null

    @JvmStatic
    fun play(context: Context, @RawRes resId: Int) {
        stop()
        val next = MediaPlayer.create(context, resId) ?: return
        next.setOnCompletionListener {
            if (player === it) {
                player = null
            }
            it.release()
        }
        player = next
        next.start()
    }

    @JvmStatic
    fun stop() {
        player?.let {
            player = null
            it.stop()
            it.release()
        }
    }
}
