package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.streamerrank.StreamerRankStatus

/** The user page's streamer rank stars (RankUiKt.RankContent): four stars, as many filled as the status has, and whether a status came. */
@RunWith(RobolectricTestRunner::class)
class UserPageStreamerRankUiStateTest {
    @Test
    fun starsAreFilledUpToFourAndTheRestEmpty() {
        fun stars(count: Int) = UserPageStreamerRankUiState(StreamerRankStatus(starCount = count)).let { it.filledStarCount to it.emptyStarCount }
        assertEquals(2 to 2, stars(2))
        assertEquals(4 to 0, stars(6))
        assertEquals(0 to 4, stars(-1))
    }

    @Test
    fun aMissingStatusIsNoRank() {
        val none = UserPageStreamerRankUiState(null)
        assertFalse(none.isStreamerRankExists)
        assertEquals(StreamerRankStatus(), none.streamerRankStatus)
        assertTrue(UserPageStreamerRankUiState(StreamerRankStatus()).isStreamerRankExists)
    }
}
