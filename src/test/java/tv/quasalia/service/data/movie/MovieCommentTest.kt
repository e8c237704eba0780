package tv.quasalia.service.data.movie

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.fanrank.SuperfanRank

/** The movie comments overlay's rows: parsing, the creator's and own comment marks, the "time ago" bucket. */
@RunWith(RobolectricTestRunner::class)
class MovieCommentTest {

    @Test
    fun jsonFieldsAndItemPresence() {
        val c = MovieComment(JSONObject("""{"id": 3, "secret": "s", "user_id": 8, "comment": "c", "user_name": "u",
            "item_resource_url": "r", "item_name": "i", "created": 12, "superfan_rank": 1}"""))
        assertEquals(MovieComment(3, "s", 8, "c", "u", "", "r", "i", 12, true, SuperfanRank.RANK_1K), c)
        assertFalse(MovieComment(JSONObject("{}")).isHasItem)
        assertEquals(SuperfanRank.NONE, MovieComment(JSONObject("""{"superfan_rank": 40}""")).superfanRank)
    }

    /** Minutes under an hour, hours under a day, days under six days; older gives the time itself. */
    @Test
    fun timeAgoBuckets() {
        val now = System.currentTimeMillis() / 1000
        val c = MovieComment()
        fun bucket(secondsAgo: Long) = c.convertingTime(now - secondsAgo).let { it.first to it.second }
        assertEquals(2131820557 to 5L, bucket(5 * 60 + 10))
        assertEquals(2131820556 to 1L, bucket(60 * 60 + 10))
        assertEquals(2131820556 to 23L, bucket(1439 * 60 + 10))
        assertEquals(2131820555 to 1L, bucket(1440 * 60 + 10))
        assertEquals(2131820555 to 5L, bucket(8639 * 60 + 10))
        assertEquals(-1 to (now - 8640 * 60 - 10) * 1000, bucket(8640 * 60 + 10))
    }
}
