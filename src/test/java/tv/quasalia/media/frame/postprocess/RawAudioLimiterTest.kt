package tv.quasalia.media.frame.postprocess

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.media.frame.samples

/**
 * The recorder's audio limit (RawAudioLimiter, AudioRecorder): no more samples than the video's
 * length pass on to the encoder; the last frame is cut to fit when the recording ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class RawAudioLimiterTest {

    @Test
    fun framesPassUnderTheLimitAndTheFirstHeldOneIsCutToFitAtTheEnd() {
        val sink = RawAudioSplitterTest.Sink()
        val limiter = RawAudioLimiter(sink)
        limiter.setSampleCountLimit(4)
        limiter.addAudioFrame(samples(1, 2))
        assertFalse(limiter.isFull)
        limiter.addAudioFrame(samples(3, 4, 5))
        limiter.addAudioFrame(samples(6))
        assertEquals(listOf(listOf(1, 2)), sink.frames)
        assertTrue(limiter.isFull)
        limiter.setAudioFinished()
        // Two samples were left: [3, 4, 5] gives [3, 4] and [6] is dropped.
        assertEquals(listOf(listOf(1, 2), listOf(3, 4)), sink.frames)
        assertTrue(sink.finished)
    }

    @Test
    fun aLimitSetToWhatArrivedPassesItAllWhenTheRecordingEnds() {
        val sink = RawAudioSplitterTest.Sink()
        val limiter = RawAudioLimiter(sink)
        // With no limit yet, nothing passes.
        limiter.addAudioFrame(samples(1, 2, 3))
        assertEquals(listOf<List<Int>>(), sink.frames)
        limiter.setLimitToAvailable()
        limiter.setAudioFinished()
        assertEquals(listOf(listOf(1, 2, 3)), sink.frames)
    }

    @Test
    fun aRaisedLimitPassesOnlyTheQueuedFramesThatFit() {
        val sink = RawAudioSplitterTest.Sink()
        val limiter = RawAudioLimiter(sink)
        limiter.addAudioFrame(samples(1, 2))
        limiter.addAudioFrame(samples(3, 4))
        limiter.setSampleCountLimit(3)
        limiter.addAudioFrame(samples(5))
        assertEquals(listOf(listOf(1, 2)), sink.frames)
    }
}
