package tv.quasalia.android

import org.junit.Assert.assertEquals
import org.junit.Test

/** The broadcast volume slider's mapping of the microphone level (dB, -60 to 0) onto its 0..600 range. */
class LiveVolumeControllerFragmentTest {
    @Test
    fun levelsBelowMinus60AreSilentAboveZeroFullAndBetweenFollowTheCurve() {
        assertEquals(0, LiveVolumeControllerFragment.volumeToProgress(-75f))
        assertEquals(0, LiveVolumeControllerFragment.volumeToProgress(-60f))
        assertEquals(600, LiveVolumeControllerFragment.volumeToProgress(0f))
        assertEquals(600, LiveVolumeControllerFragment.volumeToProgress(3f))
        // Half the range in dB is (1/2)^1.333 of the slider: 238 of 600.
        assertEquals(238, LiveVolumeControllerFragment.volumeToProgress(-30f))
    }
}
