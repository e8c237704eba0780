package tv.quasalia.media.base

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.quasalia.util.Display

/**
 * The media time units (Timebase): ticks of 1/100000 s, 44.1 kHz samples, and the editor's timeline of
 * 60 dp a second. The recorder pads its sound to the picture's length, the encoders stamp packets, the
 * audio importer maps its scroll to milliseconds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class TimebaseTest {

    @Test
    fun ticksConvertToAndFromMillisecondsAndMicrosecondsTruncating() {
        assertEquals(1_500_000L, Timebase.getMicrosecondsFromDuration(150_000))
        assertEquals(1500L, Timebase.getMillisecondsFromDuration(150_099))
        assertEquals(150_000L, Timebase.getDurationFromMilliseconds(1500))
        assertEquals(150_000L, Timebase.getDurationFromMicroseconds(1_500_009))
    }

    @Test
    fun samplesAreAt44100ASecondBothWays() {
        assertEquals(44100, Timebase.getSampleCountFromDuration(100_000))
        // An encoder's packet list is as long as the samples it took: 44100 samples are one second.
        assertEquals(100_000L, Timebase.getDurationFromSampleCount(44100))
        assertEquals(1_000_000L, Timebase.getMicrosecondsFromSampleCount(44100))
        assertEquals(22050, Timebase.getSampleCountFromMicroseconds(500_000))
    }

    @Test
    fun theTimelineIs60DpASecond() {
        // xxhdpi: 60 dp are 180 px.
        val display = Display(RuntimeEnvironment.getApplication())
        assertEquals(500, Timebase.getMillisecondsFromPixels(display, 90))
        assertEquals(360f, Timebase.getPixelsFromMilliseconds(display, 2000), 0f)
        assertEquals(6, Timebase.getPixelsParBar(display))
    }
}
