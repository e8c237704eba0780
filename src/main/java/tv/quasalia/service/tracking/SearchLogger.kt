package tv.quasalia.service.tracking

import io.repro.android.Repro

/**
 * Written from its callers (in no file of the tree): the search's opening, tracked as a Repro event with where it
 * opened from ([TrackingCodes]; GUESS: as Analytics tracks the movie maker's events).
 */
object SearchLogger {
    @JvmStatic
    fun log(code: String) {
        Repro.track("open_search", mapOf("from" to code))
    }
}

/** Written from its callers (in no file of the tree): where a search opened from, by the channel ranking's tab (GUESS: the codes are in no file of the tree). */
object TrackingCodes {
    fun usersRanking() = "channel_users_ranking"

    fun movieRanking() = "channel_movie_ranking"

    fun comingSoon() = "channel_coming_soon"
}
