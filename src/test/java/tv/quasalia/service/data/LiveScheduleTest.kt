package tv.quasalia.service.data

import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live schedules (schedule list, my page, schedule editor): start seconds to ms, the given start, same day and minute. */
@RunWith(RobolectricTestRunner::class)
class LiveScheduleTest {
    private val zone = TimeZone.getDefault()

    @Before fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    @After fun restore() = TimeZone.setDefault(zone)

    @Test
    fun jsonStartIsSecondsAndTheUserIsTheRest() {
        val s = LiveSchedule(JSONObject("""{"id": 9, "start": 90, "title": "t", "user_id": 4, "name": "n"}"""))
        assertEquals(9L, s.id)
        assertEquals(90_000L, s.start)
        assertEquals("t", s.title)
        assertEquals(4L, s.user.id)
        assertEquals("n", s.user.name)
        // No start stays -1; a given start replaces the server's.
        assertEquals(-1L, LiveSchedule(JSONObject("""{"id": 1}""")).start)
        assertEquals(listOf(5_000L, 5_000L),
            LiveSchedule.toList(JSONArray("""[{"id": 1, "start": 90}, 3, {"id": 2}]"""), 5).map { it.start })
        // The user's id comes from user_id, not the schedule's id.
        assertEquals(0L, LiveSchedule(JSONObject("""{"id": 9}""")).user.id)
    }

    @Test
    fun sameDateAndSameMinute() {
        fun at(ms: Long) = LiveSchedule(start = ms, user = User(1))
        val base = at(1_700_000_000_000) // 2023-11-14 22:13:20 UTC
        assertTrue(base.equalsDate(at(1_700_000_000_000 + 3_600_000)))
        assertFalse(base.equalsDate(at(1_700_000_000_000 + 2 * 3_600_000)))
        assertTrue(base.equalsTime(at(1_700_000_000_000 + 30_000)))
        assertFalse(base.equalsTime(at(1_700_000_000_000 + 60_000)))
        assertFalse(base.equalsTime(at(1_700_000_000_000 + 86_400_000)))
    }
}
