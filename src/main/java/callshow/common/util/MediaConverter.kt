package callshow.common.util

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

/** Turns a local video into a call-show theme: its sound as the ringtone file and the video itself. */
object MediaConverter {

    /**
     * Writes the audio track of the video at [source] to [audioPath] (an MPEG-4 audio file) and copies the video to
     * [videoPath]. Returns whether both were written.
     */
    @JvmStatic
    fun convert(source: String, audioPath: String, videoPath: String): Boolean {
        return try {
            extractAudio(source, audioPath) && FileCopyUtil.copyFile(source, videoPath, "")
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun extractAudio(source: String, target: String): Boolean {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(source)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return false
            extractor.selectTrack(track)
            File(target).parentFile?.mkdirs()
            val muxer = MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            try {
                val outTrack = muxer.addTrack(extractor.getTrackFormat(track))
                muxer.start()
                val buffer = ByteBuffer.allocate(1 shl 20)
                val info = MediaCodec.BufferInfo()
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) {
                        break
                    }
                    info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                    muxer.writeSampleData(outTrack, buffer, info)
                    extractor.advance()
                }
                muxer.stop()
            } finally {
                muxer.release()
            }
            return true
        } finally {
            extractor.release()
        }
    }
}
