package tv.quasalia.media.frame.store

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.media.frame.samples
import tv.quasalia.media.frame.values

/**
 * The recorder's and editor's in-memory audio (MemoryRawAudio): a growing store of samples read back
 * by iterators in frames of at most 4096 samples, from any sample on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class MemoryRawAudioTest {

    @Test
    fun growsPastItsFirstBufferKeepingTheSamplesAndStopsTakingThemWhenFinished() {
        val audio = MemoryRawAudio()
        val first = IntArray(3000) { it }
        val second = IntArray(6000) { -it }
        audio.addAudioFrame(samples(*first))
        audio.addAudioFrame(samples(*second))
        assertEquals(9000, audio.audioSampleCount)
        assertEquals((first + second).toList(), audio.shortArray.map { it.toInt() })
        audio.setAudioFinished()
        audio.addAudioFrame(samples(1, 2))
        assertEquals(9000, audio.audioSampleCount)
    }

    @Test
    fun iteratorsReadFramesOfAtMost4096SamplesFromTheSampleAsked() {
        val audio = MemoryRawAudio()
        audio.addAudioFrame(samples(*IntArray(5000) { it }))
        val all = audio.newAudioIterator(0)
        assertEquals(4096, all.nextAudioFrame.sampleCount)
        assertEquals((4096 until 5000).toList(), all.nextAudioFrame.values())
        assertNull(all.nextAudioFrame)
        assertEquals(listOf(4998, 4999), audio.newAudioIterator(4998).nextAudioFrame.values())
        // A negative start reads from the first sample.
        assertEquals(0, audio.newAudioIterator(-10).nextAudioFrame.values()!!.first())
        // An iterator made earlier still sees samples added after it.
        val late = audio.newAudioIterator(5000)
        audio.addAudioFrame(samples(7))
        assertEquals(listOf(7), late.nextAudioFrame.values())
    }
}
