/*
 * Pairs an awarded event with its point ranking; Moshi generates adapters for this class and the
 * nested User.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwardedEventResult(
    val event: AwardedEvent,
    @Json(name = "point_ranking") val pointRanking: List<User>
) {
    /**
     * One ranking row; every field is required and non-null, with no defaults.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "user_id") val userId: Long,
        val name: String,
        @Json(name = "profile_image_url") val profileImageUrl: String,
        val score: Long
    )
}
