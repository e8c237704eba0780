package tv.quasalia.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** When a live shows its fanclub message: first at the next multiple of five minutes, then every ten minutes (LiveActivity, the broadcast view model). */
class FanClubMsgIntervalManagerTest {
    @Test
    fun firstShowsAtTheNextFiveMinuteMarkThenEveryTenMinutes() {
        val manager = FanClubMsgIntervalManager()
        val shown = (450..1_800 step 30).filter { manager.isDisplayInterval(it) }
        assertEquals(listOf(600, 1_200, 1_800), shown)

        // After a reset the schedule starts again from the time given.
        manager.reset()
        assertEquals(false, manager.isDisplayInterval(1_900))
        assertEquals(false, manager.isDisplayInterval(2_000))
        assertEquals(true, manager.isDisplayInterval(2_100))
    }
}
