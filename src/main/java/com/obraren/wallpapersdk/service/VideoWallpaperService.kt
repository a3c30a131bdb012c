/*
 * Each engine plays the saved video onto its surface with a looping MediaPlayer that is prepared
 * asynchronously, pauses while hidden and is released when the surface goes. The companion holds
 * the engine whose surface was created last, so onWallpaperApplied can rebuild that engine's
 * player with the new path. An engine clears that reference only while it is still the one held.
 */
package com.obraren.wallpapersdk.service

import android.content.Context
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import unnamed.Wallpapers

/** The live wallpaper: plays the video saved with `Wallpapers.setWallpaperPath` in a loop, muted as `Wallpapers.setMute` says. */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var holder: SurfaceHolder? = null
        private var prepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            this.holder = holder
            engine = this
            play()
        }

        // Without a surface nothing happens. The old player is released and prepared reset, so
        // visibility changes leave the new player alone until its prepare callback starts it. If
        // setup throws, the new player is released and none is kept.
        fun play() {
            val surface = holder ?: return
            player?.release()
            prepared = false
            val mp = MediaPlayer()
            player = try {
                mp.apply {
                    setSurface(surface.surface)
                    setDataSource(Wallpapers.getWallpaperPath(this@VideoWallpaperService))
                    isLooping = true
                    val volume = if (Wallpapers.isMuted(this@VideoWallpaperService)) 0f else 1f
                    setVolume(volume, volume)
                    setOnPreparedListener { prepared = true; it.start() }
                    prepareAsync()
                }
            } catch (e: Exception) {
                mp.release()
                null
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (!prepared) return
            if (visible) player?.start() else player?.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            player?.release()
            player = null
            this.holder = null
            if (engine === this) engine = null
        }
    }

    companion object {
        private var engine: VideoEngine? = null

        /** A new video was chosen while the wallpaper runs: it plays the saved video from the start. */
        @JvmStatic
        fun onWallpaperApplied(context: Context) {
            engine?.play()
        }
    }
}
