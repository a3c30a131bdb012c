package callshow.common.util

import android.media.AudioManager

/** The one audio-focus listener that players request focus with and abandon it with. */
object AudioFocusListenerHolder {

    @JvmStatic
    val listener = AudioManager.OnAudioFocusChangeListener { }
}
