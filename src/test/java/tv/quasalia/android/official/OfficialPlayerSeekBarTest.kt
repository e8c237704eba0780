package tv.quasalia.android.official

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The official player's time bar: the player's position does not pull the thumb while the user drags it; key steps stay in range. */
@RunWith(RobolectricTestRunner::class)
class OfficialPlayerSeekBarTest {
    @Test
    fun positionUpdatesWaitForTheDragAndKeyStepsStayWithinTheDuration() {
        val bar = OfficialPlayerSeekBar(RuntimeEnvironment.getApplication(), null)
        bar.setDuration(60_000)
        bar.setPosition(10_000)
        assertEquals(10_000, bar.progress)

        bar.seeking = true
        bar.setPosition(20_000)
        assertEquals(10_000, bar.progress)
        bar.seeking = false
        bar.setPosition(20_000)
        assertEquals(20_000, bar.progress)

        bar.setKeyTimeIncrement(15_000)
        assertEquals(35_000, bar.progress)
        bar.setKeyTimeIncrement(60_000)
        assertEquals(60_000, bar.progress)
        bar.setKeyCountIncrement(-70_000)
        assertEquals(0, bar.progress)
    }
}
