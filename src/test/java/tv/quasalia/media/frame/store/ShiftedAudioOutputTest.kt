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
 * An audio track moved on the timeline (ShiftedAudioOutput): the movie importer starts its music later
 * with a negative offset (silence first), the audio importer cuts the head off with a positive one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class ShiftedAudioOutputTest {
    private fun source() = MemoryRawAudio().apply { addAudioFrame(samples(1, 2, 3, 4, 5)); setAudioFinished() }

    @Test
    fun aNegativeOffsetPlaysThatManySilentSamplesBeforeTheSource() {
        val later = ShiftedAudioOutput(source(), -3).newAudioIterator(0)
        assertEquals(listOf(0, 0, 0), later.nextAudioFrame.values())
        assertEquals(listOf(1, 2, 3, 4, 5), later.nextAudioFrame.values())
        assertNull(later.nextAudioFrame)
        // A seek into the silence leaves only the rest of it.
        later.seekAudioTo(1)
        assertEquals(listOf(0, 0), later.nextAudioFrame.values())
        assertEquals(listOf(1, 2, 3, 4, 5), later.nextAudioFrame.values())
    }

    @Test
    fun aPositiveOffsetSkipsTheHeadOfTheSource() {
        val cut = ShiftedAudioOutput(source(), 2).newAudioIterator(0)
        assertEquals(listOf(3, 4, 5), cut.nextAudioFrame.values())
        cut.seekAudioTo(1)
        assertEquals(listOf(4, 5), cut.nextAudioFrame.values())
    }

    @Test
    fun theLengthIsWhatTheShiftedTrackPlays() {
        assertEquals(8, ShiftedAudioOutput(source(), -3).audioSampleCount)
        assertEquals(3, ShiftedAudioOutput(source(), 2).newAudioIterator(0).audioSampleCount)
    }
}
