package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.SuperfanRank
import android.os.Bundle

/**
 * The live profile sheet's arguments (LiveSessionArguments): they survive the Bundle the sheet is
 * given, and the event kind the sheet shows is none without an event, or in a movie ranking for a
 * team event's movie that has no team.
 */
@RunWith(RobolectricTestRunner::class)
class LiveSessionArgumentsTest {
    private fun args(event: LiveEvent?, movieRanking: Boolean = false, movie: Movie? = null) = LiveSessionArguments(Bundle().apply {
        putParcelable("event", event)
        putBoolean("is_movie_ranking", movieRanking)
        putParcelable("movie", movie)
    })

    @Test
    fun argumentsSurviveTheirBundle() {
        // The sheet's saved state (onSaveInstanceState): every argument comes back when it is recreated.
        val event = LiveEvent(id = 3, kind = 1, title = "Team battle")
        val movie = Movie(secret = "m2", event = event, team = LiveTeam(id = 1L))
        val first = LiveSessionArguments(Bundle().apply {
            putParcelable("host", User(42L))
            putLong("live_session_id", 9L)
            putBoolean("is_liver_broadcasting", true)
            putParcelable("event", event)
            putParcelable("team", LiveTeam(id = 2L))
            putParcelable("target_user", RankingUser(5L, "five", rank = 3, superfanRank = SuperfanRank.NONE))
            putBoolean("is_movie_ranking", true)
            putParcelable("movie", movie)
        })
        val again = LiveSessionArguments(first.toBundle())
        assertEquals(42L, again.host.id)
        assertEquals(9L, again.liveSessionId)
        assertEquals(true, again.isLiverBroadcasting)
        assertEquals(listOf<Any?>(event, 2L, 5L, 3, true, movie),
            listOf(again.event, again.team?.id, again.targetUser?.id, again.targetUser?.rank, again.isMovieRanking, again.movie))
        // No host given: a placeholder user.
        assertEquals(-1L, LiveSessionArguments(Bundle()).host.id)
    }

    @Test
    fun eventKindIsNoneWithoutAUsableEvent() {
        val teamEvent = LiveEvent(id = 3, kind = 1, title = "Team battle")
        assertEquals(-1, args(null).getEventKind())
        assertEquals(1, args(teamEvent).getEventKind())
        val teamless = Movie(secret = "m1", event = teamEvent)
        assertEquals(-1, args(teamEvent, movieRanking = true, movie = teamless).getEventKind())
        val teamed = Movie(secret = "m2", event = teamEvent, team = LiveTeam(id = 1L))
        assertEquals(1, args(teamEvent, movieRanking = true, movie = teamed).getEventKind())
    }
}
