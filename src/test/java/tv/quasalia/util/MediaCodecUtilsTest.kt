package tv.quasalia.util

import android.media.MediaExtractor
import android.media.MediaFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import tv.quasalia.android.ImporterScreensTest
import java.io.File

/**
 * MediaCodecUtils.transcode as the movie editor calls it (transcodeToMovie: start and end 0, the
 * whole movie, when an export is too large for its size limit). Robolectric's extractor hands out
 * each 1 MiB of a track's data as one sample; the shadow below gives them 40 ms apart. The FFmpeg
 * importer the returned movie opens is native: the importer tests' shadow stands for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["tv.quasalia.media.importer.FFmpegImporter"],
    shadows = [MediaCodecUtilsTest.TimedMediaExtractor::class, ImporterScreensTest.ShadowFFmpegImporter::class],
)
class MediaCodecUtilsTest {

    @Implements(MediaExtractor::class)
    class TimedMediaExtractor : ShadowMediaExtractor() {
        private var sample = 0

        @Implementation
        public override fun advance(): Boolean = super.advance().also { if (it) sample++ }

        @Implementation
        protected fun getSampleTime(): Long = sample * 40_000L

        /** The real extractor writes each sample from the buffer's start; Robolectric's appends after the last one. */
        @Implementation
        public override fun readSampleData(byteBuf: java.nio.ByteBuffer, offset: Int): Int = super.readSampleData(byteBuf.clear(), offset)
    }

    @After
    fun tearDown() {
        ShadowMediaExtractor.reset()
    }

    @Test
    fun aWholeMovieTranscodeCopiesEverySampleAndCountsItsProgress() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val source = File(dir, "encoded.mp4").apply { writeBytes(ByteArray(8)) }
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 480, 480)
            .apply { setLong(MediaFormat.KEY_DURATION, 120_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.absolutePath), format, ByteArray(3 shl 20))
        val dest = File(dir, "transcoded.mp4")
        val progress = mutableListOf<Int>()

        MediaCodecUtils.transcode(source, dest, 0L, 0L, 1f, null, null, 0, 1048576) { progress.add(it) }

        assertEquals(3L shl 20, dest.length())
        assertEquals(listOf(0, 33, 66), progress)
    }
}
