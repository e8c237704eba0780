/*
 * Parsed by a Moshi-generated adapter: my_score, total_score and the ranked users, with snake_case
 * JSON keys mapped to camelCase fields through @Json.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class LivePointRanking(
        @Json(name = "my_score") val myScore: Long,
        @Json(name = "total_score") val totalScore: Long,

        @Json(name = "point_ranking") val pointRanking: List<User>
) {
    data class User(
            val id: Long,

            val name: String,

            @Json(name = "profile_image_url") val profileImageUrl: String,

            val score: Int
    )
}
