package tv.quasalia.media.frame

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivityTest

/**
 * The sample arithmetic the editor's mixer, the recorder's audio and the encoders' fixed-size frames rest on
 * (AudioFrameUtil): cutting into chunks, topping up a carried remainder, slicing, dubbing two tracks, silence.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class AudioFrameUtilTest {

    @Test
    fun cutMakesChunksOfTheSizeAndTopsUpACarriedRemainderFirst() {
        assertEquals(listOf(listOf(1, 2), listOf(3, 4), listOf(5)), AudioFrameUtil.cut(samples(1, 2, 3, 4, 5), 2).map { it.values() })
        assertEquals(listOf<List<Int>>(), AudioFrameUtil.cut(samples(), 2).map { it.values() })
        // The remainder [1] takes two samples from the head of the new frame, the rest is cut as usual.
        assertEquals(listOf(listOf(1, 2, 3), listOf(4, 5)),
            AudioFrameUtil.cut(samples(1), samples(2, 3, 4, 5), 3).map { it.values() })
        // No remainder: the same as the plain cut.
        assertEquals(listOf(listOf(2, 3), listOf(4)), AudioFrameUtil.cut(null, samples(2, 3, 4), 2).map { it.values() })
    }

    @Test
    fun sliceTakesSampleIndicesAndAPositionedSliceStartsThatMuchLater() {
        val frame = samples(10, 11, 12, 13, 14, 15)
        assertEquals(listOf(12, 13, 14), AudioFrameUtil.slice(frame, 2, 3).values())
        val positioned = AbsoluteAudioFrame(frame.byteBuffer, 100)
        val slice = AudioFrameUtil.slice(positioned, 2, 3)
        assertEquals(listOf(12, 13, 14), slice.values())
        assertEquals(102L, slice.position)
    }

    @Test
    fun dubAddsTheTracksClampedToSixteenBitsAndAShorterTrackCountsAsSilence() {
        val mixed = AudioFrameUtil.dub(samples(30000, -30000, 100), samples(10000, -10000), 4)
        assertEquals(listOf(32767, -32768, 100, 0), mixed.values())
    }

    @Test
    fun silenceIsZerosOfTheLengthAskedAndAFlexibleOneIsCappedAtFiveSeconds() {
        assertEquals(listOf(0, 0, 0), AudioFrameUtil.newSilence(3).values())
        // SILENT_BUFFER_SIZE bytes hold 220500 samples, five seconds at 44.1 kHz.
        assertEquals(220500, AudioFrameUtil.newFlexibleSilence(300000).sampleCount)
        assertEquals(1000, AudioFrameUtil.newFlexibleSilence(1000).sampleCount)
    }
}
