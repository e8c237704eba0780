/*
 * Models a flat event ranking whose users are scored by movie score; Moshi parses it into one case
 * of EventUserRankingData.
 */
package tv.quasalia.service.data.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class EventUserMovieRankingData(
    val users: List<User>,
) : EventUserRankingData {

    data class User(
        val id: Long,
        val name: String,
        @Json(name = "profile_image_url")
        val profileImageUrl: String? = null,
        @Json(name = "movie_score")
        val movieScore: Long,
        val fan: Int,
        @Json(name = "movie_count")
        val moviePostCount: Long,
    )
}
