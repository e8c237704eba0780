package tv.quasalia.service.data.event

import unnamed.a56
import unnamed.l56

@l56(generateAdapter = true)
data class EventUserMovieRankingData(
    val users: List<User>,
) : EventUserRankingData {

    /**
     * Same fields as the normal ranking user, except the score is held in movieScore.
     */
    data class User(
        val id: Long,
        val name: String,
        @a56(name = "profile_image_url")
        val profileImageUrl: String? = null,
        @a56(name = "movie_score")
        val movieScore: Long,
        val fan: Int,
        @a56(name = "movie_count")
        val moviePostCount: Long,
    )
}
