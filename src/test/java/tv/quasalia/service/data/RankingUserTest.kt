package tv.quasalia.service.data

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.fanrank.SuperfanRank

/** The ranking lists' users (fan and streamer rankings): rank from the position, keys and fallbacks. */
@RunWith(RobolectricTestRunner::class)
class RankingUserTest {

    @Test
    fun fromJsonReadsKeysAndFallbacks() {
        val u = RankingUser.fromJson(JSONObject("""{"id": 4, "name": "b", "nickname": "c", "rank": 7, "score": 90,
            "movie_score": 5, "movie_count": 3, "position_in_all": 11, "position_in_rank": 2, "superfan_rank": 6,
            "profile_image_url": "p", "is_manager": true, "cert_status": 1, "level": {"level": 8}, "fan_count": 21}"""), 2)
        assertEquals(RankingUser(4, "b", 2, 3, 90, 5, false, 7, 11, 2, SuperfanRank.RANK_100K, "p", true, 1, 8, 21), u)

        val bare = RankingUser.fromJson(JSONObject("""{"id": 1, "user_name": "a", "name": "b", "superfan_rank": 40,
            "level": 3, "fan": 6, "fan_count": 21, "is_manager": 1}"""), 1, outOfRank = true)
        assertEquals("a", bare.name)
        assertEquals(SuperfanRank.NONE, bare.superfanRank)
        assertEquals(3, bare.level)
        assertEquals(6, bare.countFan)
        assertTrue(bare.isManager)
        assertTrue(bare.outOfRank)
        assertEquals(-1L, bare.moviePostsCount)
        assertEquals(-1, bare.streamerRank)
        assertEquals(0, RankingUser.fromJson(JSONObject("""{"level": "x"}"""), 1).level)
    }

    /** Ranks follow the 1-based position in the list; a skipped entry still takes its place. */
    @Test
    fun listRanksByPosition() {
        val list = RankingUser.toRankingUsers(JSONArray("""[{"id": 10}, null, {"id": 30}]"""))
        assertEquals(listOf(10L to 1, 30L to 3), list.map { it.id to it.rank })
        assertTrue(RankingUser.toRankingUsers(null).isEmpty())
    }
}
