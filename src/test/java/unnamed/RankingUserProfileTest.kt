package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.SuperfanRank

/**
 * A ranking row (RankingUserListView, RankingUserGridView): the user's fields and the score shown
 * (the movie score on a movie ranking), and a follow/block change of that user rebinding the row
 * with its rank kept.
 */
@RunWith(RobolectricTestRunner::class)
class RankingUserProfileTest {
    private val ranked = RankingUser(5L, "five", rank = 3, score = 120, movieScore = 45, superfanRank = SuperfanRank.NONE,
        profileImagePath = "p.png", certStatus = 1, level = 9, countFan = 2)

    @Test
    fun bindShowsTheScoreOfTheRankingKind() {
        val row = RankingUserProfile()
        row.bindUser(ranked, null)
        assertEquals(120L, row.getScore())
        assertTrue(row.official.value)

        val movies = RankingUserProfile()
        movies.bindUser(ranked, ConfigHolder6(0.toByte(), 9), true)
        assertEquals(45L, movies.getScore())
    }

    @Test
    fun aChangeOfThisUserRebindsKeepingTheRank() {
        val row = RankingUserProfile()
        row.bindUser(ranked, null)

        row.onUserBlock(UserBlockEvent(User(id = 6, name = "other"), true))
        row.onUserBlock(UserBlockEvent(User(id = 5, name = "unchanged"), false))
        assertEquals("five", row.getProfileName())

        row.onUserFollow(RoomInfo(User(id = 5, name = "renamed", level = 10), true))
        assertEquals("renamed", row.getProfileName())
        assertEquals(10, row.level.value)
        assertEquals(3, row.getRank())
        assertNull(row.listener)
    }
}
