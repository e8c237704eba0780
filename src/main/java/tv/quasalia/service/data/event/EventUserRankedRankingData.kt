package tv.quasalia.service.data.event

import tv.quasalia.service.data.streamerrank.StreamerRank
import unnamed.a56
import unnamed.l56

@l56(generateAdapter = true)
data class EventUserRankedRankingData(
    val rankings: List<RankedUserList>,
) : EventUserRankingData {

    /**
     * Users are grouped under one StreamerRank each; list order is kept as given.
     */
    data class RankedUserList(
        @a56(name = "rank")
        val streamerRank: StreamerRank,
        val users: List<User>,
    ) {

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
}
