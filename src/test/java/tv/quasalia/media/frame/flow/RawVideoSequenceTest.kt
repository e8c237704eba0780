package tv.quasalia.media.frame.flow

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.media.frame.VideoFrame
import tv.quasalia.media.frame.store.MemoryRawVideo
import java.nio.ByteBuffer

/**
 * The editor's clips played one after another (RawVideoSequence, the video of Session's movie): lengths
 * add up, later clips' timestamps continue after the earlier ones, and a seek finds the clip it falls in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class RawVideoSequenceTest {
    companion object {
        fun clip(vararg pts: Long) = MemoryRawVideo().apply {
            pts.forEach { addVideoFrame(VideoFrame(ByteBuffer.allocateDirect(VideoFrame.getByteSize()), it)) }
        }

        fun RawVideoIterator.allPts(): List<Long> = generateSequence { nextVideoFrame }.map { it.pts }.toList()
    }

    @Test
    fun lengthsAddUpAndLaterClipsContinueTheTimestamps() {
        // Clip lengths (MemoryRawVideo): 2001 and 501 ticks.
        val sequence = RawVideoSequence(listOf(clip(0, 1000, 2000), clip(0, 500)))
        assertEquals(2502L, sequence.videoDuration)
        assertEquals(5, sequence.frameCount)
        assertEquals(listOf(0L, 1000L, 2000L, 2001L, 2501L), sequence.newVideoIterator(0).allPts())
    }

    @Test
    fun aSeekStartsInItsClipAndAPointWithin50TicksOfAClipsEndStartsTheNext() {
        val sequence = RawVideoSequence(listOf(clip(0, 1000, 2000), clip(0, 500)))
        assertEquals(listOf(1000L, 2000L, 2001L, 2501L), sequence.newVideoIterator(900).allPts())
        assertEquals(listOf(2001L, 2501L), sequence.newVideoIterator(1960).allPts())
        assertEquals(listOf(2501L), sequence.newVideoIterator(2100).allPts())
    }
}
