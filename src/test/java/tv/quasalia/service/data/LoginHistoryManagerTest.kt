package tv.quasalia.service.data

import android.content.Context
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.service.data.LoginHistoryManager.Flavor

/** The daily login history the review prompt reads (continuous login days), as notifyLoggedIn keeps it. */
@RunWith(RobolectricTestRunner::class)
class LoginHistoryManagerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val hour = TimeUnit.HOURS.toMillis(1)

    @Before
    fun clear() {
        unnamed.AppPreferences.instance = null
        LoginHistoryManager.storeLoginHistories(context, arrayListOf(), TimeUnit.DAYS)
    }

    private fun store(vararg stamps: Long) = LoginHistoryManager.storeLoginHistories(context, arrayListOf(*stamps.toTypedArray()), TimeUnit.DAYS)

    /** The run counts from the newest stamp until a gap of more than one day. */
    @Test
    fun continuousCountStopsAtAGapOverADay() {
        assertEquals(0, LoginHistoryManager.getContinuousLoginCount(context, Flavor.Release))
        val t = 1_700_000_000_000
        store(t, t - 16 * hour, t - 52 * hour)
        assertEquals(2, LoginHistoryManager.getContinuousLoginCount(context, Flavor.Release))
        store(t, t - 24 * hour, t - 48 * hour)
        assertEquals(3, LoginHistoryManager.getContinuousLoginCount(context, Flavor.Release))
    }

    /** A login on the day of the newest stamp replaces it; a new day is added in front; 30 days are kept. */
    @Test
    fun notifyLoggedInKeepsOneStampADayNewestFirst() {
        val now = System.currentTimeMillis()
        store(*LongArray(30) { now - (it + 3) * 24 * hour })
        LoginHistoryManager.notifyLoggedIn(context)
        val after = LoginHistoryManager.loadLoginHistories(context, TimeUnit.DAYS)!!
        assertEquals(30, after.size)
        assertTrue(after[0] >= now)
        assertEquals(now - 3 * 24 * hour, after[1])
        LoginHistoryManager.notifyLoggedIn(context)
        val again = LoginHistoryManager.loadLoginHistories(context, TimeUnit.DAYS)!!
        assertEquals(30, again.size)
        assertEquals(now - 3 * 24 * hour, again[1])
    }
}
