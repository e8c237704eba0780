/*
 * Models a flat event ranking like the movie variant, except that each user carries a plain score
 * instead of a movie score.
 */
package tv.quasalia.service.data.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class EventUserNormalRankingData(
    val users: List<User>,
) : EventUserRankingData {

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
