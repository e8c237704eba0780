/*
 * Models an event ranking split into groups, each pairing a StreamerRank with its own user list,
 * and each user having the normal ranking's fields.
 */
package tv.quasalia.service.data.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.streamerrank.StreamerRank

@JsonClass(generateAdapter = true)
data class EventUserRankedRankingData(
    val rankings: List<RankedUserList>,
) : EventUserRankingData {

    data class RankedUserList(
        @Json(name = "rank")
        val streamerRank: StreamerRank,
        val users: List<User>,
    ) {

        /**
         * Nested in RankedUserList, so it is a separate type from the other rankings' User classes
         * even though the fields match.
         */
        data class User(
            val id: Long,
            val name: String,
            @Json(name = "profile_image_url")
            val profileImageUrl: String? = null,
            val score: Long,
            val fan: Int,
            @Json(name = "movie_count")
            val moviePostCount: Long,
        )
    }
}
