package tv.quasalia.media.frame.postprocess

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.media.frame.AudioFrame
import tv.quasalia.media.frame.flow.RawAudioInput
import tv.quasalia.media.frame.samples
import tv.quasalia.media.frame.store.MemoryRawAudio
import tv.quasalia.media.frame.values

/**
 * Fixed-size audio frames: the encoders' input (RawAudioSplitter, regrouping what arrives) and the
 * mixer's and encoders' reads (RawAudioSplitterIterator, joining, cutting and padding a source).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class RawAudioSplitterTest {

    /** The next stage of the pipeline: keeps what it is handed. */
    class Sink : RawAudioInput {
        val frames = mutableListOf<List<Int>?>()
        var finished = false
        override fun addAudioFrame(frame: AudioFrame) { frames += frame.values() }
        override fun setAudioFinished() { finished = true }
    }

    @Test
    fun splitterPassesOnlyFullFramesAndCarriesTheRestIntoTheNext() {
        val sink = Sink()
        val splitter = RawAudioSplitter(3, sink)
        splitter.addAudioFrame(samples(1, 2, 3, 4))
        assertEquals(listOf(listOf(1, 2, 3)), sink.frames)
        splitter.addAudioFrame(samples(5, 6, 7, 8, 9))
        splitter.addAudioFrame(samples(10))
        splitter.setAudioFinished()
        // [4] is put before 5..9; [10] is still short when the input ends, and is not passed on.
        assertEquals(listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9)), sink.frames)
        assertTrue(sink.finished)
    }

    @Test
    fun iteratorCutsJoinsAndPadsTheSourceAndASeekDropsTheLeftover() {
        val source = MemoryRawAudio().apply {
            addAudioFrame(samples(1, 2))
            addAudioFrame(samples(3, 4, 5))
            setAudioFinished()
        }
        val iterator = RawAudioSplitterIterator(source.newAudioIterator(0))
        assertEquals(listOf(1, 2), iterator.getNextAudioFrame(2).values())
        // [3, 4, 5] was left over; the seek starts again from sample 1 of the source.
        iterator.seekAudioTo(1)
        assertEquals(listOf(2, 3), iterator.getNextAudioFrame(2).values())
        // The tail is padded with silence to the size asked; then the source is done.
        assertEquals(listOf(4, 5, 0, 0), iterator.getNextAudioFrame(4).values())
        assertNull(iterator.getNextAudioFrame(4))
        assertEquals(5, iterator.audioSampleCount)
    }
}
