package tv.quasalia.service.data.event

import unnamed.a56
import unnamed.l56

@l56(generateAdapter = true)
data class EventUserNormalRankingData(
    val users: List<User>,
) : EventUserRankingData {

    /**
     * Only profileImageUrl has a default; every other field must be supplied when constructing.
     */
    data class User(
        val id: Long,
        val name: String,
        @a56(name = "profile_image_url")
        val profileImageUrl: String? = null,
        val score: Long,
        val fan: Int,
        @a56(name = "movie_count")
        val moviePostCount: Long,
    )
}
