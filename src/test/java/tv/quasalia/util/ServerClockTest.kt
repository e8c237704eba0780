package tv.quasalia.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live's clock (ServerClock): the server's time when a live was entered, moved on by the device's monotonic clock; the device's own time before. */
@RunWith(RobolectricTestRunner::class)
class ServerClockTest {
    @After
    fun unset() {
        ServerClock.cLastServerTime = -1
        ServerClock.cLastDeviceTime = -1
    }

    @Test
    fun serverTimeAdvancesWithTheDeviceClock() {
        val device = System.currentTimeMillis()
        assertTrue(Math.abs(ServerClock.getCurrentTime() - device / 1000) <= 1)
        assertTrue(Math.abs(ServerClock.getCurrentTimeMillis() - device) < 1_000)

        // Server time 1,000 s, set 2.2 s ago on the device's monotonic clock.
        ServerClock.setTime(1_000)
        ServerClock.cLastDeviceTime -= 2_200_000_000L
        assertEquals(1_002L, ServerClock.getCurrentTime())
    }
}
