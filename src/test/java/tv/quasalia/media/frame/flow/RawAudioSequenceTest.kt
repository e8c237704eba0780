package tv.quasalia.media.frame.flow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.media.frame.samples
import tv.quasalia.media.frame.store.MemoryRawAudio
import tv.quasalia.media.frame.values

/**
 * The editor's clips' sound played one after another (RawAudioSequence, the movie track of Session's mix):
 * lengths add up, a read runs on into the next clip, and a seek finds the clip it falls in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class RawAudioSequenceTest {
    private fun clip(from: Int, count: Int) = MemoryRawAudio().apply { addAudioFrame(samples(*IntArray(count) { from + it })) }

    @Test
    fun readsRunOnIntoTheNextClipAndASeekWithin25SamplesOfAClipsEndStartsTheNext() {
        val sequence = RawAudioSequence(listOf(clip(0, 100), clip(1000, 50)))
        assertEquals(150, sequence.audioSampleCount)
        val fromTen = sequence.newAudioIterator(10)
        assertEquals((10 until 100).toList(), fromTen.nextAudioFrame.values())
        assertEquals((1000 until 1050).toList(), fromTen.nextAudioFrame.values())
        assertNull(fromTen.nextAudioFrame)
        assertEquals((1000 until 1050).toList(), sequence.newAudioIterator(80).nextAudioFrame.values())
        assertEquals((1010 until 1050).toList(), sequence.newAudioIterator(110).nextAudioFrame.values())
    }
}
