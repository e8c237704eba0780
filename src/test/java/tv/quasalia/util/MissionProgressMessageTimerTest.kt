package tv.quasalia.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The broadcast's mission message: once at each half hour of elapsed time, never on the first tick (LiveBroadcastViewModel, MirroringBroadcastService). */
class MissionProgressMessageTimerTest {
    @Test
    fun messagesFallOnEachHalfHourAfterTheFirstTick() {
        val at = mutableListOf<Int>()
        var tick = 0
        val timer = MissionProgressMessageTimer(object : MissionProgressMessageTimer.Listener {
            override fun onMessage() {
                at += tick
            }
        })
        fun run(range: Iterable<Int>) = range.forEach { tick = it; timer.onTick(it) }

        // Started exactly on a half hour: that mark is not shown, the next one is.
        run(1_800..5_500 step 100)
        assertEquals(listOf(3_600, 5_400), at)

        // After a reset the next mark is counted from the time of the next tick.
        at.clear()
        timer.reset()
        run(6_000..9_100 step 100)
        assertEquals(listOf(7_200, 9_000), at)
    }
}
