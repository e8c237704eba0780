package tv.quasalia.media.frame.flow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.media.frame.flow.RawVideoSequenceTest.Companion.allPts
import tv.quasalia.media.frame.flow.RawVideoSequenceTest.Companion.clip
import tv.quasalia.media.frame.samples
import tv.quasalia.media.frame.store.MemoryRawAudio
import tv.quasalia.media.frame.values

/**
 * A clip's sound and picture as one movie (RawMovieOutputCombiner, Session's movie output, the encoders'
 * input): it is as long as the longer of the two, and sound that ends early is padded with silence.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class RawMovieOutputCombinerTest {

    @Test
    fun theLongerTrackSetsTheLengthAndShortSoundIsPaddedWithSilence() {
        // 441 samples are 10 ms; the picture spans 2000 ticks, 20 ms.
        val audio = MemoryRawAudio().apply { addAudioFrame(samples(*IntArray(441) { it + 1 })) }
        val movie = RawMovieOutputCombiner(audio, clip(0, 1999))
        assertEquals(20000L, movie.duration)
        assertEquals(882, movie.audioSampleCount)
        assertEquals(2000L, movie.videoDuration)

        val iterator = movie.newMovieIterator()
        assertEquals(441, iterator.nextAudioFrame.sampleCount)
        assertEquals(List(441) { 0 }, iterator.nextAudioFrame.values())
        assertNull(iterator.nextAudioFrame)
        assertEquals(listOf(0L, 1999L), iterator.allPts())

        // Started past the sound's end: only the padding is left.
        assertEquals(441, movie.newAudioIterator(441).nextAudioFrame.sampleCount)
    }
}
