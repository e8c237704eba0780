package tv.quasalia.media

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.media.frame.AudioFrameUtil
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner
import tv.quasalia.media.frame.store.MemoryRawAudio
import tv.quasalia.media.frame.store.MemoryRawVideo

/**
 * The movie editor's clip list (Session): the running total length as clips are added, replaced and
 * removed, the clip a time on the timeline falls in, and moving a clip left or right.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class SessionTest {
    /** A clip of whole seconds (its sound sets the length). */
    private fun clip(seconds: Int) = RawMovieOutputCombiner(
        MemoryRawAudio().apply { addAudioFrame(AudioFrameUtil.newSilence(44100 * seconds)) }, MemoryRawVideo())

    @Before
    fun setUp() = Session.reset()

    @After
    fun tearDown() = Session.reset()

    @Test
    fun theTotalLengthFollowsAddsReplacementsAndRemovals() {
        Session.addMovie(clip(2))
        Session.addMovies(listOf(clip(3), null))
        assertEquals(2, Session.getCount())
        assertEquals(5_000_000L, Session.getDurationMicros())
        Session.setMovie(0, clip(4))
        assertEquals(7_000_000L, Session.getDurationMicros())
        assertEquals(4_000_000L, Session.getDurationMicrosUntil(1))
        assertNull(Session.removeMovie(5))
        assertEquals(7_000, Session.getDurationMillis())
        Session.removeMovie(0)
        assertEquals(3_000_000L, Session.getDurationMicros())
    }

    @Test
    fun aTimeBelongsToTheClipItEndsInAndClipsSwapWithTheirNeighbour() {
        val first = clip(2)
        val second = clip(3)
        Session.addMovie(first)
        Session.addMovie(second)
        assertEquals(0, Session.getIndexAtMicros(2_000_000))
        assertEquals(1, Session.getIndexAtMicros(2_000_001))
        assertEquals(-1, Session.getIndexAtMicros(5_000_001))
        Session.swapMovieRight(0)
        assertSame(second, Session.getMovie(0))
        // No clip left of the first: nothing moves.
        Session.swapMovieLeft(0)
        assertSame(second, Session.getMovie(0))
        assertSame(first, Session.getMovie(1))
    }
}
